package io.ballerina.runtime.api.values;

/** Stand-in for an entry of a list constructor. */
public interface BListInitialValueEntry {
}
