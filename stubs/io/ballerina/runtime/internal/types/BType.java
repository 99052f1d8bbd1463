/* Stand-in for the runtime's types: a name, and the test that tells which values belong. */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

import java.util.function.Predicate;

public class BType implements Type {
    private final String name;
    private final Predicate<Object> test;

    public BType(String name, Predicate<Object> test) {
        this.name = name;
        this.test = test;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean contains(Object value) {
        return test.test(value);
    }
}
