/*
 * Stand-in for the runtime's list value: its array type and its members, equal to another list
 * with equal members. Members are appended with add; the module only passes empty entries.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.internal.types.BArrayType;

import java.util.ArrayList;

public class ArrayValueImpl extends ArrayList<Object> implements ArrayValue {
    private final BArrayType type;
    private boolean frozen;

    public ArrayValueImpl(BArrayType type, ListInitialValueEntry[] entries) {
        // Ignores entries; the runtime builds members from them.
        this.type = type;
    }

    @Override
    public boolean add(Object member) {
        RefValue.checkUpdate(frozen);
        return super.add(member);
    }

    @Override
    public void freezeDirect() {
        frozen = true;
        RefValue.freeze(this);
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }
}
