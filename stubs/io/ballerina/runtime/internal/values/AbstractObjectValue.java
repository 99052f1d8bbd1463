/*
 * Stand-in for the runtime's object value: its type and its fields by name. A frozen object
 * refuses every field update; setOnInitialization writes without that check.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractObjectValue implements BObject, RefValue {
    private final Type type;
    private final Map<BString, Object> fields = new HashMap<>();
    private boolean frozen;

    public AbstractObjectValue(Type type) {
        this.type = type;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public Object get(BString name) {
        return fields.get(name);
    }

    @Override
    public void set(BString name, Object value) {
        checkFieldUpdate(name.getValue(), value);
        fields.put(name, value);
    }

    public void setOnInitialization(BString name, Object value) {
        fields.put(name, value);
    }

    protected void checkFieldUpdate(String fieldName, Object value) {
        // Only frozen counts; the runtime also checks the field's type.
        RefValue.checkUpdate(frozen);
    }

    @Override
    public void freezeDirect() {
        frozen = true;
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }
}
