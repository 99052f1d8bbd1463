/*
 * Stand-in for the runtime's table value: rows in insertion order, unique by the key fields that
 * its type names. add refuses a duplicate key; put replaces the row with that key.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BTableType;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class TableValue implements RefValue {
    private final BTableType type;
    private final Map<Object, Object> rows = new LinkedHashMap<>();
    private boolean frozen;

    public TableValue(BTableType type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void add(Object row) {
        Object key = key(row);
        if (rows.containsKey(key)) {
            throw new ErrorValue(StringUtils.fromString("a value found for key '" + key + "'"));
        }
        put(row);
    }

    public void put(Object row) {
        RefValue.checkUpdate(frozen);
        rows.put(key(row), row);
    }

    public Collection<Object> values() {
        return rows.values();
    }

    /** A row of a table without key fields has a key of its own. */
    private Object key(Object row) {
        String[] names = type.getFieldNames();
        if (names.length == 0) {
            return new Object();
        }
        Object[] key = Arrays.stream(names).map(n -> ((MapValue<?, ?>) row).get(StringUtils.fromString(n))).toArray();
        return key.length == 1 ? key[0] : Arrays.asList(key);
    }

    @Override
    public void freezeDirect() {
        frozen = true;
        RefValue.freeze(rows.values());
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }
}
