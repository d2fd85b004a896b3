package com

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The title of a bottom sheet, with space above and below it ([startPadding] from the edge). */
@Composable
fun SheetTitle(title: String, topPadding: Dp = 8.dp, bottomPadding: Dp = 16.dp, startPadding: Dp = 0.dp) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(start = startPadding, top = topPadding, bottom = bottomPadding),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
}

@Composable
fun SheetTitle(@StringRes title: Int, topPadding: Dp = 8.dp, bottomPadding: Dp = 16.dp) =
    SheetTitle(stringResource(title), topPadding, bottomPadding)

/** The title with the space below it given in dp as a plain number. */
@Composable
fun SheetTitle(@StringRes title: Int, bottomSpacing: Int) = SheetTitle(stringResource(title), bottomPadding = bottomSpacing.dp)

@Composable
fun SheetTitle(text: String, bottomSpacing: Int) = SheetTitle(text, bottomPadding = bottomSpacing.dp)
