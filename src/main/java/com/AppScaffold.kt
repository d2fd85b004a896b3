package com

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** What a screen's top bar offers: going back, or nothing. */
enum class TopBarType { Back, None }

/**
 * A full screen (written: the event info screen's scaffold) in [containerColor] with a top bar of [title]; its back
 * button ([TopBarType.Back]) goes back as the system back does. [content] gets the insets to pad by.
 */
@Composable
fun AppScaffold(
    title: String,
    modifier: Modifier = Modifier,
    topBarType: TopBarType = TopBarType.Back,
    containerColor: Color = AppTheme.colors.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(title, onBackClicked = if (topBarType == TopBarType.Back) ({ back?.onBackPressed() }) else null)
        },
        containerColor = containerColor,
        content = content,
    )
}
