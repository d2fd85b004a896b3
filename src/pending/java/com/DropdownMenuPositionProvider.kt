/*
 * Places a dropdown popup next to its anchor. For each axis it tries a fixed list of
 * anchor-relative candidate positions, keeps the first that fits in the window, and falls back to
 * a window-edge position. It then reports the chosen bounds through onPositionCalculated and
 * returns them. All candidates are built once from the density-converted content offset and menu
 * margin, so calculatePosition only reads them.
 */
package com

class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: DensityScope,
    val onPositionCalculated: PositionCallback
) : PopupPositioner {

    /**
     * This is converted once with density; the y fit test keeps this many pixels free at the top
     * and bottom of the window.
     */
    val verticalMargin: Int = with(density) { MenuVerticalMargin.dpToIntPx() }

    val contentOffsetX = with(density) { contentOffset.x.dpToIntPx() }
    val contentOffsetY = with(density) { contentOffset.y.dpToIntPx() }

    val verticalAlignmentTop =
        AnchorHorizontalPosition(
            ColorBoundsProvider.Presets.horizontalStart,
            ColorBoundsProvider.Presets.horizontalStart,
            contentOffsetX
        )
    val verticalAlignmentBottom =
        AnchorHorizontalPosition(
            ColorBoundsProvider.Presets.horizontalEnd,
            ColorBoundsProvider.Presets.horizontalEnd,
            contentOffsetX
        )
    val horizontalAlignmentLeft =
        WindowHorizontalPosition(
            WindowEdges.left
        )
    val horizontalAlignmentRight =
        WindowHorizontalPosition(
            WindowEdges.right
        )
    val horizontalPositionStart =
        AnchorVerticalPosition(
            ColorBoundsProvider.Presets.verticalTop,
            ColorBoundsProvider.Presets.verticalBottom,
            contentOffsetY
        )

    val horizontalPositionEnd =
        AnchorVerticalPosition(
            ColorBoundsProvider.Presets.verticalBottom,
            ColorBoundsProvider.Presets.verticalTop,
            contentOffsetY
        )

    val horizontalPositionCenter =
        AnchorVerticalPosition(
            ColorBoundsProvider.Presets.verticalCenter,
            ColorBoundsProvider.Presets.verticalTop,
            contentOffsetY
        )

    val verticalPositionTop =
        WindowVerticalPosition(
            ColorBoundsProvider.Presets.verticalTop,
            verticalMargin
        )
    val verticalPositionBottom =
        WindowVerticalPosition(
            ColorBoundsProvider.Presets.verticalBottom,
            verticalMargin
        )

    // Positions and sizes are packed as (high 32 bits, low 32 bits).
    override fun calculatePosition(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: LayoutDirectionType,
        popupContentSize: Long
    ): Long {

        // The fallback x follows the anchor's side: an anchor centred at 300 in a 1080-wide window
        // uses the left edge, and one centred at 700 uses the right.
        val verticalAlignment =
            if ((anchorBounds.center() shr 32).toInt() < (windowSize shr 32).toInt() / 2) {
                horizontalAlignmentLeft
            } else {
                horizontalAlignmentRight
            }
        var x = 0
        val xCandidates = listOf(
            verticalAlignmentTop,
            verticalAlignmentBottom,
            verticalAlignment
        )
        for (i in xCandidates.indices) {
            x = xCandidates[i].position(
                anchorBounds = anchorBounds,
                windowSize = windowSize,
                popupContentSize = (popupContentSize shr 32).toInt(),
                layoutDirection = layoutDirection
            )
            // A candidate fits when the popup lies between 0 and the window width. For example, x
            // 900 with width 300 in a 1080-wide window fails (1200 > 1080), so the next candidate
            // is tried. The last candidate is kept even if it does not fit.
            if (i == xCandidates.size - 1 ||
                x >= 0 && x + (popupContentSize shr 32).toInt() <= (windowSize shr 32).toInt()
            ) break
        }

        // The y fallback likewise picks top or bottom by whether the anchor's centre lies above
        // half the window height.
        val horizontalAlignment =
            if ((anchorBounds.center() and 0xffffffffL).toInt() < (windowSize and 0xffffffffL).toInt() / 2) {
                verticalPositionTop
            } else {
                verticalPositionBottom
            }
        var y = 0
        val yCandidates = listOf(
            horizontalPositionStart,
            horizontalPositionEnd,
            horizontalPositionCenter,
            horizontalAlignment
        )
        for (i in yCandidates.indices) {
            y = yCandidates[i].position(
                anchorBounds = anchorBounds,
                windowSize = windowSize,
                popupContentSize = (popupContentSize and 0xffffffffL).toInt()
            )
            // Here the margin is applied on both sides: with height 2000, margin 48 and popup
            // height 500, y 1600 fails because 2100 > 1952.
            if (i == yCandidates.size - 1 ||
                y >= verticalMargin &&
                y + (popupContentSize and 0xffffffffL).toInt() <= (windowSize and 0xffffffffL).toInt() - verticalMargin
            ) break
        }

        val t = CompatUtils.packInts(x, y)
        // The callback receives the anchor and the bounds built from the result and the popup
        // size, and then the same value is returned.
        onPositionCalculated(anchorBounds, ComposerUpdater.boundsOf(t, popupContentSize))
        return t
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    /**
     * Mixes the same four values that equals compares, so equal providers hash alike.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, verticalMargin=$verticalMargin, onPositionCalculated=$onPositionCalculated)"
    }
}
