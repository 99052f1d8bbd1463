package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BListInitialValueEntry;

/** Stand-in for an entry of a list constructor. */
public class ListInitialValueEntry implements BListInitialValueEntry {
}
