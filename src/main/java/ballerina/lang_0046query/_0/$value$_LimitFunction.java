package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * Limit stage of a query pipeline. Its function gives the limit at the first process; it passes
 * on that many frames, then gives nil without pulling more.
 */
public class $value$_LimitFunction extends $value$_InputFunction {
    public $value$_LimitFunction(Type type) {
        super(type);
    }

    @Override
    public Object process(Strand strand) {
        // $bString11 holds the frames still allowed; null until the first process and after reset.
        Object remaining = get($_string_constants_0.$bString11);
        if (remaining == null) {
            // Called with no frame, and only once per run; an error leaves the count unset.
            remaining = helpers.callQueryFunction(strand, get($_string_constants_0.$bString7));
            if (remaining instanceof BError) {
                return remaining;
            }
        }
        // A limit of 0 or less gives nil at once; a limit of 2 passes two frames, then nil.
        if ((Long) remaining <= 0) {
            return null;
        }
        set($_string_constants_0.$bString11, (Long) remaining - 1);
        // Frames pass on without running the function on them.
        return helpers.pull(strand, this);
    }

    @Override
    public Object reset(Strand strand) {
        set($_string_constants_0.$bString11, null);
        // Clears the count first, then super resets the upstream.
        return super.reset(strand);
    }
}
