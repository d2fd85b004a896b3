/*
 * Lays out a screen's top bar as a 56dp row, centred vertically, with an optional back button
 * before a one-line title in the theme's subtitle style.
 */
package com

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** A screen's top bar: a back button when [onBackClicked] is given, then the title. */
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackClicked: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onBackClicked drops the button, so the title moves to the row's start.
        if (onBackClicked != null) {
            IconButton(onClick = onBackClicked) {
                // The icon is tinted with the primary text colour, so it matches the title.
                Icon(
                    painter = painterResource(R.drawable.ic_top_bar_back),
                    contentDescription = "Back",
                    tint = AppTheme.colors.textPrimary,
                )
            }
        }
        // Long titles are cut to one line and end in an ellipsis instead of wrapping past the
        // bar's fixed height.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
