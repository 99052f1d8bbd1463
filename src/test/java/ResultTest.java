/*
 * Tests what a query's result stream is turned into: keyed and read-only tables, maps, on-conflict
 * handling, joined strings, concatenated XML, deep freezing, the module's error types, creating
 * objects and records by name, and the module's lifecycle functions. ROWS has id 1 twice, so every
 * keyed result meets a conflict at the third row.
 */
import static org.junit.jupiter.api.Assertions.*;

import ballerina.lang_0046query._0.creators.*;
import io.ballerina.runtime.api.*;
import io.ballerina.runtime.api.values.*;
import io.ballerina.runtime.internal.types.*;
import io.ballerina.runtime.internal.values.*;
import java.util.*;
import org.junit.jupiter.api.*;

class ResultTest extends QuerySupport {
    private static final BTableType KEYED = new BTableType(PredefinedTypes.TYPE_ANY, "id");
    /**
     * Ids run 1, 2, 1 with v 1, 2, 3.
     */
    private static final ArrayValue ROWS = list(record("id", 1L, "v", 1L), record("id", 2L, "v", 2L), record("id", 1L, "v", 3L));

    /** from var x in ROWS select x, or [x.id, x.v] into a map, with an on conflict giving its one argument */
    private static Object query(String into, Object target, Object... onConflict) {
        // For a map target, select gives the pair [id, v] as key and value; otherwise it gives the
        // row x.
        Object pipeline = stage(pipeline(ROWS), "createSelectFunction",
                set("value", f -> target instanceof MapValue ? list(field(f, "x", "id"), field(f, "x", "v")) : var(f, "x")));
        // When an on-conflict argument is given, an on-conflict stage whose function always
        // returns it is added, and the on-conflict stream is used instead of the plain result
        // stream.
        return call(into, onConflict.length == 0 ? resultStream(pipeline) : call("getStreamForOnConflictFromPipeline",
                stage(pipeline, "createOnConflictFunction", fn(f -> onConflict[0]))), target);
    }

    private static List<Object> values(Object tableOrMap) {
        // Values are listed in the table's or map's own order.
        return List.copyOf(tableOrMap instanceof TableValue table ? table.values() : ((MapValue) tableOrMap).values());
    }

    @Test
    void queriesIntoAKeyedTable() {
        TableValue table = new TableValue(KEYED);
        // The third row repeats key 1, so createTable returns an error whose message names the key
        // '1'.
        assertTrue(((ErrorValue) query("createTable", table)).getMessage().contains("'1'"));
        // The first two rows stay in the table it was given, so rows are added to that table in
        // place up to the conflict.
        assertEquals(ROWS.subList(0, 2), values(table));
        // The last argument, true, makes even a table filled from an empty stream refuse any later
        // add.
        TableValue readOnly = (TableValue) call("addToTable", resultStream(pipeline(list())), new TableValue(KEYED), true);
        assertThrows(ErrorValue.class, () -> readOnly.add(ROWS.get(0)));
    }

    @Test
    void makesTablesWithAKeySpecifierAndImmutableTables() {
        TableValue plain = new TableValue(new BTableType(PredefinedTypes.TYPE_ANY));
        ROWS.subList(0, 2).forEach(plain::add);
        // The rows of the unkeyed table go into a table of the type keyed on id.
        TableValue keyed = (TableValue) call("createTableWithKeySpecifier", plain, new TypedescValue(KEYED));
        assertEquals(ROWS.subList(0, 2), values(keyed));
        // That table now rejects a second row with id 1.
        assertThrows(ErrorValue.class, () -> keyed.add(ROWS.get(2)));
        // The result holds only the listed row, ROWS[1], not the rows of keyed, and any put into
        // it fails.
        TableValue immutable = (TableValue) call("createImmutableTable", keyed, list(ROWS.get(1)));
        assertEquals(List.of(ROWS.get(1)), values(immutable));
        assertThrows(ErrorValue.class, () -> immutable.put(ROWS.get(1)));
    }

    @Test
    void queriesIntoAMapWhereALaterValueReplaces() {
        // Key 1 is first set to 1 and then replaced by 3, and it stays ahead of key 2, so the
        // values are 3 and 2.
        assertEquals(List.of(3L, 2L), values(query("createMap", record())));
    }

    @Test
    void onConflictGivesTheErrorOrReplaces() {
        ErrorValue error = new ErrorValue(str("conflict"));
        // An error from the on-conflict function is the result, for a table as for a map.
        assertSame(error, query("createTableForOnConflict", new TableValue(KEYED), error));
        assertSame(error, query("createMapForOnConflict", record(), error));
        // With nil from the on-conflict function, ROWS[2] replaces ROWS[1]'s predecessor at key 1
        // and keeps that key's first position, ahead of the row with id 2.
        assertEquals(List.of(ROWS.get(2), ROWS.get(1)), values(query("createTableForOnConflict", new TableValue(KEYED), (Object) null)));
        assertEquals(List.of(3L, 2L), values(query("createMapForOnConflict", record(), (Object) null)));
    }

    @Test
    void joinsStringsAndConcatenatesXml() {
        // String members are joined with nothing between them.
        assertEquals(str("ab"), call("toString", resultStream(pipeline(list(str("a"), str("b"))))));
        XmlItem item = new XmlItem("<a/>");
        // One item and a sequence of two become one flat sequence of three children. With the flag
        // true the result comes back frozen.
        XmlSequence xml = (XmlSequence) call("toXML", resultStream(pipeline(list(item, new XmlSequence(List.of(item, item))))), true);
        assertEquals(List.of(item, item, item), xml.getChildrenList());
        assertTrue(xml.isFrozen());
    }

    @Test
    void freezesAValueAndWhatItHolds() {
        MapValue inner = record("a", 1L);
        ArrayValue outer = list(inner);
        // Freezing reaches the member record too: both the outer list and the inner record reject
        // changes.
        call("createImmutableValue", outer);
        assertThrows(ErrorValue.class, () -> outer.add(2L));
        assertThrows(ErrorValue.class, () -> inner.put(str("a"), 2L));
    }

    @Test
    void endsEarlyWithTheOriginalErrorAndMakesTheModuleErrors() {
        ErrorValue error = new ErrorValue(str("early"));
        // The select function returns what prepareCompleteEarlyError makes of the error, and the
        // collected result is that same error object.
        assertSame(error, collect(stage(pipeline(list(1L)), "createSelectFunction", fn(f -> call("prepareCompleteEarlyError", error)))));
        for (String name : List.of("Error", "CompleteEarlyError", "ErrorType")) {
            // The name ErrorType makes an error whose type is named error; the other two keep
            // their own names.
            assertEquals(name.equals("ErrorType") ? "error" : name, ((ErrorValue) $_errors.createErrorValue(name, str("m"), null, null)).getType().getName());
        }
        assertThrows(ErrorValue.class, () -> $_errors.createErrorValue("Other", str("m"), null, null));
    }

    @Test
    void createsEveryObjectAndRecordByName() {
        FPValue func = fn(f -> null);
        Object pipeline = pipeline(list());
        TypedescValue any = new TypedescValue(PredefinedTypes.TYPE_ANY);
        // Argument shape i goes with the names at index i. The last shape has the same form as the
        // arguments that createPipeline is given in QuerySupport.
        Object[][] argsByShape = {{}, {func}, {pipeline}, {list(), func}, {pipeline, func, func, record()}, {list(), false},
                {list(), any, any, false}};
        String[] namesByShape = {"_FrameMultiMap _OrderTreeNode", "_InputFunction _SelectFunction _LetFunction _DoFunction "
                + "_FilterFunction _LimitFunction _NestedFromFunction _OnConflictFunction _OrderByFunction",
                "IterHelper OnConflictIterHelper", "_GroupByFunction _CollectFunction", "_InnerJoinFunction _OuterJoinFunction",
                "_InitFunction", "_StreamPipeline"};
        for (int i = 0; i < argsByShape.length; i++) {
            for (String name : namesByShape[i].split(" ")) {
                assertEquals(name, $_objects.createObjectValue(name, null, STRAND, null, argsByShape[i]).getType().getName());
            }
        }
        // Each of these record names makes an empty record.
        for (String name : List.of("_Frame", "RowGroupedData", "record {| anydata...; |}", "record {| (any|error)...; |}",
                "record {| (any|error) value; |}", "record {| ballerina/lang.query:0.0.0:_Frame value; |}",
                "record {| ballerina/lang.query:0.0.0:Type value; |}", "record {| ballerina/lang.query:0.0.0:Type v; error? err; |}")) {
            assertTrue($_records.createRecordValue(name).isEmpty());
        }
        // An unknown object or record name throws ErrorValue.
        assertThrows(ErrorValue.class, () -> $_objects.createObjectValue("Other", null, STRAND, null, new Object[0]));
        assertThrows(ErrorValue.class, () -> $_records.createRecordValue("Other"));
    }

    @Test
    void runsTheModuleLifecycleAndRefusesAnUnknownFunction() {
        // Each lifecycle function returns nil.
        for (String name : List.of("$moduleInit", "$moduleStart", "$moduleExecute", "$gen$&0046&0060stop&0062")) {
            assertNull(call(name));
        }
        assertEquals(true, call("$annot_func$_3"));
        // Calling an unknown function name throws ErrorValue.
        assertThrows(ErrorValue.class, () -> call("Other"));
    }
}
