/* Stand-in for the runtime's named error type: an error belongs when its type is this one. */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.internal.values.ErrorValue;

public class BErrorType extends BType {
    public BErrorType(String name) {
        super(name, v -> v instanceof ErrorValue e && e.getType().getName().equals(name));
    }
}
