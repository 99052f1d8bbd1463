package io.ballerina.runtime.internal;

/** Stand-in for the runtime's lock: strands here run one at a time, so it holds nothing. */
public class BLock {
}
