package ballerina.lang_0046query._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

/** _OnConflictFunction: not written yet. */
public class $value$_OnConflictFunction extends AbstractObjectValue implements BObject {
    public $value$_OnConflictFunction(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        throw new ErrorValue(StringUtils.fromString("_OnConflictFunction is not written yet"));
    }
}
