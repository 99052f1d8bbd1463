package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

/** _FilterFunction: not written yet. */
public class $value$_FilterFunction extends AbstractObjectValue implements BObject {
    public $value$_FilterFunction(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        throw new ErrorValue(StringUtils.fromString("_FilterFunction is not written yet"));
    }
}
