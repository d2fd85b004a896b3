/*
 * Specializes the base composed map so that its third type parameter equals the value type.
 */
package com;

public final class ComposedMap<K, V> extends BaseComposedMap<K, V, V> {

    public ComposedMap(MapConfig config, MapSlot[] slots) {
        super(config, slots);
    }
}
