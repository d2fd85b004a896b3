/*
 * Its companion builds an IteratorBuilder whose first step is the given block, started
 * unintercepted with the builder as both receiver and completion.
 */
package com

open class StateProducer {

    constructor()

    constructor(value: Int)

    companion object {

        @JvmStatic
        fun buildIterator(block: Function2<Any?, Any?, Any?>): IteratorBuilder<Any?> {
            val builder = IteratorBuilder<Any?>(0)
            builder.nextStep = CoroutineStarts.createUnintercepted(builder, builder, block)
            return builder
        }
    }
}
