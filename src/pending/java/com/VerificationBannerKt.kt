/*
 * Composable header bar that has an optional clickable action icon at its start edge. Its title
 * and message fade in once the scroll offset reaches `visibilityOffset` converted to pixels, and
 * fade out again when the offset drops back below it.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerificationBanner(
    title: String,
    message: String,
    scrollState: BannerScrollState,
    visibilityOffset: Dp = 60.dp,
    onClick: () -> Unit,
    hideAction: Boolean,
) {
    // The 44dp minimum keeps the bar's height when both the icon and the text are hidden.
    Box(modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp)) {
        if (!hideAction) {
            // The 4dp padding sits outside the circular clip and the click handling, while the 8dp
            // padding sits inside them, so the touch area and ripple form a circle 8dp larger than
            // the icon on each side.
            IconSet.actionIcon.Draw(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 4.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onClick)
                    .padding(8.dp)
            )
        }
        // Example: 60.dp at density 2.0 gives 120f pixels.
        val offsetPx = with(LocalDensity.current) { visibilityOffset.toPx() }
        // The banner content is shown once the scroll position passes the offset
        val isVisible by remember { derivedStateOf { scrollState.offset >= offsetPx } }
        AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
            Column {
                BasicText(text = title)
                BasicText(text = message)
            }
        }
    }
}
