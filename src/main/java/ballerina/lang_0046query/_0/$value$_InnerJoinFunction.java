/*
 * Join builds its right-side index lazily. The first process drains the joined pipeline into a
 * _FrameMultiMap and stores it, and later calls reuse it. The function handed to
 * helpers.nextPending turns one upstream frame into an iterator of merged frames. reset clears the
 * index and a second stored field, then resets the joined pipeline and the upstream, so both sides
 * are read again. Errors from a key function or the joined pipeline are returned at once.
 */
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

import java.util.List;

/**
 * Join stage of a query pipeline. It drains the joined pipeline into a _FrameMultiMap by the rhs
 * key; each upstream frame then gives one merged frame per joined frame with an equal key, or,
 * given a nil frame (an outer join), one frame merged with that when none matches.
 */
public class $value$_InnerJoinFunction extends AbstractObjectValue implements BObject {
    public $value$_InnerJoinFunction(Type type) {
        super(type);
    }

    public Object process(Strand strand) {
        BObject rhsFramesMap = (BObject) get($_string_constants_0.$bString17);
        // Null means the index is not built yet, or reset has run since.
        if (rhsFramesMap == null) {
            rhsFramesMap = helpers.create(strand, "_FrameMultiMap");
            BObject pipelineToJoin = (BObject) get($_string_constants_0.$bString12);
            Object rhs;
            // Stops at the first non-map: nil ends the joined side, and anything else is returned
            // below as an error.
            while ((rhs = pipelineToJoin.call(strand, "next")) instanceof MapValue) {
                Object key = helpers.callQueryFunction(strand, get($_string_constants_0.$bString14), rhs);
                if (key instanceof BError) {
                    // The index is not stored on an error.
                    return key;
                }
                rhsFramesMap.call(strand, "add", key, rhs);
            }
            if (rhs != null) {
                return rhs;
            }
            set($_string_constants_0.$bString17, rhsFramesMap);
        }
        // Copied to an effectively final local so the lambda can use it.
        BObject joined = rhsFramesMap;
        return helpers.nextPending(strand, this, lhs -> {
            Object key = helpers.callQueryFunction(strand, get($_string_constants_0.$bString13), lhs);
            if (key instanceof BError) {
                return key;
            }
            Object matches = joined.call(strand, "get", key);
            Object nilFrame = get($_string_constants_0.$bString16);
            // There are three cases. Each match gives one merged frame. With no match and a nil
            // frame set, one frame merged with the nil frame comes out, as an outer join needs.
            // With no match and no nil frame, the upstream frame yields nothing. Left key 1 with
            // right frames r1 and r2 under 1 gives merge(lhs, r1), then merge(lhs, r2).
            List<?> rhsFrames = matches != null ? (List<?>) matches : nilFrame != null ? List.of(nilFrame) : List.of();
            return rhsFrames.stream().map(rhs -> helpers.merge(strand, lhs, rhs)).iterator();
        });
    }

    public Object reset(Strand strand) {
        set($_string_constants_0.$bString17, null);
        set($_string_constants_0.$bString10, null);
        ((BObject) get($_string_constants_0.$bString12)).call(strand, "reset");
        // Runs after the joined pipeline's reset, so both sides start over on the next process.
        helpers.resetPrev(strand, this);
        return null;
    }

    public Object init(Strand strand, BObject pipelineToJoin, FPValue lhsKeyFunc, FPValue rhsKeyFunc, MapValue nilFrame) {
        setOnInitialization($_string_constants_0.$bString12, pipelineToJoin);
        setOnInitialization($_string_constants_0.$bString13, lhsKeyFunc);
        setOnInitialization($_string_constants_0.$bString14, rhsKeyFunc);
        setOnInitialization($_string_constants_0.$bString16, nilFrame);
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "process":
                return process(strand);
            case "reset":
                return reset(strand);
            case "init":
                // The nil frame is optional; with three arguments it is null, which gives an inner
                // join.
                return init(strand, (BObject) args[0], (FPValue) args[1], (FPValue) args[2],
                        args.length > 3 ? (MapValue) args[3] : null);
            case "$init$":
                return call(strand, "init", args);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }
}
