/* Stand-in for the runtime's object type: an object belongs when its type names every method of this one. */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.values.BObject;

import java.util.List;

public class BObjectType extends BType {
    private final List<String> methods;

    public BObjectType(String name, String... methods) {
        super(name, v -> v instanceof BObject o && o.getType() instanceof BObjectType t
                && t.methods.containsAll(List.of(methods)));
        this.methods = List.of(methods);
    }
}
