/*
 * Declares the runtime types of the query module. These are the any|error union used for frame
 * values, two error types, the frame record, the records that wrap stream members, and one object
 * type per stage or helper with its method names. Stage, lookup and iterator types each share one
 * name array. $moduleExecute chains init and start, while stop is reached only through its own
 * method.
 */
package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.Map;

/**
 * The module's types and its lifecycle. The module has no module-level variables or listeners, so
 * its init, start and stop have nothing to do and return nil.
 */
public class $_init {
    /**
     * Method names shared by all fourteen stage object types declared below.
     */
    private static final String[] STAGE = {"init", "process", "reset"};
    /**
     * Shared by _OrderTreeNode and _FrameMultiMap; the latter's call dispatches these three names
     * besides $init$.
     */
    private static final String[] LOOKUP = {"init", "add", "get"};
    /**
     * Shared by both iterator types, IterHelper and OnConflictIterHelper.
     */
    private static final String[] ITERATOR = {"init", "next"};

    /**
     * any|error, the rest-field type of _Frame, so a query variable may hold any value or an
     * error.
     */
    public static final Type $type$Type = new BUnionType(PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_ERROR);
    public static final Type $type$ErrorType = PredefinedTypes.TYPE_ERROR;
    /** An error in the body of a query. */
    public static final Type $type$Error = new BErrorType("Error");
    public static final Type $type$CompleteEarlyError = new BErrorType("CompleteEarlyError");
    /**
     * An open record with no declared fields; every query variable is a rest field typed
     * any|error.
     */
    public static final Type $type$_Frame = new BRecordType("_Frame", Map.of(), $type$Type);
    /**
     * Wraps one frame under value; _78 below names this same type object.
     */
    public static final Type $type$$anonType$_72 =
            new BRecordType("record {| _Frame value; |}", Map.of("value", $type$_Frame), null);
    public static final Type $type$$anonType$_78 = $type$$anonType$_72;
    /**
     * Although its text says Type, its value field is typed $type$Type, that is any|error.
     */
    public static final Type $type$$anonType$return$next$_Iterator$_0 =
            new BRecordType("record {| Type value; |}", Map.of("value", $type$Type), null);
    /**
     * _63 names the same record, so both names stand for one type.
     */
    public static final Type $type$$anonType$_63 = $type$$anonType$return$next$_Iterator$_0;
    /**
     * An open record with no declared fields whose rest fields are any|error.
     */
    public static final Type $type$$anonType$_65 = new BRecordType("record {| (any|error)...; |}", Map.of(), $type$Type);
    /** anydata is taken as any here. */
    public static final Type $type$$anonType$collection$createPipeline$_0 =
            new BRecordType("record {| anydata...; |}", Map.of(), PredefinedTypes.TYPE_ANY);
    /**
     * v is any|error and err is error or nil, the union written out here.
     */
    public static final Type $type$$anonType$_85 = new BRecordType("record {| Type v; error? err; |}",
            Map.of("v", $type$Type, "err", new BUnionType(PredefinedTypes.TYPE_ERROR, PredefinedTypes.TYPE_NULL)), null);
    /**
     * groupingKeys is one frame and frames a _Frame[], the two fields _GroupByFunction fills for
     * each group.
     */
    public static final Type $type$RowGroupedData = new BRecordType("RowGroupedData",
            Map.of("groupingKeys", $type$_Frame, "frames", new BArrayType($type$_Frame)), null);

    /**
     * Lists process and reset but not init, unlike the concrete stage types.
     */
    public static final Type $type$_StreamFunction = new BObjectType("_StreamFunction", "process", "reset");
    public static final Type $type$_StreamPipeline = new BObjectType("_StreamPipeline", "init", "next", "reset",
            "addStreamFunction", "getStream", "getStreamForOnConflict");
    public static final Type $type$IterHelper = new BObjectType("IterHelper", ITERATOR);
    public static final Type $type$OnConflictIterHelper = new BObjectType("OnConflictIterHelper", ITERATOR);
    public static final Type $type$_OrderTreeNode = new BObjectType("_OrderTreeNode", LOOKUP);
    public static final Type $type$_FrameMultiMap = new BObjectType("_FrameMultiMap", LOOKUP);
    public static final Type $type$_InitFunction = new BObjectType("_InitFunction", STAGE);
    public static final Type $type$_InputFunction = new BObjectType("_InputFunction", STAGE);
    public static final Type $type$_SelectFunction = new BObjectType("_SelectFunction", STAGE);
    public static final Type $type$_LetFunction = new BObjectType("_LetFunction", STAGE);
    public static final Type $type$_DoFunction = new BObjectType("_DoFunction", STAGE);
    public static final Type $type$_FilterFunction = new BObjectType("_FilterFunction", STAGE);
    public static final Type $type$_LimitFunction = new BObjectType("_LimitFunction", STAGE);
    public static final Type $type$_NestedFromFunction = new BObjectType("_NestedFromFunction", STAGE);
    public static final Type $type$_InnerJoinFunction = new BObjectType("_InnerJoinFunction", STAGE);
    public static final Type $type$_OuterJoinFunction = new BObjectType("_OuterJoinFunction", STAGE);
    public static final Type $type$_GroupByFunction = new BObjectType("_GroupByFunction", STAGE);
    public static final Type $type$_CollectFunction = new BObjectType("_CollectFunction", STAGE);
    public static final Type $type$_OnConflictFunction = new BObjectType("_OnConflictFunction", STAGE);
    public static final Type $type$_OrderByFunction = new BObjectType("_OrderByFunction", STAGE);

    /**
     * Delegates to the generated init body, which returns nil.
     */
    public static Object $moduleInit(Strand strand) {
        return $gen$_0046_0060init_0062(strand);
    }

    public static Object $moduleStart(Strand strand) {
        return $gen$_0046_0060start_0062(strand);
    }

    /** Runs init, then start; gives the first error. */
    public static Object $moduleExecute(Strand strand) {
        // A non-nil init result is an error and keeps start from running; init giving error E
        // makes this return E without calling start.
        Object result = $moduleInit(strand);
        return result != null ? result : $moduleStart(strand);
    }

    public static Object $gen$_0046_0060init_0062(Strand strand) {
        return null;
    }

    public static Object $gen$_0046_0060start_0062(Strand strand) {
        return null;
    }

    /**
     * $moduleExecute does not call this; stop must be invoked separately.
     */
    public static Object $gen$_0046_0060stop_0062(Strand strand) {
        return null;
    }
}
