/*
 * Value holder pairing a name with a boolean flag; equality and hashing use both fields, so e.g.
 * ("a", true) and ("a", false) are unequal and hash 1 apart.
 */
package com

class GateKeeper(@JvmField val name: String, @JvmField val value: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GateKeeper) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        // Multiplying the name hash by 31 before adding 0 or 1 keeps the flag from cancelling out
        // name differences.
        val result = name.hashCode() * 31
        return result + if (value) 1 else 0
    }

    override fun toString(): String {
        return "GateKeeper(name=" + name + ", value=" + value + ')'
    }
}
