package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;
import ballerina.lang_0046query._0.creators.$_records;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * A query pipeline: a chain of stages that starts with an _InitFunction over the collection. Each
 * stage pulls from the one added before it, and the pipeline reads from the last.
 */
public class $value$_StreamPipeline extends AbstractObjectValue implements BObject {
    public $value$_StreamPipeline(Type type) {
        super(type);
    }

    /** The last stage's next frame, an error, or nil at the end. */
    public Object next(Strand strand) {
        // setLast rebuilds processFunc each time a stage is added, so next always reads the
        // current last stage.
        return ((FPValue) get($_string_constants_0.$bString1)).getFunction().apply(new Object[]{strand});
    }

    /** Resets the last stage, which resets the stages before it. */
    public Object reset(Strand strand) {
        // Only the last stage is reset here.
        return ((BObject) get($_string_constants_0.$bString0)).call(strand, "reset");
    }

    public Object addStreamFunction(Strand strand, BObject streamFunction) {
        // Order matters: prevFunc must take the old last stage before setLast replaces it. After
        // init, a first added stage gets the _InitFunction.
        streamFunction.set($_string_constants_0.$bString3, get($_string_constants_0.$bString0));
        setLast(streamFunction);
        return null;
    }

    /** A stream of the query's results, of type stream<resultType, completionType>, read through iterHelper. */
    public StreamValue getStream(Strand strand, String iterHelper) {
        // The element and completion types come from the typedescs saved by init.
        return new StreamValue(new BStreamType(
                ((TypedescValue) get($_string_constants_0.$bString2)).getDescribingType(),
                ((TypedescValue) get($_string_constants_0.$bString4)).getDescribingType()),
                helpers.create(strand, iterHelper, this));
    }

    public Object init(Strand strand, Object collection, TypedescValue resultType, TypedescValue completionType,
                       boolean isLazyLoading) {
        setOnInitialization($_string_constants_0.$bString2, resultType);
        setOnInitialization($_string_constants_0.$bString4, completionType);
        // The first stage is always the _InitFunction, so every stage added later has a prevFunc.
        setLast(helpers.create(strand, "_InitFunction", collection, isLazyLoading));
        return null;
    }

    /** Keeps the stage as the last, with the function value that runs its process. */
    private void setLast(BObject streamFunction) {
        // Each call makes a new closure record. An earlier processFunc therefore keeps its own
        // stage when streamFunction later changes.
        MapValueImpl closure = (MapValueImpl) $_records.createRecordValue("record {| (any|error)...; |}");
        closure.put($_string_constants_0.$bString0, streamFunction);
        set($_string_constants_0.$bString0, streamFunction);
        set($_string_constants_0.$bString1, new FPValue(args ->
                types_2.$gen$$anon$method$delegate$_StreamFunction_0046process$0((Strand) args[0], closure)));
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "next":
                return next(strand);
            case "reset":
                return reset(strand);
            case "addStreamFunction":
                return addStreamFunction(strand, (BObject) args[0]);
            case "getStream":
                // The two kinds of stream differ only in the iterator helper.
                return getStream(strand, "IterHelper");
            case "getStreamForOnConflict":
                return getStream(strand, "OnConflictIterHelper");
            case "init":
                // isLazyLoading must not be nil, since unboxing it would throw.
                return init(strand, args[0], (TypedescValue) args[1], (TypedescValue) args[2], (Boolean) args[3]);
            case "$init$":
                return call(strand, "init", args);
        }
        // An unknown name raises an error rather than returning nil.
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }
}
