/*
 * Dispatches a function call by its name string to the matching static method in helpers, $_init
 * or types_2. The caller's strand is always passed first, and the positional args array is
 * unpacked with casts to the runtime value classes each target takes. Nothing is cached or shared
 * between calls, so each name maps straight through to one target. Targets that yield no value
 * make the dispatcher return null, and an unmatched name is thrown as an ErrorValue rather than
 * returned.
 */
package ballerina.lang_0046query._0.creators;

import ballerina.lang_0046query._0.$_init;
import ballerina.lang_0046query._0.helpers;
import ballerina.lang_0046query._0.types_2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;
import io.ballerina.runtime.internal.values.TableValue;
import io.ballerina.runtime.internal.values.TypedescValue;

public class $_function_calls {
    /**
     * The args array must hold, in order, at least as many entries as the chosen target reads. Too
     * few raises ArrayIndexOutOfBoundsException, and a value of the wrong class raises
     * ClassCastException before the target runs.
     */
    public static Object call(Strand strand, String name, Object[] args) {
        // Names are compared with String.equals, so they must match exactly, including the $ and &
        // characters in the $gen$ and $annot_func$ entries. A null name throws
        // NullPointerException here.
        switch (name) {
            case "getStreamForOnConflictFromPipeline":
                return helpers.getStreamForOnConflictFromPipeline(strand, (BObject)args[0]);
            case "toString":
                return helpers.toString(strand, (StreamValue)args[0]);
            case "addToMapForOnConflict":
                // The flag is cast to Boolean, so callers must pass a boxed Boolean in that slot.
                // The same holds for args[2] of addToMap, toArray and both addToTable variants,
                // args[1] of toXML and args[3] of createPipeline.
                return helpers.addToMapForOnConflict(strand, (StreamValue)args[0], (MapValueImpl)args[1], (Boolean)args[2]);
            case "createTableForOnConflict":
                return helpers.createTableForOnConflict(strand, (StreamValue)args[0], (TableValue)args[1]);
            case "addToMap":
                return helpers.addToMap(strand, (StreamValue)args[0], (MapValueImpl)args[1], (Boolean)args[2]);
            case "toArray":
                return helpers.toArray(strand, (StreamValue)args[0], (ArrayValue)args[1], (Boolean)args[2]);
            case "consumeStream":
                return helpers.consumeStream(strand, (StreamValue)args[0]);
            // The module lifecycle, $gen$ and $annot_func$ entries read nothing from args and pass
            // only the strand, so args may be empty for them.
            case "$moduleInit":
                return $_init.$moduleInit(strand);
            case "$moduleStart":
                return $_init.$moduleStart(strand);
            case "createInputFunction":
                return helpers.createInputFunction(strand, (FPValue)args[0]);
            case "getQueryErrorRootCause":
                return helpers.getQueryErrorRootCause(strand, (ErrorValue)args[0]);
            case "createImmutableTable":
                return helpers.createImmutableTable(strand, (TableValue)args[0], (ArrayValue)args[1]);
            // Here args[0] is passed as a plain Object without a cast, so no ClassCastException
            // can come from this entry.
            case "createImmutableValue":
                helpers.createImmutableValue(strand, args[0]);
                // createImmutableValue and addStreamFunction give no result to forward, so the
                // dispatcher answers null for them. A null from this method therefore does not by
                // itself signal failure.
                return null;
            case "createArray":
                return helpers.createArray(strand, (StreamValue)args[0], (ArrayValue)args[1]);
            case "createTable":
                return helpers.createTable(strand, (StreamValue)args[0], (TableValue)args[1]);
            case "createLetFunction":
                return helpers.createLetFunction(strand, (FPValue)args[0]);
            case "$gen$&0046&0060stop&0062":
                return $_init.$gen$_0046_0060stop_0062(strand);
            case "$annot_func$_3":
                return helpers.$annot_func$_3(strand);
            case "$annot_func$_4":
                return helpers.$annot_func$_4(strand);
            case "$annot_func$_5":
                return helpers.$annot_func$_5(strand);
            case "createInnerJoinFunction":
                return helpers.createInnerJoinFunction(strand, (BObject)args[0], (FPValue)args[1], (FPValue)args[2]);
            case "createFilterFunction":
                return helpers.createFilterFunction(strand, (FPValue)args[0]);
            case "createTableWithKeySpecifier":
                return helpers.createTableWithKeySpecifier(strand, (TableValue)args[0], (TypedescValue)args[1]);
            case "toXML":
                return helpers.toXML(strand, (StreamValue)args[0], (Boolean)args[1]);
            case "addToTableForOnConflict":
                return helpers.addToTableForOnConflict(strand, (StreamValue)args[0], (TableValue)args[1], (Boolean)args[2]);
            case "prepareCompleteEarlyError":
                return helpers.prepareCompleteEarlyError(strand, (ErrorValue)args[0]);
            case "$moduleExecute":
                return $_init.$moduleExecute(strand);
            case "createOuterJoinFunction":
                // This entry and createPipeline are the only two that read four arguments. Here
                // the last one must be a MapValueImpl, after the BObject and the two FPValue
                // entries.
                return helpers.createOuterJoinFunction(strand, (BObject)args[0], (FPValue)args[1], (FPValue)args[2], (MapValueImpl)args[3]);
            case "createPipeline":
                // The first argument goes through uncast, so any value is accepted at this point.
                // The two TypedescValue entries and the Boolean flag follow it in that order.
                return helpers.createPipeline(strand, args[0], (TypedescValue)args[1], (TypedescValue)args[2], (Boolean)args[3]);
            case "createMap":
                return helpers.createMap(strand, (StreamValue)args[0], (MapValueImpl)args[1]);
            case "createOnConflictFunction":
                return helpers.createOnConflictFunction(strand, (FPValue)args[0]);
            case "$gen$$anon$method$delegate$_StreamFunction&0046process$0":
                // This entry and the five $lambda$ entries below resolve to types_2 rather than
                // helpers, each passing its first argument to that class.
                return types_2.$gen$$anon$method$delegate$_StreamFunction_0046process$0(strand, (MapValueImpl)args[0]);
            case "createGroupByFunction":
                // Both arguments must be ArrayValue instances. createCollectFunction below instead
                // takes an ArrayValue followed by an FPValue.
                return helpers.createGroupByFunction(strand, (ArrayValue)args[0], (ArrayValue)args[1]);
            case "$gen$&0046&0060start&0062":
                return $_init.$gen$_0046_0060start_0062(strand);
            case "addToTable":
                return helpers.addToTable(strand, (StreamValue)args[0], (TableValue)args[1], (Boolean)args[2]);
            case "createCollectFunction":
                return helpers.createCollectFunction(strand, (ArrayValue)args[0], (FPValue)args[1]);
            case "createSelectFunction":
                return helpers.createSelectFunction(strand, (FPValue)args[0]);
            case "createLimitFunction":
                return helpers.createLimitFunction(strand, (FPValue)args[0]);
            case "createNestedFromFunction":
                return helpers.createNestedFromFunction(strand, (FPValue)args[0]);
            case "addStreamFunction":
                helpers.addStreamFunction(strand, (BObject)args[0], (BObject)args[1]);
                return null;
            case "prepareQueryBodyError":
                return helpers.prepareQueryBodyError(strand, (ErrorValue)args[0]);
            case "getStreamFromPipeline":
                return helpers.getStreamFromPipeline(strand, (BObject)args[0]);
            case "collectQuery":
                return helpers.collectQuery(strand, (StreamValue)args[0]);
            case "createMapForOnConflict":
                return helpers.createMapForOnConflict(strand, (StreamValue)args[0], (MapValueImpl)args[1]);
            case "createOrderByFunction":
                return helpers.createOrderByFunction(strand, (FPValue)args[0]);
            case "$gen$&0046&0060init&0062":
                return $_init.$gen$_0046_0060init_0062(strand);
            // Each $lambda$ entry forwards args[0] uncast, so only the array length can fail here,
            // not the argument's type.
            case "$lambda$_0":
                return types_2.$lambda$_0(strand, args[0]);
            case "$lambda$_1":
                return types_2.$lambda$_1(strand, args[0]);
            case "$lambda$_2":
                return types_2.$lambda$_2(strand, args[0]);
            case "$lambda$_3":
                return types_2.$lambda$_3(strand, args[0]);
            case "$lambda$_4":
                return types_2.$lambda$_4(strand, args[0]);
            case "createDoFunction":
                return helpers.createDoFunction(strand, (FPValue)args[0]);
        }
        // Reached only when no case matched. For example, call(s, "toJson", args) throws an
        // ErrorValue whose message reads "No such function: toJson".
        throw new ErrorValue(StringUtils.fromString("No such function: " + name));
    }
}
