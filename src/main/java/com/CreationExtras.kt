/*
 * Holds an insertion-ordered map of extras whose equality, hash and text come from that map alone.
 */
package com

abstract class CreationExtras {
    val extras: LinkedHashMap<CreationExtrasKey<*>, Any?> = LinkedHashMap()

    abstract fun <T> get(key: CreationExtrasKey<T>): T?

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"

    /**
     * Answers null for every key, and equals any other instance whose extras map is empty, since
     * equals compares only the maps.
     */
    object Empty : CreationExtras() {
        override fun <T> get(key: CreationExtrasKey<T>): T? = null
    }

    interface CreationExtrasKey<T>

}
