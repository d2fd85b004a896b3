/*
 * Models a selection by two anchors and whether its handles crossed.
 */
package com

internal data class Selection(
    val start: AnchorInfo,
    val end: AnchorInfo,
    val handlesCrossed: Boolean
) {
    data class AnchorInfo(
        val direction: AnchorDirection,
        val offset: Int,
        val selectableId: Long
    )
}
