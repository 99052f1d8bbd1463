/*
 * Backs an open record of any|error rest fields with a map, typed by the constructor's argument.
 */
package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/** Value of record {| (any|error)...; |}. */
public class $value$$anonType$_65<K, V> extends MapValueImpl<K, V> {
    public $value$$anonType$_65(Type type) {
        super(type);
    }
}
