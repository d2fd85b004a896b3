/*
 * Shows title and description pairs in which at most one item is open. The list keeps the open
 * index in one remembered int state. It gives each item an expanded flag and a toggle callback.
 * Each item turns its chevron and shows or hides its description, both over 500 ms.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import kotlin.Pair
import kotlin.Unit

@Composable
fun ExpandableList(items: StableList<Pair<String, String>>) {
    // A value of -1 means no item is open. Because only one index is stored, opening one item
    // closes any other; for example, tapping item 2 while item 0 is open sets the state to 2.
    val eventFeedbackState = remember { mutableIntStateOf(-1) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEachIndexed { index, pair ->
            val title = pair.first
            val description = pair.second
            val expanded = eventFeedbackState.intValue == index
            ExpandableItem(
                title,
                description,
                expanded
            ) { if (eventFeedbackState.intValue == index) eventFeedbackState.intValue = -1 else eventFeedbackState.intValue = index }
        }
    }
}

@Composable
fun ExpandableItem(
    title: String,
    description: String,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // Turns the chevron to -180 degrees when the item opens and back to 0 when it closes. The 500
    // ms matches the expand and shrink animations below.
    val angle: Float by animateFloatAsState(
        targetValue = if (expanded) -180f else 0f,
        animationSpec = tween(durationMillis = 500)
    )
    Column(
        Modifier
            .border(1.dp, color = AppTheme.colors.Theme_Hairline, shape = RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(onClick = onClick)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.Subheading1,
                text = title,
                color = AppTheme.colors.Theme_PrimaryText
            )
            // The content description is null because the title text already names the row.
            Icon(
                modifier = Modifier.size(24.dp).rotate(angle),
                painter = AppIcons.ChevronSmallDown.painter(),
                contentDescription = null
            )
        }
        // The description expands and fades in when it opens, and shrinks and fades out when it
        // closes. Only the size change uses the 500 ms tween; the fades use their default spec.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(
                animationSpec = tween(durationMillis = 500),
            ) + fadeIn(),
            exit = shrinkVertically(
                animationSpec = tween(durationMillis = 500)
            ) + fadeOut()
        ) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                style = AppTheme.typography.Body1,
                text = description,
                color = AppTheme.colors.Theme_PrimaryText
            )
        }
    }
}
