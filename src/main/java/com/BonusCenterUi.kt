package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** The theme's colours and text styles under the bonus center's names (AppTheme.getColors()). */
@Composable
@ReadOnlyComposable
fun AppTheme.getColors(): AppThemeColors = colors

@Composable
@ReadOnlyComposable
fun AppTheme.getTypography(): AppThemeTypography = typography

/** How the bonus center colours the deposit bonus's expiry: far off, soon, or no expiry. */
enum class BonusKind { BALANCE, POINTS, NONE }

/** The bonus center's top bar (its screen calls it ActionChips.ActionButton): the [text] and a button with [icon] that runs [onClick]. */
object CloseTopBar {
    @Composable
    fun ActionButton(text: String, icon: Painter, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth().height(56.dp).padding(start = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextComponents.Title(text = text, modifier = Modifier.weight(1f), textStyle = AppTheme.typography.title)
            IconButton(onClick = onClick) {
                Icon(painter = icon, contentDescription = text, tint = AppTheme.colors.iconPrimary)
            }
        }
    }
}

/** The retry button under a failed list (the bonus center's promo codes). */
object ActionButtonFactory {
    @Composable
    fun build(onClick: () -> Unit, modifier: Modifier = Modifier) = Box(modifier) {
        LoadingButton(text = stringResource(R.string.insights_list_retry), onClick = onClick)
    }
}

/** The small chevron and close icons of the bonus center's cards and top bar. */
val FbsIcons.chevronRight16: FbsIcon
    get() = FbsIcons.ChevronRight24

val FbsIcons.close16: FbsIcon by IconDelegate { painterResource(R.drawable.ic_fbs_close) }

/** The chevron of the More tab's rewards hub row. */
val AppIcons.arrowRight: FbsIcon
    get() = FbsIcons.ChevronRight24
