package ballerina.lang_0046query._0.frames;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;

/** The locals of _OrderByFunction.reset, saved when it yields and restored when it resumes. */
public class $frame$_OrderByFunction_reset {
    /**
     * Each field keeps one local of reset across a yield.
     */
    public Object _1;
    public Object _3;
    public BString _5;
    public boolean _10;
    public BObject _12;
    public Object _6;
    /**
     * Kept with the locals so a resumed call goes on from where it yielded.
     */
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
