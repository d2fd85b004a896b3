package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** What a screen's top bar offers: going back, or nothing. */
enum class TopBarType { Back, None }

/** A full screen with a top bar of [title] (the [ScaffoldBox] under the names the event screens use). */
@Composable
fun AppScaffold(
    title: String,
    modifier: Modifier = Modifier,
    topBarType: TopBarType = TopBarType.Back,
    containerColor: Color = AppTheme.colors.background,
    content: @Composable (PaddingValues) -> Unit,
) = ScaffoldBox(title, modifier, if (topBarType == TopBarType.Back) ScaffoldStyle.Primary else ScaffoldStyle.Plain, containerColor, content)
