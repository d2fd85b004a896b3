package com

/**
 * Clears observations of a scope for entries whose recorded token no longer matches. It does this
 * only when scope.e equals token and instances is the same map as scope.f. It walks the map's
 * metadata words, and for each used slot whose value differs from token it removes the scope's
 * observation. For a DerivedValue it also drops the derived-state entry once nothing observes it,
 * and removes it from scope.g. The entry is removed from instances last.
 */
internal class RemoveInvalidatedScopes(
    val scope: androidx.compose.runtime.ScopeUpdateScope,
    val token: Int,
    val instances: ObjectIntScatterMap
) : Function1<ObservedComposition, Unit> {
    override fun invoke(composition: ObservedComposition) {
        val scope = scope
        if (scope.e == token) {
            val instances = instances
            if (instances == scope.f && composition is ObservedCompositionImpl) {
                val metadata = instances.metadata
                val lastIndex = metadata.size - 2

                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Each metadata word holds 8 control bytes; a byte below 0x80 marks a used slot.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // Every word before the last scans 8 slots, and the last word scans 7:
                            // with i below lastIndex, (i - lastIndex).inv() is non-negative and
                            // shifts to 0, while at i == lastIndex it is -1 and shifts to 1.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val instance = instances.keys[index]
                                    val shouldRemove = instances.values[index] != token
                                    if (shouldRemove) {
                                        ObservationMaps.removeScope(composition.observations, instance, scope)
                                        if (instance is DerivedValue) {
                                            // The derived-state entry is kept while any other
                                            // scope still observes this instance.
                                            if (!composition.observations.contains(instance)) {
                                                ObservationMaps.removeKey(composition.derivedStates, instance)
                                            }
                                            val dependencies = scope.g
                                            if (dependencies != null) {
                                                dependencies.remove(instance)
                                            }
                                        }
                                    }
                                    // The map entry is removed only after the observation cleanup
                                    // above has read its key.
                                    if (shouldRemove) {
                                        instances.removeValueAt(index)
                                    }
                                }
                                // Shifting brings the next slot's control byte into the low 8
                                // bits.
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i = i + 1
                    }
                }
            }
        }
    }
}
