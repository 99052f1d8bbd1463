/*
 * Tests the inner and outer join stages. People a, b and c are joined with a right pipeline over
 * [key, pet] pairs that binds y. The key functions compare key(x) with key(y[0]), and a record
 * with y set to nil is passed as the frame that outer join uses. Results are lists of [x, pet]
 * pairs.
 */
import static org.junit.jupiter.api.Assertions.*;

import io.ballerina.runtime.internal.values.*;
import java.util.function.*;
import org.junit.jupiter.api.*;

class JoinTest extends QuerySupport {
    private static final ArrayValue PAIRS = list(list(str("a"), str("dog")), list(str("b"), str("cat")), list(str("b"), str("eel")));

    /** from var x in people join var y in pets on key(x) equals key(y[0]) select [x, y?[1]] */
    private static Object join(String creator, Function<Object, Object> key, Object... reset) {
        // The pets are listed b, a, b, yet PAIRS runs a/dog, b/cat, b/eel. Pairs follow the order
        // of x, and within one x the order of the right side.
        ArrayValue pets = list(list(str("b"), str("cat")), list(str("a"), str("dog")), list(str("b"), str("eel")));
        Object pipeline = stage(pipeline(list(str("a"), str("b"), str("c"))), creator, pipeline(pets, "y"),
                fn(f -> key.apply(var(f, "x"))), fn(f -> key.apply(((ArrayValue) var(f, "y")).get(0))), record("y", null));
        Object pairs = select(pipeline, f -> list(var(f, "x"), var(f, "y") == null ? null : ((ArrayValue) var(f, "y")).get(1)));
        // Any argument after key makes join return the result of rerunning the pipeline after
        // reset; its value is not used.
        return reset.length == 0 ? pairs : rerun(pipeline);
    }

    @Test
    void innerJoinGivesTheMatchingPairs() {
        assertEquals(PAIRS, join("createInnerJoinFunction", id -> id));
        // Each key is a new list [id, 1] on every call, so matching compares keys by value, not by
        // identity.
        assertEquals(PAIRS, join("createInnerJoinFunction", id -> list(id, 1L)));
    }

    @Test
    void outerJoinMergesAFrameWithoutMatchWithTheNilFrame() {
        ArrayValue expected = list(PAIRS.toArray());
        // c has no pet, so outer join adds [c, nil] after the matched pairs.
        expected.add(list(str("c"), null));
        assertEquals(expected, join("createOuterJoinFunction", id -> id));
    }

    @Test
    void anErrorFromEitherKeyFunctionIsTheResult() {
        ErrorValue error = new ErrorValue(str("no key"));
        // c occurs only among people, so this error can only come from the left key function. a
        // occurs on both sides.
        assertSame(error, join("createInnerJoinFunction", id -> id.equals(str("c")) ? error : id));
        assertSame(error, join("createInnerJoinFunction", id -> id.equals(str("a")) ? error : id));
    }

    @Test
    void resetsAPipelineWithAJoin() {
        assertEquals(PAIRS, join("createInnerJoinFunction", id -> id, "reset"));
    }
}
