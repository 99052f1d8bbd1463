import ballerina.lang_0046query._0.creators.$_function_calls;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.Arrays;
import java.util.function.Function;

/** Does the compiled program's part for the tests: values, the functions it hands in, and the pipeline. */
class QuerySupport {
    static final Strand STRAND = new Strand("test", null, null, null, null, null);
    static final BString VALUE = str("value");

    static Object call(String name, Object... args) {
        return $_function_calls.call(STRAND, name, args);
    }

    static BString str(String text) {
        return StringUtils.fromString(text);
    }

    static ArrayValue list(Object... members) {
        ArrayValue list = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_ANY), new ListInitialValueEntry[0]);
        list.addAll(Arrays.asList(members));
        return list;
    }

    /** A record or map with the given field names and values, in turn. */
    static MapValueImpl<Object, Object> record(Object... fieldsAndValues) {
        MapValueImpl<Object, Object> record = new MapValueImpl<>(PredefinedTypes.TYPE_ANY);
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            record.put(str((String) fieldsAndValues[i]), fieldsAndValues[i + 1]);
        }
        return record;
    }

    /** A function of the frame, as the compiled query hands it in. */
    @SuppressWarnings("unchecked")
    static FPValue fn(Function<MapValue<Object, Object>, Object> body) {
        return new FPValue(args -> body.apply((MapValue<Object, Object>) args[1]));
    }

    /** A function that sets the frame's named variable to what value gives, and returns nil. */
    static FPValue set(String name, Function<MapValue<Object, Object>, Object> value) {
        return fn(frame -> {
            frame.put(str(name), value.apply(frame));
            return null;
        });
    }

    static Object var(MapValue<Object, Object> frame, String name) {
        return frame.get(str(name));
    }

    /** The field of the record that the frame's named variable holds; nil when the variable is nil. */
    static Object field(MapValue<Object, Object> frame, String name, String field) {
        MapValue<?, ?> record = (MapValue<?, ?>) var(frame, name);
        return record == null ? null : record.get(str(field));
    }

    /** order by the named variables, each ascending when its flag is true. */
    static FPValue orderBy(Object... namesAndDirections) {
        return fn(frame -> {
            ArrayValue keys = list();
            ArrayValue directions = list();
            for (int i = 0; i < namesAndDirections.length; i += 2) {
                keys.add(frame.get(str((String) namesAndDirections[i])));
                directions.add(namesAndDirections[i + 1]);
            }
            frame.put(str("$orderKey$"), keys);
            frame.put(str("$orderDirection$"), directions);
            return null;
        });
    }

    static Object pipeline(Object collection) {
        return pipeline(collection, "x");
    }

    /** A pipeline over the collection whose first stage binds each member to the named variable. */
    static Object pipeline(Object collection, String name) {
        Object pipeline = call("createPipeline", collection, new TypedescValue(PredefinedTypes.TYPE_ANY),
                new TypedescValue(PredefinedTypes.TYPE_NULL), false);
        return stage(pipeline, "createInputFunction", set(name, frame -> frame.get(VALUE)));
    }

    static Object stage(Object pipeline, String creator, Object... args) {
        call("addStreamFunction", pipeline, call(creator, args));
        return pipeline;
    }

    /** select what value gives, then collect the result into a new list. */
    static Object select(Object pipeline, Function<MapValue<Object, Object>, Object> value) {
        stage(pipeline, "createSelectFunction", set("value", value));
        return call("createArray", call("getStreamFromPipeline", pipeline), list());
    }

    /** Resets the pipeline and collects its result again. */
    static Object rerun(Object pipeline) {
        ((BObject) pipeline).call(STRAND, "reset");
        return call("createArray", call("getStreamFromPipeline", pipeline), list());
    }
}
