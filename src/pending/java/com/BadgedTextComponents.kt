/*
 * Composables for tab labels. `badgeRow` draws a selectable tab with a text label and an optional
 * numeric badge. `badgedToggle` binds that tab to a pager page, so it shows as checked on the
 * current page and scrolls to its page when tapped.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun badgedToggle(
    text: String,
    state: TabPagerState,
    index: Int,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    // The scroll is launched in `scope` so the click handler returns at once; the default
    // remembered scope is cancelled when this composable leaves the composition.
    badgeRow(
        text = text,
        checked = state.currentPage == index,
        onClick = { scope.launch { state.animateScrollToPage(index) } },
        badge = null
    )
}

@Composable
fun badgeRow(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
    badge: Int? = null
) {
    SelectableTab(
        checked,
        { onClick() },
        Modifier.padding(start = 16.dp, bottom = 4.dp),
        false,
        AppTheme.colors.accent,
        AppTheme.colors.textPrimary
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text, style = AppTheme.typography.tabLabel)
            // A null badge, the default, draws only the label; zero is not null, so a badge
            // showing "0" is still drawn.
            if (badge != null) {
                Text(
                    badge.toString(),
                    Modifier
                        .padding(start = 4.dp)
                        .clip(BadgeShape)
                        .background(AppTheme.colors.badgeBackground)
                        .padding(horizontal = 6.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.badgeLabel
                )
            }
        }
    }
}
