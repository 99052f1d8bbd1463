package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;

/** Let stage of a query pipeline. */
public class $value$_LetFunction extends $value$_InputFunction {
    /**
     * Inherits process: runs the function on each frame and passes the frame on.
     */
    public $value$_LetFunction(Type type) {
        super(type);
    }
}
