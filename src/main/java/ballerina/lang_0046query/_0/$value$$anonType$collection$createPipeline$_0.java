/*
 * Backs the open anydata record with a runtime map; its record type is whatever the constructor
 * receives.
 */
package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/** Value of record {| anydata...; |}. */
public class $value$$anonType$collection$createPipeline$_0<K, V> extends MapValueImpl<K, V> {
    public $value$$anonType$collection$createPipeline$_0(Type type) {
        super(type);
    }
}
