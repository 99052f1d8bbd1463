package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * Nested from stage of a query pipeline. For each upstream frame, its function gives a
 * collection, and each member gives a copy of that frame whose value is the member.
 */
public class $value$_NestedFromFunction extends $value$_InputFunction {
    public $value$_NestedFromFunction(Type type) {
        super(type);
    }

    @Override
    public Object process(Strand strand) {
        // Frames from one upstream frame are given one per call. The iterator is kept under
        // pending, so the next upstream frame is pulled only once that iterator is used up.
        return helpers.nextPending(strand, this, frame -> {
            Object collection = helpers.callQueryFunction(strand, get($_string_constants_0.$bString7), frame);
            // An error is not an Iterator, so nextPending returns it as it is. Each member is
            // merged into its own copy of the frame.
            return collection instanceof BError ? collection : types_2.$lambda$_4(strand, collection).map(member ->
                    member instanceof BError ? member : helpers.merge(strand, frame, types_2.$lambda$_0(strand, member)))
                    .iterator();
        });
    }

    @Override
    public Object reset(Strand strand) {
        set($_string_constants_0.$bString10, null);
        // Pending is dropped first, so frames left from before the reset are never given after it.
        return super.reset(strand);
    }
}
