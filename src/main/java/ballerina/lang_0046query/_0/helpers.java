package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;
import ballerina.lang_0046query._0.constants.$_typeref_type_constants;
import ballerina.lang_0046query._0.creators.$_errors;
import ballerina.lang_0046query._0.creators.$_objects;
import ballerina.lang_0046query._0.creators.$_records;
import ballerina.lang_0046stream._0.stream;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BTableType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;
import io.ballerina.runtime.internal.values.RefValue;
import io.ballerina.runtime.internal.values.TableValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.XmlSequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Function;
import java.util.stream.Stream;

/** What a compiled query calls: it builds the pipeline, collects its results and shapes its errors. */
public class helpers {
    public static BObject createPipeline(Strand strand, Object collection, TypedescValue resultType,
                                         TypedescValue completionType, boolean isLazyLoading) {
        return create(strand, "_StreamPipeline", collection, resultType, completionType, isLazyLoading);
    }

    public static BObject createInputFunction(Strand strand, FPValue inputFunc) {
        return create(strand, "_InputFunction", inputFunc);
    }

    public static BObject createSelectFunction(Strand strand, FPValue selectFunc) {
        return create(strand, "_SelectFunction", selectFunc);
    }

    public static BObject createOrderByFunction(Strand strand, FPValue orderKeyFunc) {
        return create(strand, "_OrderByFunction", orderKeyFunc);
    }

    public static BObject createFilterFunction(Strand strand, FPValue filterFunc) {
        return create(strand, "_FilterFunction", filterFunc);
    }

    public static BObject createLetFunction(Strand strand, FPValue letFunc) {
        return create(strand, "_LetFunction", letFunc);
    }

    public static BObject createLimitFunction(Strand strand, FPValue limitFunc) {
        return create(strand, "_LimitFunction", limitFunc);
    }

    public static BObject createNestedFromFunction(Strand strand, FPValue collectionFunc) {
        return create(strand, "_NestedFromFunction", collectionFunc);
    }

    public static BObject createDoFunction(Strand strand, FPValue doFunc) {
        return create(strand, "_DoFunction", doFunc);
    }

    public static BObject createInnerJoinFunction(Strand strand, BObject pipelineToJoin, FPValue lhsKeyFunc,
                                                  FPValue rhsKeyFunc) {
        return create(strand, "_InnerJoinFunction", pipelineToJoin, lhsKeyFunc, rhsKeyFunc);
    }

    public static BObject createOuterJoinFunction(Strand strand, BObject pipelineToJoin, FPValue lhsKeyFunc,
                                                  FPValue rhsKeyFunc, MapValueImpl nilFrame) {
        return create(strand, "_OuterJoinFunction", pipelineToJoin, lhsKeyFunc, rhsKeyFunc, nilFrame);
    }

    public static BObject createGroupByFunction(Strand strand, ArrayValue keys, ArrayValue nonGroupingKeys) {
        return create(strand, "_GroupByFunction", keys, nonGroupingKeys);
    }

    public static BObject createCollectFunction(Strand strand, ArrayValue nonGroupingKeys, FPValue collectFunc) {
        return create(strand, "_CollectFunction", nonGroupingKeys, collectFunc);
    }

    public static BObject createOnConflictFunction(Strand strand, FPValue onConflictFunc) {
        return create(strand, "_OnConflictFunction", onConflictFunc);
    }

    /** Makes the stage the pipeline's last, pulling from the stage that was last before it. */
    public static void addStreamFunction(Strand strand, BObject pipeline, BObject streamFunction) {
        // Stages run in the order they are added, since each one pulls from the stage added before
        // it.
        pipeline.call(strand, "addStreamFunction", streamFunction);
    }

    public static StreamValue getStreamFromPipeline(Strand strand, BObject pipeline) {
        return (StreamValue) pipeline.call(strand, "getStream");
    }

    public static StreamValue getStreamForOnConflictFromPipeline(Strand strand, BObject pipeline) {
        return (StreamValue) pipeline.call(strand, "getStreamForOnConflict");
    }

    /** Appends each value of the stream to arr, frozen when asked; or gives the stream's error. */
    public static Object toArray(Strand strand, StreamValue strm, ArrayValue arr, boolean isReadOnly) {
        // A plain array has no conflict handling.
        return fill(strand, strm, arr, isReadOnly, false);
    }

    public static Object createArray(Strand strand, StreamValue strm, ArrayValue arr) {
        return toArray(strand, strm, arr, false);
    }

    public static Object createTable(Strand strand, StreamValue strm, TableValue tbl) {
        return addToTable(strand, strm, tbl, false);
    }

    public static Object addToTable(Strand strand, StreamValue strm, TableValue tbl, boolean isReadOnly) {
        return fill(strand, strm, tbl, isReadOnly, false);
    }

    public static Object createTableForOnConflict(Strand strand, StreamValue strm, TableValue tbl) {
        return addToTableForOnConflict(strand, strm, tbl, false);
    }

    public static Object addToTableForOnConflict(Strand strand, StreamValue strm, TableValue tbl, boolean isReadOnly) {
        return fill(strand, strm, tbl, isReadOnly, true);
    }

    public static Object createMap(Strand strand, StreamValue strm, MapValueImpl map) {
        return addToMap(strand, strm, map, false);
    }

    public static Object addToMap(Strand strand, StreamValue strm, MapValueImpl map, boolean isReadOnly) {
        return fill(strand, strm, map, isReadOnly, false);
    }

    public static Object createMapForOnConflict(Strand strand, StreamValue strm, MapValueImpl map) {
        return addToMapForOnConflict(strand, strm, map, false);
    }

    public static Object addToMapForOnConflict(Strand strand, StreamValue strm, MapValueImpl map, boolean isReadOnly) {
        return fill(strand, strm, map, isReadOnly, true);
    }

    /** A new table of the described table type, holding the rows of table. */
    public static TableValue createTableWithKeySpecifier(Strand strand, TableValue table, TypedescValue tableType) {
        // Rows are added one by one through add, so a key repeated under the new key specifier
        // raises the table's error.
        TableValue keyed = new TableValue((BTableType) tableType.getDescribingType());
        table.values().forEach(keyed::add);
        return keyed;
    }

    /** A new read-only table of tbl's type, holding the rows in arr. */
    public static TableValue createImmutableTable(Strand strand, TableValue tbl, ArrayValue arr) {
        TableValue immutable = new TableValue((BTableType) tbl.getType());
        arr.forEach(immutable::add);
        // Freezing comes only after every row is added, since a frozen table rejects add.
        immutable.freezeDirect();
        return immutable;
    }

    /** The stream's strings joined, or its error. */
    public static Object toString(Strand strand, StreamValue strm) {
        StringBuilder joined = new StringBuilder();
        Object error = each(strand, strm, value -> {
            // append uses each value's toString. Reading stops at the first error, and the text
            // joined so far is dropped.
            joined.append(value);
            return null;
        });
        return error != null ? error : StringUtils.fromString(joined.toString());
    }

    /** The stream's XML values concatenated into one sequence, read-only when asked; or its error. */
    public static Object toXML(Strand strand, StreamValue strm, boolean isReadOnly) {
        // A new sequence is made on each call, and fill appends the values' items to it.
        return fill(strand, strm, new XmlSequence(new ArrayList<>()), isReadOnly, false);
    }

    /** Reads the stream to its end; gives its first error, else nil. */
    public static Object consumeStream(Strand strand, StreamValue strm) {
        // The action never stops early, so only a stream error ends reading before the end.
        return each(strand, strm, value -> null);
    }

    /** The one value of the stream, or its error. */
    public static Object collectQuery(Strand strand, StreamValue strm) {
        // Only the first value is read, and the rest of the stream is left unread. A frame gives
        // its value variable; an error or nil is given as it is.
        Object next = stream.next(strand, strm);
        return next instanceof MapValue member ? member.get($_string_constants_0.$bString15) : next;
    }

    /** Freezes the value and everything it holds. */
    public static void createImmutableValue(Strand strand, Object value) {
        // Values that are not RefValue are left as they are.
        if (value instanceof RefValue ref) {
            ref.freezeDirect();
        }
    }

    /** A query body error that carries the error's message and has it as its cause. */
    public static BError prepareQueryBodyError(Strand strand, ErrorValue err) {
        return wrap("Error", err);
    }

    /** A complete-early error that carries the error's message and has it as its cause. */
    public static BError prepareCompleteEarlyError(Strand strand, ErrorValue err) {
        return wrap("CompleteEarlyError", err);
    }

    /** Follows the causes of query body and complete-early errors down to the first error that is neither. */
    public static ErrorValue getQueryErrorRootCause(Strand strand, ErrorValue err) {
        // Unwrapping stops at the first error of another type, or at one whose cause is not an
        // ErrorValue. For example, Error(CompleteEarlyError(e)) gives e.
        while ((TypeChecker.checkIsType(err, $_typeref_type_constants.$typeRefType$Error)
                || TypeChecker.checkIsType(err, $_typeref_type_constants.$typeRefType$CompleteEarlyError))
                && err.getCause() instanceof ErrorValue cause) {
            err = cause;
        }
        return err;
    }

    public static Object $annot_func$_3(Strand strand) {
        return true;
    }

    public static Object $annot_func$_4(Strand strand) {
        return true;
    }

    public static Object $annot_func$_5(Strand strand) {
        return true;
    }

    private static BError wrap(String errorType, ErrorValue err) {
        // The message is copied, so the wrapper reads the same as its cause.
        return $_errors.createErrorValue(errorType, StringUtils.fromString(err.getMessage()), err, null);
    }

    /** Creates a module object on the caller's strand. */
    static BObject create(Strand strand, String name, Object... args) {
        return $_objects.createObjectValue(name, null, strand, null, args);
    }

    static MapValue newFrame() {
        return $_records.createRecordValue("_Frame");
    }

    static ArrayValue newArray(BArrayType type) {
        // An empty array of the given type, ready for add.
        return new ArrayValueImpl(type, new ListInitialValueEntry[0]);
    }

    /** The next result of the stage's upstream: a frame, an error, or nil at its end. */
    static Object pull(Strand strand, BObject stage) {
        // Works only for stages added to a pipeline, because addStreamFunction is what sets
        // prevFunc.
        return ((BObject) stage.get($_string_constants_0.$bString3)).call(strand, "process");
    }

    static void resetPrev(Strand strand, BObject stage) {
        ((BObject) stage.get($_string_constants_0.$bString3)).call(strand, "reset");
    }

    /** Calls a function that the compiled query handed in; an error it returns is wrapped as a query body error. */
    static Object callQueryFunction(Strand strand, Object func, Object... args) {
        // The strand goes first, then args in order, the same layout as every function value
        // applied here.
        Object result = ((FPValue) func).getFunction().apply(Stream.concat(Stream.of(strand), Stream.of(args)).toArray());
        // Only an ErrorValue is wrapped. Every other result, nil included, passes through.
        return result instanceof ErrorValue e ? prepareQueryBodyError(strand, e) : result;
    }

    /** A copy of the frame with the other frame's variables added. */
    static MapValue merge(Strand strand, Object frame, Object other) {
        // A copy is made first so the upstream frame is not changed. On a shared name, putAll lets
        // other's value win.
        MapValue merged = types_2.$lambda$_3(strand, frame);
        merged.putAll((MapValue) other);
        return merged;
    }

    /** The stage's next pending frame; when none is left, expand turns the next upstream frame into more. */
    static Object nextPending(Strand strand, BObject stage, Function<Object, Object> expand) {
        Iterator<?> pending = (Iterator<?>) stage.get($_string_constants_0.$bString10);
        // This is a loop because an expansion can be empty. For example, upstream collections []
        // and [1, 2] give two frames, both from the second.
        while (pending == null || !pending.hasNext()) {
            Object frame = pull(strand, stage);
            // Errors and nil from upstream are not expanded.
            Object expanded = frame instanceof MapValue ? expand.apply(frame) : frame;
            // A non-iterator result returns at once and leaves pending unchanged.
            if (!(expanded instanceof Iterator<?> frames)) {
                return expanded;
            }
            pending = frames;
            // The iterator is saved before next, so its remaining frames last to the following
            // call.
            stage.set($_string_constants_0.$bString10, pending);
        }
        return pending.next();
    }

    /**
     * Puts each value of the stream into the target, frozen when asked; gives it, or the stream's error.
     * A map takes [key, value] lists. With onConflict, the values are {v, err}: a duplicate key gives
     * err when it is an error, else the new value replaces the old.
     */
    private static Object fill(Strand strand, StreamValue strm, RefValue target, boolean isReadOnly, boolean onConflict) {
        Object error = each(strand, strm, member -> {
            // With onConflict, every value must be a map holding v and err.
            Object value = onConflict ? ((MapValue) member).get($_string_constants_0.$bString23) : member;
            Object err = onConflict ? ((MapValue) member).get($_string_constants_0.$bString24) : null;
            if (target instanceof ArrayValue arr) {
                arr.add(value);
            } else if (target instanceof XmlSequence xml) {
                types_2.$lambda$_4(strand, value).forEach(xml.getChildrenList()::add);
            } else if (target instanceof TableValue tbl) {
                try {
                    // Any BError from add is treated as a duplicate key.
                    tbl.add(value);
                } catch (BError duplicate) {
                    // Without onConflict, the duplicate error ends the fill. With onConflict and a
                    // nil err, put replaces the old row with the new one.
                    if (!onConflict || err != null) {
                        return onConflict ? err : duplicate;
                    }
                    tbl.put(value);
                }
            } else {
                ArrayValue entry = (ArrayValue) value;
                // The key is checked first because put would overwrite without warning. With a nil
                // err the later value wins: [["a", 1], ["a", 2]] gives {a: 2}.
                if (err != null && ((MapValue) target).containsKey(entry.get(0))) {
                    return err;
                }
                ((MapValue) target).put(entry.get(0), entry.get(1));
            }
            return null;
        });
        // After an error, the target keeps the values added so far and is not frozen.
        if (error != null) {
            return error;
        }
        // Frozen only after every value is in, since a frozen target rejects additions.
        if (isReadOnly) {
            target.freezeDirect();
        }
        return target;
    }

    /** Hands each value of the stream to action, up to the stream's error or action's first non-nil result. */
    private static Object each(Strand strand, StreamValue strm, Function<Object, Object> action) {
        Iterator<Object> values = types_2.$lambda$_4(strand, strm).iterator();
        while (values.hasNext()) {
            Object value = values.next();
            // An error value ends reading without reaching the action.
            Object result = value instanceof BError ? value : action.apply(value);
            // Any non-nil result stops reading, and the rest of the stream is left unread.
            // Reaching the end gives nil.
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
