/* Stand-in for the runtime's error value, which is thrown as a panic and returned as a value. */
package io.ballerina.runtime.api.values;

public abstract class BError extends RuntimeException {
    protected BError(String message, Throwable cause) {
        super(message, cause);
    }
}
