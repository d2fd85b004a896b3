/*
 * Both ComposableBuilder overloads delegate to FormScreen, which lays out a Scaffold with a 56dp
 * top bar row holding a back IconButton and then the title slot. The first overload tints the back
 * icon with the theme's primary text colour and runs its content with the Scaffold padding as
 * receiver. The second takes the tint from its caller and passes the padding as an argument.
 */
package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/**
 * A form screen: a top bar (back, which closes the screen, then [topBarTitleContent]) over
 * [content], which gets the bar's insets to pad by.
 */
@Composable
fun ComposableBuilder(
    topBarTitleContent: @Composable () -> Unit,
    content: @Composable PaddingValues.() -> Unit,
) = FormScreen(topBarTitleContent, AppTheme.colors.textPrimary) { it.content() }

/** A form screen as the address form calls it: [title] in the top bar, its back button in [buttonColors]. */
@Composable
fun ComposableBuilder(
    title: @Composable () -> Unit,
    buttonColors: Color,
    content: @Composable (PaddingValues) -> Unit,
) = FormScreen(title, buttonColors, content)

@Composable
private fun FormScreen(
    topBarTitleContent: @Composable () -> Unit,
    backTint: Color,
    content: @Composable (PaddingValues) -> Unit,
) {
    val navController = Navigation.navController()
    // Scaffold passes content the insets that clear the top bar; content that ignores them draws
    // underneath it.
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // pop removes the top back stack entry, which closes this screen.
                IconButton(onClick = { navController.pop() }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_top_bar_back),
                        contentDescription = "Back",
                        tint = backTint,
                    )
                }
                // Spaces the title 12dp on each side, apart from the back button.
                Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                    // Title text without its own style inherits the theme's subtitle style.
                    ProvideTextStyle(AppTheme.typography.subtitle) { topBarTitleContent() }
                }
            }
        },
        containerColor = AppTheme.colors.background,
    ) { padding -> content(padding) }
}
