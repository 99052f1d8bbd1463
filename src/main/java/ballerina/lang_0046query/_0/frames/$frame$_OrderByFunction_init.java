package ballerina.lang_0046query._0.frames;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.FPValue;

/** The locals of _OrderByFunction.init, saved when it yields and restored when it resumes. */
public class $frame$_OrderByFunction_init {
    /**
     * Each field keeps one local of init across a yield.
     */
    public Object _1;
    public FPValue _2;
    public BString _5;
    public Object _7;
    /**
     * Kept with the locals so a resumed call goes on from where it yielded.
     */
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
