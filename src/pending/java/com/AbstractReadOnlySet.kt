/*
 * Gives read-only sets Set equality and an order-free hash: the sum of element hashes, with null
 * counting as 0. iterator throws, so a subclass must override it before hashCode can run.
 */
package com

/**
 * Base class for read-only sets with [Set] equality and hash code.
 */
public abstract class AbstractReadOnlySet<E> : AbstractCollectionBase<E>, Set<E> {

    /**
     * Both constructors call super(0).
     */
    public constructor() : super(0)

    public constructor(i: Int) : super(0)

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        if (size != other.size) return false
        return containsAll(other as Collection<E>)
    }

    override fun hashCode(): Int {
        var result = 0
        for (element in this) {
            result += element?.hashCode() ?: 0
        }
        return result
    }

    override fun iterator(): Iterator<E> {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    public companion object
}
