/*
 * Keeps every local as a public field, typed as the value it holds, such as a stream, array, map,
 * error or function value, so that code outside the class can save and restore them directly.
 */
package ballerina.lang_0046query._0.frames;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.StreamValue;

/** The locals of _OrderByFunction.process, saved when it yields and restored when it resumes. */
public class $frame$_OrderByFunction_process {
    public Object _1;
    public boolean _2;
    public Object _3;
    public BString _5;
    public MapValue _52;
    public ArrayValue _97;
    public StreamValue _99;
    public Object _114;
    public BObject _6;
    public FPValue _11;
    public Object _15;
    public ArrayValue _18;
    public BObject _21;
    public BObject _22;
    public Object _24;
    public Object _30;
    public MapValue _31;
    public ErrorValue _39;
    public MapValue _44;
    public ArrayValue _47;
    public Object _49;
    public Object _50;
    public ErrorValue _59;
    public ArrayValue _64;
    public Object _66;
    public Object _67;
    public ErrorValue _76;
    public ArrayValue _94;
    public StreamValue _102;
    public Object _107;
    public StreamValue _110;
    /**
     * The four fields below sit beside the locals; no code in this class sets them, so a new frame
     * starts with 0 in the ints and null in the strings.
     */
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
