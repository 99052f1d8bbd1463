/*
 * Builds a query pipeline over the integers given on the command line, then adds three stages:
 * input, order by and select. It turns the pipeline into a stream, collects the stream into an
 * array and prints it. Each stage is a host function that writes into the frame map. Input copies
 * the member from value into n, order by stores a one-key list and a one-direction list, and
 * select writes n times ten back under value. Every module call goes by name through
 * $_function_calls on one shared strand.
 */
import ballerina.lang_0046query._0.creators.$_function_calls;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Does the host's part of {@code from var n in nums order by n descending select n * 10} over the
 * integers given on the command line, and prints the list.
 */
@SuppressWarnings("unchecked")
public class QueryExample {
    /**
     * The one strand passed to every call this class makes through $_function_calls.
     */
    static final Strand STRAND = new Strand("main", null, null, null, null, null);
    static final BString N = StringUtils.fromString("n");
    static final BString VALUE = StringUtils.fromString("value");

    public static void main(String[] args) {
        ArrayValue nums = list();
        for (String arg : args) {
            // Long.parseLong throws NumberFormatException for a non-integer argument, so main
            // stops before any pipeline exists; with no arguments the list stays empty.
            nums.add(Long.parseLong(arg));
        }
        Object pipeline = call("createPipeline", nums, new TypedescValue(PredefinedTypes.TYPE_ANY),
                new TypedescValue(PredefinedTypes.TYPE_NULL), false);
        addStage(pipeline, "createInputFunction", frame -> frame.put(N, frame.get(VALUE)));
        addStage(pipeline, "createOrderByFunction", frame -> {
            // The key list holds the one order key, n, and the direction list pairs false with it,
            // for descending.
            frame.put(StringUtils.fromString("$orderKey$"), list(frame.get(N)));
            frame.put(StringUtils.fromString("$orderDirection$"), list(false));
        });
        // The cast to Long holds because input stored the parsed Long under n; arguments 3 1 2
        // give 30, 20, 10 once sorted descending.
        addStage(pipeline, "createSelectFunction", frame -> frame.put(VALUE, (Long) frame.get(N) * 10));
        System.out.println(call("createArray", call("getStreamFromPipeline", pipeline), list()));
    }

    static Object call(String name, Object... args) {
        return $_function_calls.call(STRAND, name, args);
    }

    /** Adds a stage whose function changes the frame and returns nil. */
    static void addStage(Object pipeline, String creator, Consumer<MapValue<Object, Object>> body) {
        // The frame arrives as the function's second argument; returning null gives nil, which the
        // stage does not treat as an error.
        FPValue func = new FPValue(args -> {
            body.accept((MapValue<Object, Object>) args[1]);
            return null;
        });
        call("addStreamFunction", pipeline, call(creator, func));
    }

    static ArrayValue list(Object... members) {
        // Starts as an empty any[] so that members of any Java type can be added afterwards.
        ArrayValue list = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_ANY), new ListInitialValueEntry[0]);
        list.addAll(Arrays.asList(members));
        return list;
    }
}
