/* Stand-in for the runtime's list value. */
package io.ballerina.runtime.internal.values;

import java.util.List;

public interface ArrayValue extends List<Object>, RefValue {
}
