package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Input stage of a query pipeline: calls its function on each upstream frame and passes it on.
 * The other stages that take one function extend it.
 */
public class $value$_InputFunction extends AbstractObjectValue implements BObject {
    public $value$_InputFunction(Type type) {
        super(type);
    }

    /** The next frame once the function has run on it, an error, or nil at the end. */
    public Object process(Strand strand) {
        // Gives a frame, an error, or nil at the end.
        Object frame = helpers.pull(strand, this);
        // Only frames run the function; an error or nil is passed on as it is.
        if (frame instanceof MapValue) {
            Object result = helpers.callQueryFunction(strand, get($_string_constants_0.$bString7), frame);
            // Any non-error result is dropped; the function works by changing the frame.
            if (result instanceof BError) {
                return result;
            }
        }
        return frame;
    }

    public Object reset(Strand strand) {
        helpers.resetPrev(strand, this);
        return null;
    }

    /** The upstream, read through prevFunc, is set when the stage is added to a pipeline. */
    public Object init(Strand strand, FPValue func) {
        setOnInitialization($_string_constants_0.$bString7, func);
        // Starts with no upstream.
        setOnInitialization($_string_constants_0.$bString3, null);
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        // $init$ forwards to init; an unknown name throws ErrorValue.
        switch (name) {
            case "process":
                return process(strand);
            case "reset":
                return reset(strand);
            case "init":
                return init(strand, (FPValue) args[0]);
            case "$init$":
                return call(strand, "init", args);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }
}
