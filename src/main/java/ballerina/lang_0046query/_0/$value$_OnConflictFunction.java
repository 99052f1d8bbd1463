package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * On conflict stage of a query pipeline: keeps its function's result, the error to give on a key
 * conflict or nil, in each frame under $error$.
 */
public class $value$_OnConflictFunction extends $value$_InputFunction {
    public $value$_OnConflictFunction(Type type) {
        super(type);
    }

    @Override
    public Object process(Strand strand) {
        Object frame = helpers.pull(strand, this);
        // Errors and nil from upstream pass through unchanged. Only a frame gets the result.
        if (frame instanceof MapValue conflicting) {
            // The function is given the frame itself, so its result can depend on the frame's
            // variables.
            conflicting.put($_string_constants_0.$bString25,
                    ((FPValue) get($_string_constants_0.$bString7)).getFunction().apply(new Object[]{strand, frame}));
        }
        return frame;
    }
}
