/* Stand-in for an entry of a list constructor. */
package io.ballerina.runtime.api.values;

public interface BListInitialValueEntry {
}
