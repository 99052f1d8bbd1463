import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClauseTest extends QuerySupport {
    @Test
    void whereKeepsTheFramesForWhichTheFilterIsTrue() {
        Object even = stage(pipeline(list(1L, 2L, 3L, 4L)), "createFilterFunction", fn(f -> (Long) var(f, "x") % 2 == 0));
        assertEquals(list(2L, 4L), select(even, f -> var(f, "x")));
        ErrorValue error = new ErrorValue(str("bad filter"));
        assertSame(error, select(stage(pipeline(list(1L)), "createFilterFunction", fn(f -> error)), f -> var(f, "x")));
    }

    @Test
    void letSetsAVariableThatLaterStagesSee() {
        Object let = stage(pipeline(list(1L, 2L)), "createLetFunction", set("y", f -> (Long) var(f, "x") + 10));
        assertEquals(list(11L, 12L), select(let, f -> var(f, "y")));
    }

    @Test
    void limitPassesOnTheFirstFramesAndPullsNoMore() {
        List<Object> pulled = new ArrayList<>();
        Object limited = stage(pipeline(list(1L, 2L, 3L)), "createLetFunction", set("y", f -> pulled.add(var(f, "x"))));
        stage(limited, "createLimitFunction", new FPValue(args -> 2L));
        assertEquals(list(1L, 2L), select(limited, f -> var(f, "x")));
        assertEquals(List.of(1L, 2L), pulled);
        assertEquals(list(), select(stage(pipeline(list(1L)), "createLimitFunction", new FPValue(args -> 0L)), f -> var(f, "x")));
    }

    @Test
    void nestedFromGivesOneFramePerInnerMember() {
        Object nested = stage(pipeline(list(1L, 2L, 3L)), "createNestedFromFunction",
                fn(f -> (Long) var(f, "x") == 2 ? list() : list(str("a"), str("b"))));
        stage(nested, "createInputFunction", set("y", f -> f.get(VALUE)));
        assertEquals(list(list(1L, str("a")), list(1L, str("b")), list(3L, str("a")), list(3L, str("b"))),
                select(nested, f -> list(var(f, "x"), var(f, "y"))));
    }

    @Test
    void doRunsOncePerFrameAndStopsAtTheFirstError() {
        List<Object> done = new ArrayList<>();
        ErrorValue error = new ErrorValue(str("stop"));
        Object action = stage(pipeline(list(1L, 2L, 3L)), "createDoFunction",
                fn(f -> done.add(var(f, "x")) && done.size() == 2 ? error : null));
        assertSame(error, call("consumeStream", call("getStreamFromPipeline", action)));
        assertEquals(List.of(1L, 2L), done);
        assertNull(call("consumeStream", call("getStreamFromPipeline", stage(pipeline(list(1L)), "createDoFunction", fn(f -> null)))));
    }
}
