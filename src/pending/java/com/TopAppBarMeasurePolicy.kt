/*
 * Measures and places three top-bar children identified by layoutId: a navigation icon, a title
 * and action icons. The icons are measured first, and the title gets only the width they leave
 * free. The bar's height is maxHeight adjusted by the titleFraction offset. The navigation icon is
 * placed at the start, the actions at the end, and the title between them according to the two
 * arrangements.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt

class TopAppBarMeasurePolicy(
    private val titleFraction: TitleFraction,
    private val horizontalAlignment: Arrangement.Horizontal,
    private val verticalAlignment: Arrangement.Vertical,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws NoSuchElementException if no child has this layoutId. The same applies to
        // the action icons and the title, so all three children must be present.
        val navigationIcon = measurables.first ({ it.layoutId == "navigationIcon" })
        
        // Measure navigation icon
        val minSmallConstraints = constraints.copy(minWidth = 0)
        val navigationIconPlaceable = navigationIcon.measure(minSmallConstraints)
        
        val actionIcons = measurables.first ({ it.layoutId == "actionIcons" })
        
        // Measure action icons
        val actionsConstraints = constraints.copy(minWidth = 0)
        val actionIconsPlaceable = actionIcons.measure(actionsConstraints)

        // Calculate available width for title
        val iconsWidth = if (constraints.maxWidth == Int.MAX_VALUE) {
            constraints.maxWidth
        } else {
            val width = constraints.maxWidth - navigationIconPlaceable.width - actionIconsPlaceable.width
            if (width < 0) 0 else width
        }

        val title = measurables.first { it.layoutId == "title" }
        val titleConstraints = constraints.copy(minWidth = 0, maxWidth = iconsWidth)
        val titlePlaceable = title.measure(titleConstraints)

        val iconsHeight = if (titlePlaceable[LastBaseline] != Int.MIN_VALUE) titlePlaceable[LastBaseline] else 0
        val titleHeightTopWindowInsets = titleFraction.heightOffset()

        // The rounded offset is added to maxHeight, and a NaN offset is skipped. Example:
        // maxHeight 200 with offset -56.4 gives 144.
        val layoutHeight = if (constraints.maxHeight == Int.MAX_VALUE) {
            constraints.maxHeight
        } else {
            if (titleHeightTopWindowInsets.isNaN()) {
                constraints.maxHeight
            } else {
                titleHeightTopWindowInsets.roundToInt() + constraints.maxHeight
            }
        }

        val layoutWidth = constraints.maxWidth
        
        return layout(layoutWidth, layoutHeight, emptyMap()) {
            val iconVerticalPositioning =
                (layoutHeight - navigationIconPlaceable.height) / 2
            navigationIconPlaceable.placeRelative(0, iconVerticalPositioning)
            
            val titleHorizontalPosition = when {
                horizontalAlignment == Arrangement.Center -> {
                    // The title is first centred on the full width and then pushed out of either
                    // icon. Example: width 400, nav 48, actions 96, title 240 gives pos 80; the
                    // title end of 320 passes the limit of 304, so the title shifts to 64.
                    val pos = (constraints.maxWidth - titlePlaceable.width) / 2
                    when {
                        // If the title's starting position covers the navigation icon
                        pos < navigationIconPlaceable.width -> pos + (navigationIconPlaceable.width - pos)
                        // If the title goes beyond the actionIcon
                        pos + titlePlaceable.width > constraints.maxWidth - actionIconsPlaceable.width ->
                            pos + (constraints.maxWidth - actionIconsPlaceable.width - (pos + titlePlaceable.width))
                        else -> pos
                    }
                }

                // Places the title flush against the action icons. Example: 400 minus 200 minus 96
                // gives 104.
                horizontalAlignment == Arrangement.End ->
                    constraints.maxWidth - titlePlaceable.width - actionIconsPlaceable.width

                else ->
                    max(FundsScaffold.titleInset.roundToPx(), navigationIconPlaceable.width)
            }

            val titleVerticalPosition = when {
                // Center and Bottom are measured against the final layoutHeight, and any other
                // arrangement places the title at the top.
                verticalAlignment == Arrangement.Center -> (layoutHeight - titlePlaceable.height) / 2
                verticalAlignment == Arrangement.Bottom -> layoutHeight - titlePlaceable.height
                else -> 0
            }

            titlePlaceable.placeRelative(titleHorizontalPosition, titleVerticalPosition)
            
            actionIconsPlaceable.placeRelative(
                x = constraints.maxWidth - actionIconsPlaceable.width,
                y = (layoutHeight - actionIconsPlaceable.height) / 2
            )
        }
    }
}
