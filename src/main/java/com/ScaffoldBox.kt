package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pellaza.core.navigation2.Navigation
import dev.olshevski.navigation.reimagined.pop

/** How a screen's scaffold looks: Primary has a back button in its top bar, Plain has none. */
enum class ScaffoldStyle {
    Primary,
    Plain,
}

/**
 * A titled screen: the top bar (Primary: with a back button that pops the screen) over [content],
 * which gets the padding that keeps it below the bar.
 */
@Composable
fun ScaffoldBox(
    title: String,
    modifier: Modifier = Modifier,
    style: ScaffoldStyle = ScaffoldStyle.Primary,
    backgroundColor: Color = AppTheme.colors.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    val navController = Navigation.navController()
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = title,
                onBackClicked = if (style == ScaffoldStyle.Primary) ({ navController.pop() }) else null,
            )
        },
        containerColor = backgroundColor,
        content = content,
    )
}
