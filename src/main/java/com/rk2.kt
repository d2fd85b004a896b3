/*
 * Abstract class whose nested key type a is named by a string.
 */
package com

abstract class rk2 {
    abstract fun <T> b(key: a<T>): T
    abstract fun a(): Map<a<*>, Any>

    /**
     * Equality and hash use only the string, so a<Int>("x") equals a<String>("x").
     */
    class a<T>(val a: String) {
        override fun hashCode() =
            a.hashCode()

        override fun equals(other: Any?) =
            if (other is a<*>) a == other.a
            else false

        override fun toString() =
            a
    }

    class b<T>
}
