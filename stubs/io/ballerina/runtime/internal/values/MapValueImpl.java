/* Stand-in for the runtime's map and record values: entries in insertion order, and its type. */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;

import java.util.LinkedHashMap;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final Type type;
    private boolean frozen;

    public MapValueImpl(Type type) {
        this.type = type;
    }

    @Override
    public V put(K key, V value) {
        RefValue.checkUpdate(frozen);
        return super.put(key, value);
    }

    @Override
    public void freezeDirect() {
        frozen = true;
        RefValue.freeze(values());
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }
}
