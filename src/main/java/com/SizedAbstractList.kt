/*
 * Base mutable list whose size always comes from itemCount; subclasses supply the count, get and
 * removeAt.
 */
package com

abstract class SizedAbstractList<E> : java.util.AbstractList<E>, MutableList<E> {
    constructor() : super()

    constructor(ignored: Int) : super()

    final override val size: Int get() = itemCount()

    abstract fun itemCount(): Int
    abstract override fun removeAt(index: Int): E
}
