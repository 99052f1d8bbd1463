/* Stand-in for an entry of a list constructor. */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BListInitialValueEntry;

public class ListInitialValueEntry implements BListInitialValueEntry {
}
