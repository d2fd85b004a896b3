/*
 * A no-argument action that passes the chip it was built with to onClick.
 */
package com.dorledor.feature.ideas.list

import com.IdeaListModel

class IdeaItemClickAction(
    val onClick: Function1<IdeaListModel.Chip, Unit>,
    val item: IdeaListModel.Chip
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(item)
    }
}
