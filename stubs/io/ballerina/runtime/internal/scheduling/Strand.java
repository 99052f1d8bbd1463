/*
 * Stand-in for the runtime's strand. It runs synchronously and never yields; frames saved by a
 * resumable method are kept on a stack.
 */
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.async.StrandMetadata;

import java.util.ArrayDeque;
import java.util.Map;

public class Strand {
    public final ArrayDeque<Object> frames = new ArrayDeque<>();
    public int resumeIndex;
    public int functionInvocation;
    public boolean cancel;
    public final StrandMetadata metadata;

    public Strand(String name, StrandMetadata metadata, Scheduler scheduler, Strand parent,
                  Map<String, Object> properties, Object trxContext) {
        this.metadata = metadata;
    }

    /**
     * Always false; a runtime strand can yield.
     */
    public boolean isYielded() {
        return false;
    }
}
