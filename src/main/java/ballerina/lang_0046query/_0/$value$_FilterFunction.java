package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

/** Where stage of a query pipeline: passes on only the frames for which its function is true. */
public class $value$_FilterFunction extends $value$_InputFunction {
    public $value$_FilterFunction(Type type) {
        super(type);
    }

    @Override
    public Object process(Strand strand) {
        while (true) {
            Object frame = helpers.pull(strand, this);
            // An upstream error or nil skips the function and is handled as the result.
            Object keep = frame instanceof MapValue ? helpers.callQueryFunction(strand, get($_string_constants_0.$bString7), frame) : frame;
            // Only false drops a frame and pulls again; true passes it, anything else is returned
            // in its place.
            if (!Boolean.FALSE.equals(keep)) {
                return Boolean.TRUE.equals(keep) ? frame : keep;
            }
        }
    }
}
