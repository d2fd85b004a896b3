/*
 * Two top-bar layouts. The first wraps a Material3 Scaffold around the caller's content, with a
 * TopBar on top. Back pops the navigation controller's stack, and only whether navigationIcon is
 * null decides if a back action exists. The content gets the scaffold's padding, both as its
 * TopBarScope receiver and as its argument. The second draws a plain 56dp row: a leading icon
 * button, the title, and a trailing icon button.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.pellaza.core.navigation2.Navigation
import dev.olshevski.navigation.reimagined.pop

/** Where a top-bar screen's content is drawn: [padding] keeps it below the bar. */
class TopBarScope(@JvmField val padding: PaddingValues)

/**
 * A titled screen whose top bar has [navigationIcon] (back: pops the screen) over [content].
 */
@Composable
fun AppTopBar(
    title: String,
    navigationIcon: AppIcon?,
    backgroundColor: Color,
    content: @Composable TopBarScope.(PaddingValues) -> Unit,
) {
    /**
     * The back lambda below captures this controller, so back pops the top entry of its stack.
     */
    val navController = Navigation.navController()
    /**
     * The content must apply the padding the scaffold passes it, or it is drawn under the bar.
     */
    Scaffold(
        topBar = {
            TopBar(
                title = title,
                onBackClicked = if (navigationIcon != null) ({ navController.pop() }) else null,
            )
        },
        containerColor = backgroundColor,
    ) { padding ->
        Box { TopBarScope(padding).content(padding) }
    }
}

/**
 * A top bar with a button at each end: [navigationIcon] (before the title) runs [onNavigationClick],
 * [actionIcon] (at the end) runs [onActionClick].
 */
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier,
    navigationIcon: Painter,
    onNavigationClick: () -> Unit,
    actionIcon: Painter,
    onActionClick: () -> Unit,
) {
    // The caller's modifier comes first, so the full width, 56dp height and 4dp side padding are
    // added after it.
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onNavigationClick) {
            // The spoken label stays "Back" whatever painter is passed.
            Icon(painter = navigationIcon, contentDescription = "Back", tint = AppTheme.colors.textPrimary)
        }
        // weight(1f) gives the title all the width the two buttons leave, which keeps the buttons
        // at the ends; a long title is cut to one line ending in an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        IconButton(onClick = onActionClick) {
            // The spoken label stays "Close" whatever painter is passed.
            Icon(painter = actionIcon, contentDescription = "Close", tint = AppTheme.colors.textPrimary)
        }
    }
}
