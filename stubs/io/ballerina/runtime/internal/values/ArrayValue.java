package io.ballerina.runtime.internal.values;

import java.util.List;

/** Stand-in for the runtime's list value. */
public interface ArrayValue extends List<Object>, RefValue {
}
