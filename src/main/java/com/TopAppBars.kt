package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screens' top bar under the uikit's name: a title and a back button. */
@Composable
fun FbsTopAppBar(title: String, modifier: Modifier = Modifier, onBackClick: (() -> Unit)? = null) =
    TopBar(title = title, modifier = modifier, onBackClicked = onBackClick)

/** The screens' loading indicator under the uikit's name. */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) = FbsLoader(modifier = modifier)

/** The current theme's colours. */
@Composable
fun appColors(): AppThemeColors = AppTheme.colors()
