import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ballerina.lang_0046array._0.array;
import ballerina.lang_0046stream._0.stream;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTableType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.StreamValue;
import io.ballerina.runtime.internal.values.TableValue;
import io.ballerina.runtime.internal.values.XmlItem;
import io.ballerina.runtime.internal.values.XmlSequence;

import java.util.List;

import org.junit.jupiter.api.Test;

class PipelineTest extends QuerySupport {
    @Test
    void selectsAListFromACollection() {
        assertEquals(list(2L, 4L, 6L), select(pipeline(list(1L, 2L, 3L)), f -> (Long) var(f, "x") * 2));
        ArrayValue readOnly = (ArrayValue) call("toArray", call("getStreamFromPipeline", pipeline(list(1L))), list(), true);
        assertThrows(ErrorValue.class, () -> readOnly.add(2L));
    }

    @Test
    void iteratesEveryKindOfCollection() {
        assertEquals(list(1L, str("b")), select(pipeline(record("a", 1L, "b", str("b"))), f -> var(f, "x")));
        assertEquals(list(str("a"), str("\uD834\uDD1E"), str("é")), select(pipeline(str("a\uD834\uDD1Eé")), f -> var(f, "x")));
        TableValue table = new TableValue(new BTableType(PredefinedTypes.TYPE_ANY));
        table.add(record("id", 1L));
        table.add(record("id", 1L));
        assertEquals(list(record("id", 1L), record("id", 1L)), select(pipeline(table), f -> var(f, "x")));
        XmlItem item = new XmlItem("<a/>");
        assertEquals(list(item, item), select(pipeline(new XmlSequence(List.of(item, item))), f -> var(f, "x")));
        assertEquals(list(7L, 8L), select(pipeline(array.toStream(STRAND, list(7L, 8L))), f -> var(f, "x")));
        AbstractObjectValue iterable = new AbstractObjectValue(new BObjectType("Countdown", "iterator", "next")) {
            long count = 3;

            @Override
            public Object call(Strand strand, String name, Object... args) {
                return name.equals("iterator") ? this : count == 1 ? null : record("value", --count);
            }
        };
        assertEquals(list(2L, 1L), select(pipeline(iterable), f -> var(f, "x")));
        ErrorValue error = new ErrorValue(str("broken stream"));
        Object failing = pipeline(list(1L));
        stage(failing, "createSelectFunction", fn(f -> error));
        Object stream = call("getStreamFromPipeline", failing);
        assertSame(error, select(pipeline(stream), f -> var(f, "x")));
    }

    @Test
    void ordersByKeysAndDirections() {
        ArrayValue rows = list(record("n", 2L, "s", str("b")), record("n", 1L, "s", str("b")),
                record("n", null, "s", str("a")), record("n", 2L, "s", str("a")), record("n", 1.5, "s", str("b")));
        assertEquals(list(rows.get(1), rows.get(4), rows.get(0), rows.get(3), rows.get(2)),
                select(stage(withNAndS(rows), "createOrderByFunction", orderBy("n", true)), f -> var(f, "x")));
        assertEquals(list(rows.get(2), rows.get(0), rows.get(3), rows.get(4), rows.get(1)),
                select(stage(withNAndS(rows), "createOrderByFunction", orderBy("n", false)), f -> var(f, "x")));
        assertEquals(list(rows.get(1), rows.get(4), rows.get(0), rows.get(3), rows.get(2)),
                select(stage(withNAndS(rows), "createOrderByFunction", orderBy("s", false, "n", true)), f -> var(f, "x")));
        ErrorValue error = new ErrorValue(str("no key"));
        assertSame(error, select(stage(withNAndS(rows), "createOrderByFunction", fn(f -> error)), f -> var(f, "x")));
    }

    /** from var x in rows let n = x.n, s = x.s */
    private static Object withNAndS(ArrayValue rows) {
        Object pipeline = stage(pipeline(rows), "createInputFunction", set("n", f -> field(f, "x", "n")));
        return stage(pipeline, "createInputFunction", set("s", f -> field(f, "x", "s")));
    }

    @Test
    void givesTheResultAsAStream() {
        StreamValue result = (StreamValue) call("getStreamFromPipeline", pipeline(list(str("a"), str("b"))));
        assertEquals(str("a"), ((MapValue<?, ?>) stream.next(STRAND, result)).get(VALUE));
        assertEquals(str("b"), ((MapValue<?, ?>) stream.next(STRAND, result)).get(VALUE));
        assertNull(stream.next(STRAND, result));
    }

    @Test
    void resetsAPipelineWithAnOrderBy() {
        Object pipeline = stage(pipeline(list(3L, 1L, 2L)), "createOrderByFunction", orderBy("x", true));
        assertEquals(list(1L, 2L, 3L), select(pipeline, f -> var(f, "x")));
        assertEquals(list(1L, 2L, 3L), rerun(pipeline));
    }
}
