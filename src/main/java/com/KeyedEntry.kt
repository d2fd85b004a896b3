/*
 * Entries compare and hash by key alone, so the mutable cache never affects equality or lookups.
 */
package com

import java.util.LinkedHashMap

internal abstract class KeyedEntry(open val key: Any) {
	val cache: LinkedHashMap<Any, Any> = LinkedHashMap()

	final override fun equals(other: Any?): Boolean = this === other || other is KeyedEntry && key == other.key

	final override fun hashCode(): Int = key.hashCode()
}
