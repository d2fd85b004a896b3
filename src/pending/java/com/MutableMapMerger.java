/*
 * Merges the entries of one FreezableMap into another without changing a frozen input. If other is
 * empty, target is returned unchanged. A target that is not mutable is replaced by a new map,
 * copied from target when target has entries, before other's entries are added.
 */
package com;

public final class MutableMapMerger {
    public static final FreezableMap mergeMaps(Object obj, Object obj2) {
        FreezableMap target = (FreezableMap) obj;
        FreezableMap other = (FreezableMap) obj2;
        if (other.isEmpty()) {
            return target;
        }
        if (!target.mutable) {
            if (target.isEmpty()) {
                target = new FreezableMap();
            } else {
                target = new FreezableMap(target);
                target.mutable = true;
            }
        }
        target.ensureMutable();
        if (!other.isEmpty()) {
            target.putAll(other);
        }
        return target;
    }
}
