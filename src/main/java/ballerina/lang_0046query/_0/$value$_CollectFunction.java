package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.List;

/**
 * Collect stage of a query pipeline. It drains the upstream into one frame in which each
 * non-grouping variable holds the list of its values, calls its function on that frame, gives it
 * once, then nil.
 */
public class $value$_CollectFunction extends $value$_GroupByFunction {
    public $value$_CollectFunction(Type type) {
        super(type);
    }

    @Override
    protected Object groups(Strand strand, ArrayValue frames) {
        // Starts from a fresh frame with no grouping keys; an empty upstream still gives one frame
        // of empty lists.
        MapValue collected = aggregate(strand, helpers.newFrame(), frames);
        // The function's value is ignored unless it is an error.
        Object result = helpers.callQueryFunction(strand, get($_string_constants_0.$bString7), collected);
        // One-frame iterator: process gives the collected frame once, then nil until reset.
        return result instanceof BError ? result : List.of(collected).iterator();
    }

    /** nonGroupingKeys is a list of variable names; collectFunc writes the result under value. */
    @Override
    public Object init(Strand strand, Object nonGroupingKeys, Object collectFunc) {
        setOnInitialization($_string_constants_0.$bString19, nonGroupingKeys);
        setOnInitialization($_string_constants_0.$bString7, collectFunc);
        return null;
    }
}
