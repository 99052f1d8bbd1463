/* Stand-in for an entry of a list constructor. */
package io.ballerina.runtime.internal.values;

public class ListInitialValueEntry {
}
