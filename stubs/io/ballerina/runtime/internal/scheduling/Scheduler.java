package io.ballerina.runtime.internal.scheduling;

/** Stand-in for the runtime's scheduler: strands here run synchronously, so it schedules nothing. */
public class Scheduler {
}
