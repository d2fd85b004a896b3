/*
 * Holds a key and value as a Map.Entry whose equality, hash and "key=value" text follow that
 * contract, so it compares equal to entries from other maps.
 */
package com

open class KeyValueEntry<K, V>(final override val key: K, override val value: V) :
    Map.Entry<K, V> {
    /**
     * A null key or value counts as hash 0.
     */
    final override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    final override fun toString(): String = "$key=$value"
}
