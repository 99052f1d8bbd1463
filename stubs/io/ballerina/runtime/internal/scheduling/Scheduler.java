/* Stand-in for the runtime's scheduler: strands here run synchronously, so it schedules nothing. */
package io.ballerina.runtime.internal.scheduling;

public class Scheduler {
}
