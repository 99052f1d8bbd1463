/*
 * Tests each clause stage on its own: every pipeline binds the input members to x, stages run in
 * the order they are added, and select gathers what its function gives into a list. Besides the
 * normal results, several tests make a stage's function return an error and check with assertSame
 * that this same error object comes back as the query's result, not a list.
 */
import static org.junit.jupiter.api.Assertions.*;

import io.ballerina.runtime.internal.values.*;
import java.util.*;
import org.junit.jupiter.api.*;

class ClauseTest extends QuerySupport {
    @Test
    void whereKeepsTheFramesForWhichTheFilterIsTrue() {
        // The filter function returns a Boolean, true for even x, so of 1 to 4 only the frames for
        // 2 and 4 reach select.
        Object even = stage(pipeline(list(1L, 2L, 3L, 4L)), "createFilterFunction", fn(f -> (Long) var(f, "x") % 2 == 0));
        assertEquals(list(2L, 4L), select(even, f -> var(f, "x")));
        // This filter returns an error instead of a Boolean, and the expected result of the whole
        // query is that error.
        ErrorValue error = new ErrorValue(str("bad filter"));
        assertSame(error, select(stage(pipeline(list(1L)), "createFilterFunction", fn(f -> error)), f -> var(f, "x")));
    }

    @Test
    void letSetsAVariableThatLaterStagesSee() {
        // The let stage stores y = x + 10 in the frame, and select reads y later, so the frame
        // carries the variable from stage to stage: 1 and 2 give 11 and 12.
        Object let = stage(pipeline(list(1L, 2L)), "createLetFunction", set("y", f -> (Long) var(f, "x") + 10));
        assertEquals(list(11L, 12L), select(let, f -> var(f, "y")));
    }

    @Test
    void limitPassesOnTheFirstFramesAndPullsNoMore() {
        // The let stage sits before the limit and logs each x it is handed, so pulled shows how
        // many frames the limit drew from upstream.
        List<Object> pulled = new ArrayList<>();
        Object limited = stage(pipeline(list(1L, 2L, 3L)), "createLetFunction", set("y", f -> pulled.add(var(f, "x"))));
        stage(limited, "createLimitFunction", new FPValue(args -> 2L));
        assertEquals(list(1L, 2L), select(limited, f -> var(f, "x")));
        // pulled is [1, 2], not [1, 2, 3], so the limit asks for no third frame once it has passed
        // on two.
        assertEquals(List.of(1L, 2L), pulled);
        // A limit of 0 gives an empty list.
        assertEquals(list(), select(stage(pipeline(list(1L)), "createLimitFunction", new FPValue(args -> 0L)), f -> var(f, "x")));
    }

    @Test
    void nestedFromGivesOneFramePerInnerMember() {
        // The nested function gives no inner members for x = 2 and two members, a then b, for each
        // other x, so 3 outer frames make 4 frames.
        Object nested = stage(pipeline(list(1L, 2L, 3L)), "createNestedFromFunction",
                fn(f -> (Long) var(f, "x") == 2 ? list() : list(str("a"), str("b"))));
        // This input function binds the inner member, which the nested stage puts under value, to
        // y, while x from the outer frame stays set.
        stage(nested, "createInputFunction", set("y", f -> var(f, "value")));
        assertEquals(list(list(1L, str("a")), list(1L, str("b")), list(3L, str("a")), list(3L, str("b"))),
                select(nested, f -> list(var(f, "x"), var(f, "y"))));
    }

    @Test
    void doRunsOncePerFrameAndStopsAtTheFirstError() {
        List<Object> done = new ArrayList<>();
        ErrorValue error = new ErrorValue(str("stop"));
        // done.add returns true, so the function gives the error on its second call and nil on the
        // first.
        Object action = stage(pipeline(list(1L, 2L, 3L)), "createDoFunction",
                fn(f -> done.add(var(f, "x")) && done.size() == 2 ? error : null));
        // consumeStream returns the do function's error, and done is [1, 2], so the third frame is
        // never processed.
        assertSame(error, call("consumeStream", resultStream(action)));
        assertEquals(List.of(1L, 2L), done);
        // When the do function never fails, consumeStream returns nil.
        assertNull(call("consumeStream", resultStream(stage(pipeline(list(1L)), "createDoFunction", fn(f -> null)))));
    }

    @Test
    void groupByGivesOneFramePerKeyListWithTheOtherValuesListed() {
        ArrayValue sales = list(record("c", str("a"), "d", 1L, "p", 1L), record("c", str("b"), "d", 1L, "p", 2L),
                record("c", str("a"), "d", 1L, "p", 3L), record("c", str("a"), "d", 2L, "p", 4L));
        // The let stages copy the fields c, d and p out of x. The group key list is [c], and d and
        // p become lists of the grouped values, so for key a the p values 1, 3 and 4 sum to 8, and
        // for b the value 2.
        Object byC = stage(let(pipeline(sales), "c", "d", "p"), "createGroupByFunction", list(str("c")), list(str("d"), str("p")));
        assertEquals(list(list(str("a"), 8L), list(str("b"), 2L)), select(byC, f -> list(var(f, "c"), sum(var(f, "p")))));
        Object byCAndD = stage(let(pipeline(sales), "c", "d", "p"), "createGroupByFunction", list(str("c"), str("d")), list(str("p")));
        // Keys are the pair (c, d): (a, 1) holds p 1 and 3, giving 4; (b, 1) gives 2; (a, 2) gives
        // 4. Groups come out in the order their keys are first seen.
        assertEquals(list(list(1L, 4L), list(1L, 2L), list(2L, 4L)), select(byCAndD, f -> list(var(f, "d"), sum(var(f, "p")))));
    }

    @Test
    void collectSeesTheListsOfAllValues() {
        // After the collect stage, x is the list of every x value, and this function stores its
        // sum as value.
        FPValue sum = set("value", f -> sum(var(f, "x")));
        assertEquals(6L, call("collectQuery", resultStream(stage(pipeline(list(1L, 2L, 3L)), "createCollectFunction", list(str("x")), sum))));
        // With no input the collect function still runs once, on an empty list, so the result is 0
        // rather than nil.
        assertEquals(0L, call("collectQuery", resultStream(stage(pipeline(list()), "createCollectFunction", list(str("x")), sum))));
        ErrorValue error = new ErrorValue(str("no sum"));
        assertSame(error, call("collectQuery", resultStream(stage(pipeline(list(1L)), "createCollectFunction", list(str("x")), fn(f -> error)))));
    }

    /**
     * Each member is cast to Long, so a list with any other member throws ClassCastException.
     */
    private static long sum(Object values) {
        return ((ArrayValue) values).stream().mapToLong(Long.class::cast).sum();
    }
}
