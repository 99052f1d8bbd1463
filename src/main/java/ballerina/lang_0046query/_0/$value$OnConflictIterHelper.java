package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;

/** Iterator of a query's on-conflict stream: each member is {v: the frame's value, err: its $error$}. */
public class $value$OnConflictIterHelper extends $value$IterHelper {
    public $value$OnConflictIterHelper(Type type) {
        super(type);
    }

    @Override
    protected Object member(Strand strand, Object frame) {
        // Error and end handling come from next, unchanged; only the member record differs.
        return types_2.$lambda$_2(strand, frame);
    }
}
