package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/** Value of a query frame: the query's variables by name, and the current member or the selected value under value. */
public class $value$_Frame<K, V> extends MapValueImpl<K, V> {
    /**
     * No state of its own; the variables live in the inherited map.
     */
    public $value$_Frame(Type type) {
        super(type);
    }
}
