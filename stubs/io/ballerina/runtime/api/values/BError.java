package io.ballerina.runtime.api.values;

/** Stand-in for the runtime's error value, which is thrown as a panic and returned as a value. */
public abstract class BError extends RuntimeException {
    protected BError(String message, Throwable cause) {
        super(message, cause);
    }
}
