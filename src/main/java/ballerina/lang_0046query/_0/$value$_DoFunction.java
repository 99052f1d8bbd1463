package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;

/** Do (query action) stage of a query pipeline. */
public class $value$_DoFunction extends $value$_InputFunction {
    /**
     * Inherits process: runs the function on each frame and passes the frame on.
     */
    public $value$_DoFunction(Type type) {
        super(type);
    }
}
