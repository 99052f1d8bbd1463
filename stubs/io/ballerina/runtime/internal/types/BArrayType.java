/* Stand-in for the runtime's array type: a list belongs when each member belongs to its element type. */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.ArrayValue;

public class BArrayType extends BType {
    public BArrayType(Type elementType) {
        // Members are tested only if the value is an ArrayValue.
        super(elementType.getName() + "[]", v -> v instanceof ArrayValue a && a.stream().allMatch(elementType::contains));
    }
}
