/*
 * Produces a value by running the stored compute lambda with the given ValueMap as its receiver.
 */
package com

internal data class ComputedValueHolder<T>(
    val compute: ValueBuilderFactory.() -> T,
) : ValueProvider<T> {
    override fun provide(builder: ValueMap): T = builder.compute()
}
