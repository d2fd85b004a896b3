/*
 * Returns the id of the IdeaFilter at an index; an element of any other type fails the cast and
 * throws.
 */
package com.dorledor.feature.ideas.list

import com.IdeaFilter
import com.IdeaKeyLambda

class IdeaIdMapper(
    keySelector: IdeaKeyLambda,
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return (items[index] as IdeaFilter).id
    }
}
