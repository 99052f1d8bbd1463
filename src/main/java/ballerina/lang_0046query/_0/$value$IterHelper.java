package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Iterator of a query's result stream. Each next gives {value: v} for the pipeline's next frame,
 * the root cause of an error, or nil at the end.
 */
public class $value$IterHelper extends AbstractObjectValue implements BObject {
    public $value$IterHelper(Type type) {
        super(type);
    }

    public Object next(Strand strand) {
        // $bString8 holds the pipeline set by init; its next gives a frame, an error, or nil.
        Object frame = ((BObject) get($_string_constants_0.$bString8)).call(strand, "next");
        if (frame instanceof ErrorValue err) {
            // Callers get the root cause, never the wrapping query error.
            return helpers.getQueryErrorRootCause(strand, err);
        }
        // Nil from the pipeline ends the stream; any other frame is wrapped as the member record.
        return frame == null ? null : types_2.$lambda$_1(strand, member(strand, frame));
    }

    /** The stream's member for a frame: its value. */
    protected Object member(Strand strand, Object frame) {
        // Subclasses override this to change the member's shape only.
        return ((MapValue) frame).get($_string_constants_0.$bString15);
    }

    public Object init(Strand strand, BObject pipeline) {
        setOnInitialization($_string_constants_0.$bString8, pipeline);
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        // $init$ forwards to init; an unknown name throws ErrorValue instead of returning one.
        switch (name) {
            case "next":
                return next(strand);
            case "init":
                return init(strand, (BObject) args[0]);
            case "$init$":
                return call(strand, "init", args);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }
}
