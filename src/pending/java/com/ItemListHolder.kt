/*
 * Holds a list of items, an optional mutable selection and an optional string callback, with
 * equality and hashing over those three but not over the serial.
 */
package com

import org.jetbrains.annotations.NotNull

class ItemListHolder @JvmOverloads constructor(
    @NotNull
    val items: List<ListItem>,
    var selection: BoundingBox? = null,
    val callback: ((String) -> Unit)?
) {
    /**
     * Each instance takes the next value of a shared counter when constructed, so two equal
     * holders still carry different serials.
     */
    val serial = IdCounter.counter.addAndGet(1)

    // The callback is compared by reference; the serial is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemListHolder) return false
        if (items != other.items) return false
        if (selection != other.selection) return false
        return callback === other.callback
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (selection?.hashCode() ?: 0)
        // Equal holders share the same callback object, so its own hashCode keeps hashing
        // consistent with the reference check in equals.
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    class Builder
}
