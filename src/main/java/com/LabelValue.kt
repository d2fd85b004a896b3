/*
 * Holds a key and a display label; equality and hashing use both fields, while toString shows only
 * the label.
 */
package com

class LabelValue(val key:String,val label:String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelValue) return false
        if (key != other.key) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        val k = key.hashCode() * 31
        return label.hashCode() + k
    }

    override fun toString(): String {
        return label
    }
}
