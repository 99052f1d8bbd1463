/* Stand-in for the runtime's type: a named type that tells which values belong to it. */
package io.ballerina.runtime.api.types;

public interface Type {
    String getName();

    boolean contains(Object value);
}
