import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

class JoinTest extends QuerySupport {
    private static final ArrayValue PAIRS = list(list(str("a"), str("dog")), list(str("b"), str("cat")), list(str("b"), str("eel")));

    /** from var x in people join var y in pets on key(x.id) equals key(y.owner) */
    private static Object join(String creator, Function<Object, Object> key) {
        ArrayValue people = list(record("id", str("a")), record("id", str("b")), record("id", str("c")));
        ArrayValue pets = list(record("owner", str("b"), "pet", str("cat")), record("owner", str("a"), "pet", str("dog")),
                record("owner", str("b"), "pet", str("eel")));
        return stage(pipeline(people), creator, pipeline(pets, "y"), fn(f -> key.apply(field(f, "x", "id"))),
                fn(f -> key.apply(field(f, "y", "owner"))), record("y", null));
    }

    /** select [x.id, y?.pet] */
    private static Object pairs(Object pipeline) {
        return select(pipeline, f -> list(field(f, "x", "id"), field(f, "y", "pet")));
    }

    @Test
    void innerJoinGivesTheMatchingPairs() {
        assertEquals(PAIRS, pairs(join("createInnerJoinFunction", id -> id)));
        assertEquals(PAIRS, pairs(join("createInnerJoinFunction", id -> list(id, 1L))));
    }

    @Test
    void outerJoinMergesAFrameWithoutMatchWithTheNilFrame() {
        ArrayValue expected = list(PAIRS.toArray());
        expected.add(list(str("c"), null));
        assertEquals(expected, pairs(join("createOuterJoinFunction", id -> id)));
    }

    @Test
    void anErrorFromEitherKeyFunctionIsTheResult() {
        ErrorValue error = new ErrorValue(str("no key"));
        assertSame(error, pairs(join("createInnerJoinFunction", id -> id.equals(str("c")) ? error : id)));
        assertSame(error, pairs(join("createInnerJoinFunction", id -> id.equals(str("a")) ? error : id)));
    }

    @Test
    void resetsAPipelineWithAJoin() {
        Object joined = join("createInnerJoinFunction", id -> id);
        assertEquals(PAIRS, pairs(joined));
        assertEquals(PAIRS, rerun(joined));
    }
}
