/* Stand-in for the runtime's object value: methods are called by name, fields read by name. */
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;

public interface BObject {
    Object call(Strand strand, String name, Object... args);

    Object get(BString name);

    void set(BString name, Object value);

    Type getType();
}
