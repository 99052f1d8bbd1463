package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;
import ballerina.lang_0046query._0.creators.$_records;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;
import io.ballerina.runtime.internal.values.TableValue;
import io.ballerina.runtime.internal.values.XmlItem;
import io.ballerina.runtime.internal.values.XmlSequence;

import java.util.Objects;
import java.util.stream.Stream;

/** The module's function values: the delegate of _StreamFunction.process and the lambdas of the stages. */
public class types_2 {
    /** Runs process of the stage that the closure holds. */
    public static Object $gen$$anon$method$delegate$_StreamFunction_0046process$0(Strand strand, MapValueImpl closure) {
        // The result of process is passed back as is, whatever it is.
        return ((BObject) closure.get($_string_constants_0.$bString0)).call(strand, "process");
    }

    /** A new frame whose value is a member of a collection. */
    public static MapValue $lambda$_0(Strand strand, Object member) {
        MapValue frame = helpers.newFrame();
        // Kept under the same key that $lambda$_1 and $lambda$_2 read the member from, so it
        // passes through unchanged.
        frame.put($_string_constants_0.$bString15, member);
        return frame;
    }

    /** {value: member}, what a query's result stream gives for a member. */
    public static MapValue $lambda$_1(Strand strand, Object member) {
        MapValue next = $_records.createRecordValue("record {| ballerina/lang.query:0.0.0:Type value; |}");
        next.put($_string_constants_0.$bString15, member);
        return next;
    }

    /** {v: frame.value, err: frame.$error$}, a member of the on-conflict stream. */
    public static MapValue $lambda$_2(Strand strand, Object frame) {
        MapValue next = $_records.createRecordValue("record {| ballerina/lang.query:0.0.0:Type v; error? err; |}");
        next.put($_string_constants_0.$bString23, ((MapValue) frame).get($_string_constants_0.$bString15));
        // The frame's error is read from a key other than the record's err field.
        next.put($_string_constants_0.$bString24, ((MapValue) frame).get($_string_constants_0.$bString25));
        return next;
    }

    /**
     * A shallow copy: puts on the new frame leave the given one alone, but the values it holds are
     * shared.
     */
    public static MapValue $lambda$_3(Strand strand, Object frame) {
        MapValue copy = helpers.newFrame();
        copy.putAll((MapValue) frame);
        return copy;
    }

    /** The members of a collection, in order; those of a stream or an iterable object are pulled as read. */
    public static Stream<Object> $lambda$_4(Strand strand, Object collection) {
        // XmlSequence is tested before XmlItem. Anything matching no case must be a stream or an
        // object with an iterator method, or the cast throws.
        if (collection instanceof ArrayValue arr) {
            return arr.stream();
        } else if (collection instanceof MapValue<?, ?> map) {
            return map.values().stream().map(Object.class::cast);
        } else if (collection instanceof BString str) {
            // Split by code point, so a surrogate pair is one member.
            return str.getValue().codePoints().mapToObj(c -> StringUtils.fromString(Character.toString(c)));
        } else if (collection instanceof TableValue tbl) {
            return tbl.values().stream();
        } else if (collection instanceof XmlSequence xml) {
            return xml.getChildrenList().stream();
        } else if (collection instanceof XmlItem) {
            // A single item is its own sole member.
            return Stream.of(collection);
        }
        BObject iterator = collection instanceof StreamValue strm ? strm.getIteratorObj()
                : (BObject) ((BObject) collection).call(strand, "iterator");
        // Pulled only as the returned stream is consumed. A nil from next ends it; an error is
        // passed on as a member, not as the end.
        return Stream.generate(() -> iterator.call(strand, "next")).takeWhile(Objects::nonNull)
                .map(next -> next instanceof BError ? next : ((MapValue) next).get($_string_constants_0.$bString15));
    }
}
