/* Stand-in for the runtime's predefined types: only those that the module names. */
package io.ballerina.runtime.api;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.types.BType;

public class PredefinedTypes {
    public static final Type TYPE_NULL = new BType("()", v -> v == null);
    /** Every value but an error, nil included. */
    public static final Type TYPE_ANY = new BType("any", v -> !(v instanceof BError));
    public static final Type TYPE_ERROR = new BType("error", v -> v instanceof BError);
}
