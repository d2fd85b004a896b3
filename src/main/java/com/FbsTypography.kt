package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The app's text styles as extension properties (FbsTypography.bodyRegular), read from the theme. */
object FbsTypography

val FbsTypography.bodyRegular: TextStyle
    @Composable @ReadOnlyComposable get() = AppTheme.typography.body

val FbsTypography.bodyBold: TextStyle
    @Composable @ReadOnlyComposable get() = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold)
