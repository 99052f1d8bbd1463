package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;

/** Select stage of a query pipeline: its function writes the selected value under value. */
public class $value$_SelectFunction extends $value$_InputFunction {
    public $value$_SelectFunction(Type type) {
        // Adds no behaviour of its own to _InputFunction.
        super(type);
    }
}
