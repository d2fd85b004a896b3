/*
 * Draws a pill-shaped chip with the screen state's title and an arrow icon, recomposed whenever
 * the owner's state flow emits. Tapping the chip calls the owner's reset. The expanded flag drives
 * both the fill colour and the arrow's direction.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.rotate

/**
 * A 100 percent corner radius turns each short side into a full semicircle.
 */
val pillShape = RoundedCornerShape(percent = 100)

@Composable
fun ExpandArrowButton(owner: ScreenStateOwner) {
    val state by owner.state.collectAsState()

    // The border uses the highlighted colour only while remaining is from 1 to 39 inclusive, so 0
    // or 40 gets the normal stroke.
    val stroke = if (state.remaining in 1..39) AppTheme.colors.strokeHighlighted else AppTheme.colors.stroke

    // Modifier order matters here. The outer 12 dp padding sits outside the border and is not
    // clickable. Clipping before clickable keeps the ripple inside the pill, and the later
    // paddings are inner space around the content.
    Row(modifier = Modifier
        .padding(vertical = 12.dp)
        .border(width = 1.dp, color = stroke, shape = pillShape)
        .clip(shape = pillShape)
        .background(
            color = if (state.expanded) AppTheme.colors.backgroundSelected else ColorUtils.Transparent,
            shape = pillShape
        )
        .clickable(onClick = owner::reset)
        .padding(vertical = 2.dp)
        .padding(start = 10.dp, end = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.title,
            style = AppTheme.typography.chipTitle
        )

        Spacer(modifier = Modifier.width(2.dp))

        Icon(
            modifier = Modifier
                .size(16.dp)
                .rotate(if (state.expanded) 180f else 0.0f),
            imageVector = ExpandArrowIcons.KeyboardArrowDown,
            contentDescription = null,
        )
    }
}
