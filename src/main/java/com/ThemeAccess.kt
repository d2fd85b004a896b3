package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The current theme's colours, for the screens that read them as a function. */
@Composable
@ReadOnlyComposable
fun themeColors(): AppThemeColors = AppTheme.colors

/** The current theme's text styles, for the screens that read them as a function. */
@Composable
@ReadOnlyComposable
fun themeTypography(): AppThemeTypography = AppTheme.typography
