/*
 * Builds an object value chosen by class name and runs its initializer before handing it back.
 * Each case constructs the matching $value$ class with its type from $_init, then invokes the
 * object's "$init$" method through its call dispatch. The object is returned only if that call did
 * not yield a BError. The init call runs on the caller's parent strand when one is given;
 * otherwise a fresh Strand is built from the scheduler and global properties with the
 * createObjectValue strand metadata. Every case follows this same sequence, so adding an object
 * kind means copying one case and changing only the class and its type.
 */
package ballerina.lang_0046query._0.creators;

import ballerina.lang_0046query._0.$_init;
import ballerina.lang_0046query._0.$value$IterHelper;
import ballerina.lang_0046query._0.$value$OnConflictIterHelper;
import ballerina.lang_0046query._0.$value$_CollectFunction;
import ballerina.lang_0046query._0.$value$_DoFunction;
import ballerina.lang_0046query._0.$value$_FilterFunction;
import ballerina.lang_0046query._0.$value$_FrameMultiMap;
import ballerina.lang_0046query._0.$value$_GroupByFunction;
import ballerina.lang_0046query._0.$value$_InitFunction;
import ballerina.lang_0046query._0.$value$_InnerJoinFunction;
import ballerina.lang_0046query._0.$value$_InputFunction;
import ballerina.lang_0046query._0.$value$_LetFunction;
import ballerina.lang_0046query._0.$value$_LimitFunction;
import ballerina.lang_0046query._0.$value$_NestedFromFunction;
import ballerina.lang_0046query._0.$value$_OnConflictFunction;
import ballerina.lang_0046query._0.$value$_OrderByFunction;
import ballerina.lang_0046query._0.$value$_OrderTreeNode;
import ballerina.lang_0046query._0.$value$_OuterJoinFunction;
import ballerina.lang_0046query._0.$value$_SelectFunction;
import ballerina.lang_0046query._0.$value$_StreamPipeline;
import ballerina.lang_0046query._0.constants.$_strand_metadata;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.Map;

public class $_objects {
    /**
     * Public entry point that forwards its arguments unchanged to createObjectValue0. globalProps
     * is a raw Map and is read only when a new strand has to be built.
     */
    public static BObject createObjectValue(String name, Scheduler scheduler, Strand parent, Map globalProps, Object[] args) {
        return createObjectValue0(name, scheduler, parent, globalProps, args);
    }

    /**
     * args is handed as-is to the object's $init$ method, so its length and order must suit that
     * class's initializer. This method does no checking of its own beyond the name match.
     */
    public static BObject createObjectValue0(String name, Scheduler scheduler, Strand parent, Map globalProps, Object[] args) {
        // Names are compared with String.equals, so they must match exactly, leading underscore
        // included. A null name throws NullPointerException before any object or strand is
        // created.
        switch (name) {
            case "_FrameMultiMap": {
                // The object is constructed first with its type from $_init, so the instance
                // exists before $init$ runs against it.
                BObject object = new $value$_FrameMultiMap($_init.$type$_FrameMultiMap);
                Strand strand = parent;
                // With no parent strand, a new one is made with a null first argument, the
                // createObjectValue metadata, the scheduler and globalProps. The parent it records
                // is therefore null as well.
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                // $init$ is invoked by name through the object's own call method. Its result is
                // used only to detect failure and is otherwise discarded.
                Object result = object.call(strand, "$init$", args);
                // A BError from the initializer aborts creation. The error is thrown and the
                // partly built object is never returned to the caller.
                if (result instanceof BError) {
                    throw (BError)result;
                }
                // On success the caller gets the object itself, not the value $init$ returned.
                return object;
            }
            case "_SelectFunction": {
                // Trace: createObjectValue("_SelectFunction", sch, p, props, args) with a non-null
                // p reuses p, so no strand is built and $init$ runs on the caller's strand.
                BObject object = new $value$_SelectFunction($_init.$type$_SelectFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_GroupByFunction": {
                BObject object = new $value$_GroupByFunction($_init.$type$_GroupByFunction);
                // If parent is null, this case builds its own strand for the $init$ call. That
                // strand is not returned; only the object leaves this method.
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_OrderTreeNode": {
                // Each constructor receives the $_init type field with the same suffix as its
                // class, here _OrderTreeNode. Keep that pairing when editing or adding a case.
                BObject object = new $value$_OrderTreeNode($_init.$type$_OrderTreeNode);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_CollectFunction": {
                BObject object = new $value$_CollectFunction($_init.$type$_CollectFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                // Any non-BError result from $init$, including null, counts as success, and the
                // object is returned.
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_DoFunction": {
                BObject object = new $value$_DoFunction($_init.$type$_DoFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_InnerJoinFunction": {
                // The name string, the $value$ class and the $_init type all share the
                // _InnerJoinFunction suffix. A mismatch in only the string would make this case
                // unreachable under its intended name.
                BObject object = new $value$_InnerJoinFunction($_init.$type$_InnerJoinFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "IterHelper": {
                // IterHelper and OnConflictIterHelper are the only two names here without a
                // leading underscore, and callers must pass them without one.
                BObject object = new $value$IterHelper($_init.$type$IterHelper);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_LimitFunction": {
                BObject object = new $value$_LimitFunction($_init.$type$_LimitFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                // The BError is rethrown unchanged, so the caller sees the initializer's own error
                // rather than a wrapped one.
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_OrderByFunction": {
                BObject object = new $value$_OrderByFunction($_init.$type$_OrderByFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_LetFunction": {
                // As in every case, scheduler and globalProps are ignored whenever parent is
                // non-null, because they feed only the new strand.
                BObject object = new $value$_LetFunction($_init.$type$_LetFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_OuterJoinFunction": {
                BObject object = new $value$_OuterJoinFunction($_init.$type$_OuterJoinFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_OnConflictFunction": {
                // Each call creates a new instance, so two requests for the same name never share
                // an object.
                BObject object = new $value$_OnConflictFunction($_init.$type$_OnConflictFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_NestedFromFunction": {
                BObject object = new $value$_NestedFromFunction($_init.$type$_NestedFromFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_FilterFunction": {
                BObject object = new $value$_FilterFunction($_init.$type$_FilterFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_InitFunction": {
                // _InitFunction is looked up by name like any other class and gets the same
                // construct, initialise and check sequence.
                BObject object = new $value$_InitFunction($_init.$type$_InitFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_StreamPipeline": {
                // _StreamPipeline follows the same steps: construct with its $_init type, pick a
                // strand, run $init$ and throw on a BError.
                BObject object = new $value$_StreamPipeline($_init.$type$_StreamPipeline);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "OnConflictIterHelper": {
                // This is the second name without a leading underscore, paired with the $_init
                // type of the same name.
                BObject object = new $value$OnConflictIterHelper($_init.$type$OnConflictIterHelper);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
            case "_InputFunction": {
                BObject object = new $value$_InputFunction($_init.$type$_InputFunction);
                Strand strand = parent;
                if (strand == null) {
                    strand = new Strand(null, $_strand_metadata.$strand_metadata$createObjectValue$, scheduler, parent, globalProps, null);
                }
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError)result;
                }
                return object;
            }
        }
        // Reached only when no case matched. For example, createObjectValue("_Foo", ...) throws an
        // ErrorValue with the message "No such object: _Foo", and by then no object or strand has
        // been created.
        throw new ErrorValue(StringUtils.fromString("No such object: " + name));
    }
}
