package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/** Value of one group of group by: the grouping keys' values and the group's frames. */
public class $value$RowGroupedData<K, V> extends MapValueImpl<K, V> {
    /**
     * No state of its own; keys and frames live in the inherited map.
     */
    public $value$RowGroupedData(Type type) {
        super(type);
    }
}
