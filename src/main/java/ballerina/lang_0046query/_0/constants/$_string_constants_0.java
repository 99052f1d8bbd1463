/*
 * BString keys for the fields of the module's objects, records and frames, built once so that
 * every get, set and put on one field uses the same value.
 */
package ballerina.lang_0046query._0.constants;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

/** String constants of the module: the names of object fields, record fields and frame variables. */
public class $_string_constants_0 {
    /**
     * The pipeline's last stage, which setLast stores both on the pipeline and in the closure
     * record that processFunc reads.
     */
    public static final BString $bString0 = StringUtils.fromString("streamFunction");
    /**
     * A function value that takes only the strand and runs the last stage's process; next calls it
     * for each result.
     */
    public static final BString $bString1 = StringUtils.fromString("processFunc");
    public static final BString $bString2 = StringUtils.fromString("resultType");
    /**
     * Each stage's upstream stage: addStreamFunction sets it to the stage that was last, and pull
     * and resetPrev call process and reset on it.
     */
    public static final BString $bString3 = StringUtils.fromString("prevFunc");
    public static final BString $bString4 = StringUtils.fromString("completionType");
    public static final BString $bString5 = StringUtils.fromString("collection");
    public static final BString $bString6 = StringUtils.fromString("members");
    public static final BString $bString7 = StringUtils.fromString("func");
    public static final BString $bString8 = StringUtils.fromString("pipeline");
    public static final BString $bString9 = StringUtils.fromString("entries");
    /**
     * The iterator of frames that nextPending hands out one at a time; _NestedFromFunction.reset
     * sets it to nil so the next pass pulls fresh frames.
     */
    public static final BString $bString10 = StringUtils.fromString("pending");
    public static final BString $bString11 = StringUtils.fromString("limit");
    public static final BString $bString12 = StringUtils.fromString("pipelineToJoin");
    public static final BString $bString13 = StringUtils.fromString("lhsKeyFunc");
    public static final BString $bString14 = StringUtils.fromString("rhsKeyFunc");
    public static final BString $bString15 = StringUtils.fromString("value");
    public static final BString $bString16 = StringUtils.fromString("nilFrame");
    public static final BString $bString17 = StringUtils.fromString("rhsFramesMap");
    public static final BString $bString18 = StringUtils.fromString("keys");
    public static final BString $bString19 = StringUtils.fromString("nonGroupingKeys");
    public static final BString $bString20 = StringUtils.fromString("done");
    public static final BString $bString21 = StringUtils.fromString("groupingKeys");
    public static final BString $bString22 = StringUtils.fromString("frames");
    /**
     * With onConflict, fill reads the value under v and the error under err from each member.
     */
    public static final BString $bString23 = StringUtils.fromString("v");
    public static final BString $bString24 = StringUtils.fromString("err");
    /**
     * The frame variable where _OnConflictFunction.process keeps its function's result.
     */
    public static final BString $bString25 = StringUtils.fromString("$error$");
    public static final BString $bString26 = StringUtils.fromString("map");
    public static final BString $bString29 = StringUtils.fromString("orderedStream");
    public static final BString $bString30 = StringUtils.fromString("orderKeyFunc");
    public static final BString $bString31 = StringUtils.fromString("$orderKey$");
    public static final BString $bString32 = StringUtils.fromString("$orderDirection$");
}
