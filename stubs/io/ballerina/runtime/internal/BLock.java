/* Stand-in for the runtime's lock: strands here run one at a time, so it holds nothing. */
package io.ballerina.runtime.internal;

public class BLock {
}
