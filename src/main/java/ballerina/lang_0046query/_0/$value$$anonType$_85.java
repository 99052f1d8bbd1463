package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/** Value of record {| Type v; error? err; |}: a member of the on-conflict stream. */
public class $value$$anonType$_85<K, V> extends MapValueImpl<K, V> {
    /**
     * No state of its own; every field lives in the inherited map.
     */
    public $value$$anonType$_85(Type type) {
        super(type);
    }
}
