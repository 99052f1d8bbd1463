/* Stand-in for the runtime's union type: a value belongs when it belongs to any member. */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

import java.util.Arrays;

public class BUnionType extends BType {
    public BUnionType(Type... memberTypes) {
        super("union", v -> Arrays.stream(memberTypes).anyMatch(t -> t.contains(v)));
    }
}
