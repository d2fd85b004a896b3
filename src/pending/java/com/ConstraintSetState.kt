/*
 * Keeps a keyed ConstraintObject as state, creates nested objects on demand, and gives equality
 * and hashing based on that state alone.
 */
package com

public abstract class ConstraintSetState(@Suppress("UNUSED_PARAMETER") flags: Int) {
    init {
        // Allocated but never kept.
        ArrayList<Any?>()
    }

    @JvmField
    val state: ConstraintObject = ConstraintObject(CharArray(0))

    @JvmField
    var generation = 0

    /**
     * helperIdStart is fixed at 1000 and helperId starts at the same value, so they differ only
     * after helperId is changed.
     */
    @JvmField
    val helperIdStart = 1000

    @JvmField
    var helperId = 1000

    constructor() : this(0)

    /**
     * Returns the value of the object with key `name`. If a value does not already exists, `name`
     * is saved with the default value: an empty object
     */
    public fun resolveObject(name: KeyedEntry): ConstraintObject {
        // The key is turned into a string, so distinct keys with equal string forms share one
        // entry.
        val resolvedKey = name.key.toString()
        val value = state.getOrNull(resolvedKey)
        // A missing entry, or one holding a non-object value, is overwritten with an empty object.
        // An existing value of another type is therefore replaced, not kept.
        if (value !is ConstraintObject) {
            state.put(resolvedKey, ConstraintObject(CharArray(0)))
        }
        // The entry is read again after the write, and an exception carrying the state is thrown
        // if it is still not an object.
        return state[resolvedKey].let {
            if (it !is ConstraintObject) {
                throw ConstraintException(
                    "no object found for key <$resolvedKey>, found [${it.typeName()}] : ${it}",
                    state
                )
            }
            it
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Only state is compared; generation, helperId and the concrete subclass are ignored,
            // and hashCode below uses the same field.
            other is ConstraintSetState -> state == other.state
            else -> false
        }
    }

    override fun hashCode(): Int = state.hashCode()
    data class HorizontalAnchor(
        val id: Any,
        val index: Int,
        val reference: ConstrainedIds
    )

    data class VerticalAnchor(
        val id: Any,
        val index: Int,
        val reference: ConstrainedIds
    )
}
