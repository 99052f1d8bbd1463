import io.ballerina.runtime.api.*;
import io.ballerina.runtime.api.utils.*;
import io.ballerina.runtime.api.values.*;
import io.ballerina.runtime.internal.values.*;
import java.util.function.*;

/** Does the compiled program's part for the tests, as the example does: values, functions and pipelines. */
@SuppressWarnings("unchecked")
class QuerySupport extends QueryExample {
    static BString str(String text) {
        return StringUtils.fromString(text);
    }

    /** A record of the given field names and values, in turn. */
    static MapValue record(Object... fieldsAndValues) {
        MapValue record = new MapValueImpl<>(PredefinedTypes.TYPE_ANY);
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            record.put(str((String) fieldsAndValues[i]), fieldsAndValues[i + 1]);
        }
        return record;
    }

    static FPValue fn(Function<MapValue, Object> body) {
        // The stage functions here are called with the frame as their second argument.
        return new FPValue(args -> body.apply((MapValue) args[1]));
    }

    /** A function that sets the frame's named variable to what value gives. */
    static FPValue set(String name, Function<MapValue, Object> value) {
        // Gives nil, so the stage sees no error.
        return fn(frame -> {
            frame.put(str(name), value.apply(frame));
            return null;
        });
    }

    static Object var(MapValue frame, String name) {
        return frame.get(str(name));
    }

    /** The field of the record in the frame's variable; nil when the variable is nil. */
    static Object field(MapValue frame, String name, String field) {
        // A nil variable gives nil rather than failing the cast.
        MapValue record = (MapValue) var(frame, name);
        return record == null ? null : record.get(str(field));
    }

    /** order by the named variables, each ascending when its flag is true. */
    static FPValue orderBy(Object... namesAndDirections) {
        return fn(frame -> {
            ArrayValue keys = list();
            ArrayValue directions = list();
            for (int i = 0; i < namesAndDirections.length; i += 2) {
                keys.add(var(frame, (String) namesAndDirections[i]));
                directions.add(namesAndDirections[i + 1]);
            }
            // One key and one direction per named variable, in the same order.
            frame.put(str("$orderKey$"), keys);
            frame.put(str("$orderDirection$"), directions);
            return null;
        });
    }

    static Object pipeline(Object collection) {
        return pipeline(collection, "x");
    }

    /** from var name in collection */
    static Object pipeline(Object collection, String name) {
        Object pipeline = call("createPipeline", collection, new TypedescValue(PredefinedTypes.TYPE_ANY),
                new TypedescValue(PredefinedTypes.TYPE_NULL), false);
        // Every pipeline starts with an input stage that copies value into the named variable.
        return stage(pipeline, "createInputFunction", set(name, frame -> var(frame, "value")));
    }

    /** let each named variable be the field of that name of x */
    static Object let(Object pipeline, String... fields) {
        for (String name : fields) {
            // Added in the order given, each reading its field from x.
            stage(pipeline, "createLetFunction", set(name, f -> field(f, "x", name)));
        }
        return pipeline;
    }

    static Object stage(Object pipeline, String creator, Object... args) {
        // Adds to the given pipeline in place and returns it, so calls chain.
        call("addStreamFunction", pipeline, call(creator, args));
        return pipeline;
    }

    /** select what value gives, into a new list. */
    static Object select(Object pipeline, Function<MapValue, Object> value) {
        // This adds a stage to the pipeline, so selecting twice from one pipeline stacks two
        // select stages.
        return collect(stage(pipeline, "createSelectFunction", set("value", value)));
    }

    static Object collect(Object pipeline) {
        // The empty list is the one filled and returned.
        return call("createArray", resultStream(pipeline), list());
    }

    static Object resultStream(Object pipeline) {
        return call("getStreamFromPipeline", pipeline);
    }

    static Object rerun(Object pipeline) {
        ((BObject) pipeline).call(STRAND, "reset");
        return collect(pipeline);
    }
}
