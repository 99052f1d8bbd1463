/* Stand-in for the runtime's XML sequence: its items in order. */
package io.ballerina.runtime.internal.values;

import java.util.List;

public class XmlSequence implements RefValue {
    private final List<Object> children;
    private boolean frozen;

    public XmlSequence(List<Object> children) {
        this.children = children;
    }

    public List<Object> getChildrenList() {
        return children;
    }

    @Override
    public void freezeDirect() {
        // Unlike the runtime, this stub leaves children unfrozen.
        frozen = true;
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }
}
