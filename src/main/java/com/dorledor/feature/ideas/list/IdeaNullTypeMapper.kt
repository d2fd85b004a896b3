/*
 * Returns null for every index, after reading items at that index, which throws when the index is
 * out of range.
 */
package com.dorledor.feature.ideas.list

class IdeaNullTypeMapper(
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
