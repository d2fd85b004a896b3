package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A full screen in [containerColor]; [content] gets the insets to pad by. */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colors.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(modifier = modifier, containerColor = containerColor, content = content)
}
