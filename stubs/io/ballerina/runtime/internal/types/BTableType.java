/* Stand-in for the runtime's table type: tables belong by kind; it names the key fields of its rows. */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.TableValue;

public class BTableType extends BType {
    private final String[] fieldNames;

    public BTableType(Type rowType, String... fieldNames) {
        // Ignores the row type; the runtime checks rows.
        super("table", v -> v instanceof TableValue);
        this.fieldNames = fieldNames;
    }

    public String[] getFieldNames() {
        return fieldNames;
    }
}
