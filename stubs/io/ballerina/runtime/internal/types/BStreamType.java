/* Stand-in for the runtime's stream type: streams belong by kind. */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.StreamValue;

public class BStreamType extends BType {
    public BStreamType(Type constraint, Type completionType) {
        // Ignores both types; the runtime checks them.
        super("stream", v -> v instanceof StreamValue);
    }
}
