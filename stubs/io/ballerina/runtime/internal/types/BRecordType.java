/*
 * Stand-in for the runtime's record type: a map belongs when each field belongs to its field's
 * type and each other entry to the rest type. A null rest type makes the record closed.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.Map;

public class BRecordType extends BType {
    public BRecordType(String name, Map<String, Type> fields, Type restType) {
        super(name, v -> v instanceof MapValue<?, ?> m
                && fields.entrySet().stream().allMatch(f -> f.getValue().contains(m.get(StringUtils.fromString(f.getKey()))))
                && m.entrySet().stream().allMatch(e -> fields.containsKey(e.getKey().toString())
                        || restType != null && restType.contains(e.getValue())));
    }
}
