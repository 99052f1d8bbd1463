package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/** Value of record {| Type value; |}: a member of a query's result stream. */
public class $value$$anonType$return$next$_Iterator$_0<K, V> extends MapValueImpl<K, V> {
    /**
     * No state of its own; every field lives in the inherited map.
     */
    public $value$$anonType$return$next$_Iterator$_0(Type type) {
        super(type);
    }
}
