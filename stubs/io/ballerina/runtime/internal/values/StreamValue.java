/*
 * Stand-in for the runtime's stream value: its type and the iterator object whose next gives
 * {value: v}, nil at the end, or an error.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.types.BStreamType;

public class StreamValue {
    private final BStreamType type;
    private final BObject iteratorObj;

    public StreamValue(BStreamType type, BObject iteratorObj) {
        this.type = type;
        this.iteratorObj = iteratorObj;
    }

    public BObject getIteratorObj() {
        return iteratorObj;
    }
}
