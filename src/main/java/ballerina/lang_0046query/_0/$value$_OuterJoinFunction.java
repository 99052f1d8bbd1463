package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;

/** Outer join stage of a query pipeline: an inner join that is given a nil frame. */
public class $value$_OuterJoinFunction extends $value$_InnerJoinFunction {
    public $value$_OuterJoinFunction(Type type) {
        // Adds no behaviour of its own to the inner join.
        super(type);
    }
}
