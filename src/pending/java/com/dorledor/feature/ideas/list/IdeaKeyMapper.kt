/*
 * Returns title() of the IdeaListModel.Chip at an index; an element of any other type fails the
 * cast and throws.
 */
package com.dorledor.feature.ideas.list

import com.ChipKeyLambda
import com.IdeaListModel

class IdeaKeyMapper(
    keySelector: ChipKeyLambda,
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return (items[index] as IdeaListModel.Chip).title()
    }
}
