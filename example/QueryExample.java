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

/**
 * Does the host's part, what a compiled program and its runtime would do, for
 * {@code from var n in nums order by n descending select n * 10} over the integers given on the
 * command line, and prints the resulting list.
 */
public class QueryExample {
    public static void main(String[] args) {
        Strand strand = new Strand("main", null, null, null, null, null);
        BString n = StringUtils.fromString("n");
        BString value = StringUtils.fromString("value");
        ArrayValue nums = list();
        for (String arg : args) {
            nums.add(Long.parseLong(arg));
        }
        Object pipeline = $_function_calls.call(strand, "createPipeline", new Object[]{nums,
                new TypedescValue(PredefinedTypes.TYPE_ANY), new TypedescValue(PredefinedTypes.TYPE_NULL), false});
        // from var n in nums
        addStage(strand, pipeline, "createInputFunction", frame -> frame.put(n, frame.get(value)));
        // order by n descending
        addStage(strand, pipeline, "createOrderByFunction", frame -> {
            ArrayValue keys = list();
            keys.add(frame.get(n));
            ArrayValue directions = list();
            directions.add(false);
            frame.put(StringUtils.fromString("$orderKey$"), keys);
            frame.put(StringUtils.fromString("$orderDirection$"), directions);
        });
        // select n * 10
        addStage(strand, pipeline, "createSelectFunction", frame -> frame.put(value, (Long) frame.get(n) * 10));
        Object stream = $_function_calls.call(strand, "getStreamFromPipeline", new Object[]{pipeline});
        System.out.println($_function_calls.call(strand, "createArray", new Object[]{stream, list()}));
    }

    @SuppressWarnings("unchecked")
    private static void addStage(Strand strand, Object pipeline, String creator,
                                 java.util.function.Consumer<MapValue<Object, Object>> body) {
        FPValue func = new FPValue(args -> {
            body.accept((MapValue<Object, Object>) args[1]);
            return null;
        });
        Object stage = $_function_calls.call(strand, creator, new Object[]{func});
        $_function_calls.call(strand, "addStreamFunction", new Object[]{pipeline, stage});
    }

    private static ArrayValue list() {
        return new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_ANY), new ListInitialValueEntry[0]);
    }
}
