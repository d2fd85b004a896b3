/*
 * Collection base whose size is always computed by the subclass through computeSize.
 */
package com

import java.util.AbstractCollection

abstract class SizedCollection<E> : AbstractCollection<E>(), Collection<E> {
    final override val size: Int get() = this.computeSize()
    abstract fun computeSize(): Int
}
