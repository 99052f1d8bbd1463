/* Stand-in for the runtime's reference values: they can be frozen, after which no update is allowed. */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.utils.StringUtils;

import java.util.Collection;

public interface RefValue {
    /** Freezes this value and everything it holds. */
    void freezeDirect();

    boolean isFrozen();

    static void freeze(Collection<?> members) {
        members.forEach(m -> {
            if (m instanceof RefValue r) {
                r.freezeDirect();
            }
        });
    }

    static void checkUpdate(boolean frozen) {
        if (frozen) {
            throw new ErrorValue(StringUtils.fromString("modification not allowed on readonly value"));
        }
    }
}
