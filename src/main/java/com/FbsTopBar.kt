package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pellaza.core.navigation2.Navigation
import dev.olshevski.navigation.reimagined.pop

/** The control at the start of a [FbsTopBar]: both close the screen. */
enum class FbsTopBarNavFunction { Back, Close }

/**
 * A titled screen: the top bar's [navFunction] closes it; [content] is drawn below the bar (its
 * padding already applied; it gets it too).
 */
@Composable
fun FbsTopBar(
    title: String,
    navFunction: FbsTopBarNavFunction,
    backgroundColor: Color,
    content: @Composable (PaddingValues) -> Unit,
) {
    val navController = Navigation.navController()
    Scaffold(
        topBar = { TopBar(title = title, onBackClicked = { navController.pop() }) },
        containerColor = backgroundColor,
    ) { padding ->
        Box(Modifier.padding(padding)) { content(padding) }
    }
}
