/*
 * Tests whole pipelines: reading each kind of collection, ordering frames by key lists and
 * directions, handing out the result as a stream, and running a pipeline again after reset.
 * Expected results are built with the QuerySupport helpers.
 */
import static org.junit.jupiter.api.Assertions.*;

import ballerina.lang_0046array._0.*;
import ballerina.lang_0046stream._0.*;
import io.ballerina.runtime.api.*;
import io.ballerina.runtime.internal.scheduling.*;
import io.ballerina.runtime.internal.types.*;
import io.ballerina.runtime.internal.values.*;
import java.util.*;
import org.junit.jupiter.api.*;

class PipelineTest extends QuerySupport {
    @Test
    void selectsAListFromACollection() {
        assertEquals(list(2L, 4L), select(pipeline(list(1L, 2L)), f -> (Long) var(f, "x") * 2));
    }

    @Test
    void iteratesEveryKindOfCollection() {
        TableValue table = new TableValue(new BTableType(PredefinedTypes.TYPE_ANY));
        table.add(record("id", 1L));
        XmlItem item = new XmlItem("<a/>");
        // iterator returns the object itself. next decrements count before testing it, so from 3
        // it gives {value: 2}, then {value: 1}, then nil.
        AbstractObjectValue iterable = new AbstractObjectValue(new BObjectType("Countdown")) {
            long count = 3;

            @Override
            public Object call(Strand strand, String name, Object... args) {
                return name.equals("iterator") ? this : --count == 0 ? null : record("value", count);
            }
        };
        // Each pair holds a collection and its expected members. A record gives its field values,
        // and a string gives one string per code point, so the surrogate pair counts as one
        // member. A table gives its rows and an XML sequence its children. The array's toStream
        // gives its members, and the iterable object gives what its next produces.
        Object[][] collectionsAndMembers = {{record("a", 1L, "b", 2L), list(1L, 2L)},
                {str("a\uD834\uDD1Eé"), list(str("a"), str("\uD834\uDD1E"), str("é"))}, {table, list(record("id", 1L))},
                {new XmlSequence(List.of(item, item)), list(item, item)}, {array.toStream(STRAND, list(7L)), list(7L)},
                {iterable, list(2L, 1L)}};
        for (Object[] collectionAndMembers : collectionsAndMembers) {
            assertEquals(collectionAndMembers[1], select(pipeline(collectionAndMembers[0]), f -> var(f, "x")));
        }
        ErrorValue error = new ErrorValue(str("broken stream"));
        // The inner query's select gives an error, and a pipeline that reads this result stream
        // returns the same error.
        Object failing = stage(pipeline(list(1L)), "createSelectFunction", fn(f -> error));
        assertSame(error, select(pipeline(resultStream(failing)), f -> var(f, "x")));
    }

    @Test
    void ordersByKeysAndDirections() {
        // n is 2, 1, nil, 2 and 1.5; s is b, b, a, a and b.
        ArrayValue rows = list(record("n", 2L, "s", str("b")), record("n", 1L, "s", str("b")),
                record("n", null, "s", str("a")), record("n", 2L, "s", str("a")), record("n", 1.5, "s", str("b")));
        // Ascending n gives 1, 1.5, 2, 2, nil, so the Long and Double keys are compared as numbers
        // and nil comes last. The two rows with n = 2, rows 0 and 3, keep their input order.
        assertEquals(list(rows.get(1), rows.get(4), rows.get(0), rows.get(3), rows.get(2)), orderBy(rows, orderBy("n", true)));
        // Descending n puts nil first, then 2, 2, 1.5 and 1. The tied rows 0 and 3 still keep
        // their input order.
        assertEquals(list(rows.get(2), rows.get(0), rows.get(3), rows.get(4), rows.get(1)), orderBy(rows, orderBy("n", false)));
        // s descending takes the b rows (n 1, 1.5, 2) before the a rows (n 2, nil). Within each s,
        // ascending n sets the order.
        assertEquals(list(rows.get(1), rows.get(4), rows.get(0), rows.get(3), rows.get(2)),
                orderBy(rows, orderBy("s", false, "n", true)));
        ErrorValue error = new ErrorValue(str("no key"));
        // An error from the order key function becomes the query's result.
        assertSame(error, orderBy(rows, fn(f -> error)));
    }

    /** from var x in rows let n = x.n, s = x.s order by ... select x */
    private static Object orderBy(ArrayValue rows, Object orderKeyFunc) {
        return select(stage(let(pipeline(rows), "n", "s"), "createOrderByFunction", orderKeyFunc), f -> var(f, "x"));
    }

    @Test
    void givesTheResultAsAStream() {
        StreamValue result = (StreamValue) resultStream(pipeline(list(str("a"))));
        // The first next gives the record {value: a}, and the second gives nil at the end of the
        // stream.
        assertEquals(str("a"), ((MapValue) stream.next(STRAND, result)).get(str("value")));
        assertNull(stream.next(STRAND, result));
    }

    @Test
    void resetsAPipelineWithAnOrderBy() {
        Object pipeline = stage(pipeline(list(3L, 1L, 2L)), "createOrderByFunction", orderBy("x", true));
        // No select stage is added, so each frame's value entry, the input member, becomes the
        // result member.
        assertEquals(list(1L, 2L, 3L), collect(pipeline));
        // After reset the pipeline sorts again and gives the same list.
        assertEquals(list(1L, 2L, 3L), rerun(pipeline));
    }
}
