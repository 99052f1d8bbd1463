/*
 * Implements an order-by step for query pipelines: on the first process call it drains every frame
 * from an upstream stream function, feeds each into an order tree keyed by values the frame
 * carries, then turns the tree's sorted output into a stream and serves one entry per later call.
 * The three object fields are reached only by name through the get and set dispatchers, which is
 * how process, reset and init share state. Each method is a resumable state machine that saves its
 * locals into a frame on the Strand when a callee yields and restores them on re-entry. init must
 * run (normally via $init$) before process or reset.
 */
package ballerina.lang_0046query._0;

import ballerina.lang_0046array._0.array;
import ballerina.lang_0046query._0.constants.$_array_type_constants;
import ballerina.lang_0046query._0.constants.$_string_constants_0;
import ballerina.lang_0046query._0.constants.$_typeref_type_constants;
import ballerina.lang_0046query._0.frames.$frame$_OrderByFunction_$init$;
import ballerina.lang_0046query._0.frames.$frame$_OrderByFunction_init;
import ballerina.lang_0046query._0.frames.$frame$_OrderByFunction_process;
import ballerina.lang_0046query._0.frames.$frame$_OrderByFunction_reset;
import ballerina.lang_0046stream._0.stream;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BLock;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;

/**
 * Runtime object whose fields are addressed by string name through get/set, and whose methods are
 * invoked by name through call, so external callers never touch the Java fields directly.
 */
public class $value$_OrderByFunction extends AbstractObjectValue implements BObject {
    /**
     * Set only through set(String, BString, Object), which casts the incoming value to FPValue, so
     * storing any other kind of value there throws ClassCastException.
     */
    FPValue orderKeyFunc;
    public BLock $lockorderKeyFunc = new BLock();
    Object orderedStream;
    public BLock $lockorderedStream = new BLock();
    Object prevFunc;
    public BLock $lockprevFunc = new BLock();
    
    /**
     * Returns the next ordered frame payload, an error from upstream or the key function, or
     * whatever else the sorted stream's next yields when its value fails the $anonType$_78 check.
     * The first call does all the sorting work, and later calls only advance the stored stream.
     */
    public Object process(Strand $aStrand) {
        Object result = null;
        boolean cond = false;
        Object orderedStreamValue = null;
        BString fieldName = null;
        MapValue frameRecord = null;
        ArrayValue sortedEntries = null;
        StreamValue sortedStream = null;
        Object nextResult = null;
        BObject prevStreamFunc = null;
        FPValue keyFunc = null;
        Object frame = null;
        ArrayValue emptyEntries = null;
        BObject orderTree = null;
        BObject newOrderTree = null;
        Object orderTreeInitResult = null;
        Object keyFuncResult = null;
        MapValue frameMap = null;
        ErrorValue keyFuncError = null;
        MapValue frameToAdd = null;
        ArrayValue firstList = null;
        Object firstValue = null;
        Object firstField = null;
        ErrorValue firstError = null;
        ArrayValue secondList = null;
        Object secondValue = null;
        Object secondField = null;
        ErrorValue secondError = null;
        ArrayValue sortedArray = null;
        StreamValue checkedStream = null;
        Object nextValue = null;
        StreamValue frameStream = null;
        int state = 0;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        // A non-positive resumeIndex means a fresh call, which takes a new invocation number. A
        // positive one means the Strand is unwinding back into a yielded call, so the saved frame
        // is popped instead.
        if ($aStrand.resumeIndex <= 0) {
            invocation = $aStrand.functionInvocation++;
        } else {
            $aStrand.resumeIndex--;
            // Frames are popped in the reverse of the push order, so the frame on top must belong
            // to this method. Each saved slot goes back into the local of the same role, and state
            // picks the case to resume at.
            $frame$_OrderByFunction_process savedFrame = ($frame$_OrderByFunction_process) $aStrand.frames.pop();
            result = savedFrame._1;
            cond = savedFrame._2;
            orderedStreamValue = savedFrame._3;
            fieldName = savedFrame._5;
            frameRecord = savedFrame._52;
            sortedEntries = savedFrame._97;
            sortedStream = savedFrame._99;
            nextResult = savedFrame._114;
            prevStreamFunc = savedFrame._6;
            keyFunc = savedFrame._11;
            frame = savedFrame._15;
            emptyEntries = savedFrame._18;
            orderTree = savedFrame._21;
            newOrderTree = savedFrame._22;
            orderTreeInitResult = savedFrame._24;
            keyFuncResult = savedFrame._30;
            frameMap = savedFrame._31;
            keyFuncError = savedFrame._39;
            frameToAdd = savedFrame._44;
            firstList = savedFrame._47;
            firstValue = savedFrame._49;
            firstField = savedFrame._50;
            firstError = savedFrame._59;
            secondList = savedFrame._64;
            secondValue = savedFrame._66;
            secondField = savedFrame._67;
            secondError = savedFrame._76;
            sortedArray = savedFrame._94;
            checkedStream = savedFrame._102;
            nextValue = savedFrame._107;
            frameStream = savedFrame._110;
            state = savedFrame.state;
            invocation = savedFrame.functionInvocation;
        }
        // Checked after restoring state so a cancelled strand stops even when it is resuming in
        // the middle of the sort.
        if ($aStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Resumable state machine: a yield saves the current state and locals to the strand's frame stack.
        while (true) {
            switch (state) {
                case 0:
                    // A null value in the field named by $bString29 means no sorted stream exists
                    // yet, so this call must build one; any non-null value skips straight to
                    // reading from it at case 23.
                    orderedStreamValue = this.get($_string_constants_0.$bString29);
                    cond = orderedStreamValue == null;
                case 1:
                    if (!cond) {
                        state = 23;
                        continue;
                    }
                    // The upstream stream function is read from the field named by $bString3 and
                    // must pass the StreamFunction type check. The check throws if init left that
                    // field null and nothing set it afterwards.
                    prevStreamFunc = (BObject) TypeChecker.checkCast(this.get($_string_constants_0.$bString3),
                            $_init.$type$_StreamFunction);
                    fieldName = $_string_constants_0.$bString30;
                    keyFunc = (FPValue) this.get(fieldName);
                case 2:
                    // State is stored before every call that can yield, so a resume re-enters at
                    // that same case and repeats the call rather than skipping it.
                    state = 2;
                    frame = prevStreamFunc.call($aStrand, "process", new Object[0]);
                    if ($aStrand.isYielded()) {
                        yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:596)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                    emptyEntries = new ArrayValueImpl($_array_type_constants.$arrayType4,
                            new ListInitialValueEntry[0]);
                    // The order tree is created here and its $init$ is run as a separate step at
                    // case 3, which can itself yield. It is assigned to orderTree only after
                    // initialisation returns without yielding.
                    newOrderTree = new $value$_OrderTreeNode($_init.$type$_OrderTreeNode);
                case 3:
                    state = 3;
                    orderTreeInitResult = newOrderTree.call($aStrand, "$init$", new Object[0]);
                    if ($aStrand.isYielded()) {
                        yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:598)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                    orderTree = newOrderTree;
                case 4:
                    // Loop head for draining upstream. Case 18 jumps back here after each add so
                    // the next frame gets the same Frame check.
                    cond = TypeChecker.checkIsType(frame, $_typeref_type_constants.$typeRefType$_Frame);
                case 5:
                    // A Frame takes the key-function path at case 6. A non-Frame that is an error
                    // is returned as is at case 19, and anything else ends the drain and falls
                    // through to case 21 to build the sorted stream.
                    if (cond) {
                        frameMap = (MapValueImpl) frame;
                        state = 6;
                        continue;
                    }
                    cond = frame instanceof BError;
                case 19:
                    if (cond) {
                        result = frame;
                        return result;
                    }
                case 21:
                    state = 21;
                    // After upstream is exhausted, the tree's get supplies all added entries as an
                    // array in their sorted order. array.toStream then wraps that array so later
                    // calls can pull one entry at a time.
                    sortedEntries = (ArrayValue) orderTree.call($aStrand, "get", new Object[0]);
                    if ($aStrand.isYielded()) {
                        yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:611)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                    sortedArray = sortedEntries;
                case 22:
                    state = 22;
                    sortedStream = array.toStream($aStrand, sortedArray);
                    if ($aStrand.isYielded()) {
                        yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:611)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                    // Storing the stream makes the next process call take the non-null branch at
                    // case 25 and skip the drain entirely. reset clears this field to force a
                    // re-sort.
                    this.set($_string_constants_0.$bString29, sortedStream);
                case 23:
                    fieldName = $_string_constants_0.$bString29;
                    orderedStreamValue = this.get(fieldName);
                    // The cast requires a stream of Frame values whose completion type is nil, so
                    // a value of any other shape stored under this field fails here.
                    checkedStream = (StreamValue) TypeChecker.checkCast(orderedStreamValue,
                            new BStreamType($_typeref_type_constants.$typeRefType$_Frame,
                            PredefinedTypes.TYPE_NULL));
                    frameStream = checkedStream;
                case 24:
                    state = 24;
                    // Each call consumes exactly one element. With upstream frames F1 and F2 and
                    // then nil, the first call adds both, builds the stream and returns F1's
                    // entry, the second returns F2's, and the third gets what the exhausted stream
                    // yields.
                    nextResult = stream.next($aStrand, frameStream);
                    if ($aStrand.isYielded()) {
                        yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:615)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                    nextValue = nextResult;
                    // A value passing the $anonType$_78 check is a wrapper record whose $bString15
                    // field holds the payload returned to the caller. Any other value, such as nil
                    // at the end of the stream or an error, is returned unwrapped.
                    cond = TypeChecker.checkIsType(nextValue, $_init.$type$$anonType$_78);
                case 25:
                    if (cond) {
                        result = ((MapValueImpl) nextValue).get($_string_constants_0.$bString15);
                        return result;
                    }
                    result = nextValue;
                // These cases are not set by the shown transitions. They simply return whatever
                // result currently holds.
                case 9:
                case 20:
                case 26:
                case 27:
                case 28:
                case 29:
                    return result;
                case 6:
                    state = 6;
                    // The key function is applied to the current frame. A non-null result takes
                    // the error path at case 8, so only a nil result lets the frame be added to
                    // the tree.
                    keyFuncResult = keyFunc.getFunction().apply(new Object[]{$aStrand, frameMap});
                    if ($aStrand.isYielded()) {
                        yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:601)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                    cond = keyFuncResult != null;
                case 7:
                    if (cond) {
                        // A non-null key-function result is cast straight to ErrorValue, so any
                        // other non-null value would fail this cast with ClassCastException.
                        keyFuncError = (ErrorValue) keyFuncResult;
                        state = 8;
                        continue;
                    }
                    frameToAdd = (MapValueImpl) frame;
                    // The field named by $bString31 is read from the frame. An error stored there
                    // is thrown rather than returned, and any other value must cast to
                    // $arrayType5.
                    firstField = ((MapValueImpl) frame).get($_string_constants_0.$bString31);
                    cond = !(firstField instanceof BError);
                case 10:
                    if (!cond) {
                        firstError = (ErrorValue) TypeChecker.checkCast(firstField, PredefinedTypes.TYPE_ERROR);
                        throw firstError;
                    }
                    firstValue = firstField;
                case 11:
                    firstList = (ArrayValue) TypeChecker.checkCast(firstValue, $_array_type_constants.$arrayType5);
                    frameRecord = (MapValueImpl) frame;
                    fieldName = $_string_constants_0.$bString32;
                    // Same treatment for the field named by $bString32. The two arrays become the
                    // second and third arguments to the tree's add, after the frame itself.
                    secondField = frameRecord.get(fieldName);
                    cond = !(secondField instanceof BError);
                case 13:
                    if (!cond) {
                        secondError = (ErrorValue) TypeChecker.checkCast(secondField, PredefinedTypes.TYPE_ERROR);
                        throw secondError;
                    }
                    secondValue = secondField;
                case 14:
                    secondList = (ArrayValue) TypeChecker.checkCast(secondValue, $_array_type_constants.$arrayType5);
                case 16:
                    state = 16;
                    // If add yields, resume starts again at case 16 and repeats the add with the
                    // saved frameToAdd and both saved lists.
                    orderTree.call($aStrand, "add", new Object[]{frameToAdd, firstList, secondList});
                    if ($aStrand.isYielded()) {
                        yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:605)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                case 17:
                    state = 17;
                    // The next upstream frame is fetched before jumping back to the Frame check at
                    // case 4. Resuming here after a yield refetches rather than re-adding.
                    frame = prevStreamFunc.call($aStrand, "process", new Object[0]);
                    if ($aStrand.isYielded()) {
                        yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:606)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                case 18:
                    state = 4;
                    continue;
                case 8:
                    state = 8;
                    // prepareQueryBodyError turns the key function's error into this call's
                    // result. Because it may yield, state 8 is saved so the conversion reruns on
                    // resume.
                    result = helpers.prepareQueryBodyError($aStrand, keyFuncError);
                    if (!$aStrand.isYielded()) {
                        return result;
                    }
                    yieldLocation = "ballerina.lang.query.0.0.0:process(types.bal:603)";
                    yieldStatus = "BLOCKED";
                    break;
                case 12:
                    throw firstError;
                case 15:
                    throw secondError;
                // Reached only after a case breaks out of the switch because a callee yielded.
                // Control then leaves the loop to save the frame.
                default:
                    break;
            }
            // Every local is saved, including ones not used again, so the restore block above can
            // reload all of them no matter which case yielded.
            $frame$_OrderByFunction_process savedFrame = new $frame$_OrderByFunction_process();
            savedFrame._1 = result;
            savedFrame._2 = cond;
            savedFrame._3 = orderedStreamValue;
            savedFrame._5 = fieldName;
            savedFrame._52 = frameRecord;
            savedFrame._97 = sortedEntries;
            savedFrame._99 = sortedStream;
            savedFrame._114 = nextResult;
            savedFrame._6 = prevStreamFunc;
            savedFrame._11 = keyFunc;
            savedFrame._15 = frame;
            savedFrame._18 = emptyEntries;
            savedFrame._21 = orderTree;
            savedFrame._22 = newOrderTree;
            savedFrame._24 = orderTreeInitResult;
            savedFrame._30 = keyFuncResult;
            savedFrame._31 = frameMap;
            savedFrame._39 = keyFuncError;
            savedFrame._44 = frameToAdd;
            savedFrame._47 = firstList;
            savedFrame._49 = firstValue;
            savedFrame._50 = firstField;
            savedFrame._59 = firstError;
            savedFrame._64 = secondList;
            savedFrame._66 = secondValue;
            savedFrame._67 = secondField;
            savedFrame._76 = secondError;
            savedFrame._94 = sortedArray;
            savedFrame._102 = checkedStream;
            savedFrame._107 = nextValue;
            savedFrame._110 = frameStream;
            savedFrame.state = state;
            savedFrame.functionInvocation = invocation;
            savedFrame.yieldLocation = yieldLocation;
            savedFrame.yieldStatus = yieldStatus;
            // Pushing the frame and incrementing resumeIndex lets the next entry into process
            // detect that it is resuming. While yielded, the returned result is not the final
            // value.
            $aStrand.frames.push(savedFrame);
            $aStrand.resumeIndex++;
            return result;
        }
    }
    
    /**
     * Clears the sorted stream, then asks the upstream stream function to reset too. If upstream
     * is null, only the local field is cleared, and the method returns nil either way.
     */
    public Object reset(Strand $aStrand) {
        Object result = null;
        Object resetResult = null;
        BString fieldName = null;
        boolean cond = false;
        BObject prevStreamFunc = null;
        Object prevFuncValue = null;
        int state = 0;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        if ($aStrand.resumeIndex <= 0) {
            invocation = $aStrand.functionInvocation++;
        } else {
            $aStrand.resumeIndex--;
            $frame$_OrderByFunction_reset savedFrame = ($frame$_OrderByFunction_reset) $aStrand.frames.pop();
            result = savedFrame._1;
            resetResult = savedFrame._3;
            fieldName = savedFrame._5;
            cond = savedFrame._10;
            prevStreamFunc = savedFrame._12;
            prevFuncValue = savedFrame._6;
            state = savedFrame.state;
            invocation = savedFrame.functionInvocation;
        }
        if ($aStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch (state) {
            case 0:
                // Nulling this field makes the next process call rebuild the ordered stream from
                // upstream. It happens before any yield point, so it is not repeated on resume.
                this.set($_string_constants_0.$bString29, null);
                fieldName = $_string_constants_0.$bString3;
                prevFuncValue = this.get(fieldName);
                // Unlike process, reset uses an instanceof-free null test and casts to BObject
                // without the StreamFunction type check.
                cond = prevFuncValue != null;
            case 1:
                if (!cond) {
                    result = null;
                    return result;
                }
                prevStreamFunc = (BObject) prevFuncValue;
            case 2:
                state = 2;
                resetResult = prevStreamFunc.call($aStrand, "reset", new Object[0]);
                // The upstream reset's own return value is discarded, and only a yield changes
                // control flow here.
                if (!$aStrand.isYielded()) {
                    result = null;
                    return result;
                }
                yieldLocation = "ballerina.lang.query.0.0.0:reset(types.bal:626)";
                yieldStatus = "BLOCKED";
                break;
            // Cases 3 and 4 are not reached by the shown transitions. They return the current
            // result.
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $frame$_OrderByFunction_reset savedFrame = new $frame$_OrderByFunction_reset();
        savedFrame._1 = result;
        savedFrame._3 = resetResult;
        savedFrame._5 = fieldName;
        savedFrame._10 = cond;
        savedFrame._12 = prevStreamFunc;
        savedFrame._6 = prevFuncValue;
        savedFrame.state = state;
        savedFrame.functionInvocation = invocation;
        savedFrame.yieldLocation = yieldLocation;
        savedFrame.yieldStatus = yieldStatus;
        $aStrand.frames.push(savedFrame);
        $aStrand.resumeIndex++;
        return result;
    }
    
    /**
     * Entry point used when the object is constructed. It copies the key function into a local and
     * delegates to init through call, so init's own yields can be saved and resumed here.
     */
    public Object $init$(Strand $aStrand, FPValue orderKeyFunc) {
        FPValue initArg = null;
        Object result = null;
        int state = 0;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        if ($aStrand.resumeIndex <= 0) {
            invocation = $aStrand.functionInvocation++;
        } else {
            $aStrand.resumeIndex--;
            $frame$_OrderByFunction_$init$ savedFrame = ($frame$_OrderByFunction_$init$) $aStrand.frames.pop();
            result = savedFrame._1;
            orderKeyFunc = savedFrame._2;
            initArg = savedFrame._3;
            state = savedFrame.state;
            invocation = savedFrame.functionInvocation;
        }
        if ($aStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch (state) {
            case 0:
                initArg = orderKeyFunc;
            case 1:
                state = 1;
                // Dispatching through call rather than a direct Java call means init runs under
                // the same name-based dispatch that call uses. Any result other than a yield is
                // returned at once.
                result = this.call($aStrand, "init", new Object[]{initArg});
                if (!$aStrand.isYielded()) {
                    return result;
                }
                yieldLocation = "ballerina.lang.query.0.0.0:$init$";
                yieldStatus = "BLOCKED";
                break;
            case 2:
                return result;
            default:
                break;
        }
        $frame$_OrderByFunction_$init$ savedFrame = new $frame$_OrderByFunction_$init$();
        savedFrame._1 = result;
        savedFrame._2 = orderKeyFunc;
        savedFrame._3 = initArg;
        savedFrame.state = state;
        savedFrame.functionInvocation = invocation;
        savedFrame.yieldLocation = yieldLocation;
        savedFrame.yieldStatus = yieldStatus;
        $aStrand.frames.push(savedFrame);
        $aStrand.resumeIndex++;
        return result;
    }
    
    /**
     * Performs the field set-up for a new object. It does not yield, so in practice it returns nil
     * straight from case 0.
     */
    public Object init(Strand $aStrand, FPValue orderKeyFunc) {
        BString fieldName = null;
        Object fieldValue = null;
        Object result = null;
        int state = 0;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        if ($aStrand.resumeIndex <= 0) {
            invocation = $aStrand.functionInvocation++;
        } else {
            $aStrand.resumeIndex--;
            $frame$_OrderByFunction_init savedFrame = ($frame$_OrderByFunction_init) $aStrand.frames.pop();
            result = savedFrame._1;
            orderKeyFunc = savedFrame._2;
            fieldName = savedFrame._5;
            fieldValue = savedFrame._7;
            state = savedFrame.state;
            invocation = savedFrame.functionInvocation;
        }
        if ($aStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch (state) {
            case 0:
                // setOnInitialization writes through the same name switch as set but skips
                // checkFieldUpdate. The key function goes under $bString30, while $bString29 and
                // $bString3 start null, which is what makes the first process call build the
                // stream.
                setOnInitialization($_string_constants_0.$bString30, orderKeyFunc);
                setOnInitialization($_string_constants_0.$bString29, null);
                setOnInitialization($_string_constants_0.$bString3, null);
                result = null;
            case 1:
            case 2:
                return result;
            default:
                break;
        }
        $frame$_OrderByFunction_init savedFrame = new $frame$_OrderByFunction_init();
        savedFrame._1 = result;
        savedFrame._2 = orderKeyFunc;
        savedFrame._5 = fieldName;
        savedFrame._7 = fieldValue;
        savedFrame.state = state;
        savedFrame.functionInvocation = invocation;
        savedFrame.yieldLocation = yieldLocation;
        savedFrame.yieldStatus = yieldStatus;
        $aStrand.frames.push(savedFrame);
        $aStrand.resumeIndex++;
        return result;
    }
    
    /**
     * The Type is passed to AbstractObjectValue, and all fields stay null until $init$ or init
     * runs.
     */
    public $value$_OrderByFunction(Type type) {
        super(type);
    }

    /**
     * Maps a method name to its Java method and casts the first argument to FPValue for the two
     * init forms. Only process passes its result back; init, reset and $init$ always return null
     * through this path.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "process":
                return process(strand);
            case "init":
                init(strand,(FPValue)args[0]);
                return null;
            case "reset":
                reset(strand);
                return null;
            case "$init$":
                $init$(strand,(FPValue)args[0]);
                return null;
        }
        // An unknown method name produces a Ballerina ErrorValue instead of a Java exception type,
        // so the failure surfaces as a runtime error.
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    @Override
    public Object get(BString name) {
        return get(name.getValue());
    }

    public Object get(String name) {
        switch (name) {
            case "orderedStream":
            return this.orderedStream;
            case "prevFunc":
            return this.prevFunc;
            case "orderKeyFunc":
            return this.orderKeyFunc;
        }
        // There is no fallback for unknown names: any name outside the three fields throws an
        // ErrorValue.
        throw new ErrorValue(StringUtils.fromString("No such field: " + name));
    }

    @Override
    public void set(BString name, Object value) {
        // checkFieldUpdate runs before the write, so a rejected update leaves the field unchanged.
        // The BString is passed along with its String value to the protected setter.
        checkFieldUpdate(name.getValue(), value);
        set(name.getValue(), name, value);
    }

    /**
     * Shared writer behind set and setOnInitialization. An unknown name throws an ErrorValue
     * instead of being silently ignored.
     */
    protected void set(String name, BString bName, Object value) {
        switch (name) {
            case "orderedStream":
            this.orderedStream = value;
            return;
            case "prevFunc":
            this.prevFunc = value;
            return;
            case "orderKeyFunc":
            this.orderKeyFunc = (FPValue) value;
            return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + name));
    }

    /**
     * Used by init to populate fields during construction without going through checkFieldUpdate.
     */
    public void setOnInitialization(BString name, Object value) {
        set(name.getValue(), name, value);
    }
}
