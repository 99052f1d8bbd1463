/*
 * Maps an error type name to a new ErrorValue built from the matching type reference in
 * $_typeref_type_constants, together with the given message, cause and details. createErrorValue
 * only forwards to createErrorValue0.
 */
package ballerina.lang_0046query._0.creators;

import ballerina.lang_0046query._0.constants.$_typeref_type_constants;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

public class $_errors {
    public static BError createErrorValue(String name, BString message, BError cause, Object details) {
        return createErrorValue0(name, message, cause, details);
    }

    public static BError createErrorValue0(String name, BString message, BError cause, Object details) {
        // Matching uses String.equals, so it is exact and case-sensitive. A null name throws
        // NullPointerException from the switch itself, and any other name falls through to the
        // thrown error below.
        switch (name) {
            case "ErrorType":
                return new ErrorValue($_typeref_type_constants.$typeRefType$ErrorType, message, cause, details);
            case "CompleteEarlyError":
                return new ErrorValue($_typeref_type_constants.$typeRefType$CompleteEarlyError, message, cause, details);
            case "Error":
                return new ErrorValue($_typeref_type_constants.$typeRefType$Error, message, cause, details);
        }
        // The unknown-name error is thrown, not returned. For example, "Foo" throws with the
        // message "No such error: Foo".
        throw new ErrorValue(StringUtils.fromString("No such error: " + name));
    }
}
