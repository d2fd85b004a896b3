package com

import androidx.compose.foundation.layout.Box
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
    val navController = Navigation.navController()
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
