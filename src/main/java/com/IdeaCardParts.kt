package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** An idea card's width in dp (a carousel's cards share one). */
class ItemWidth(val value: Float) {
    val width: Dp
        get() = value.dp
}

/** The direction arrow of an idea card (pointing up; turned for a fall). */
val AppIcons.arrow: AppIcon
    get() = AppIcon(R.drawable.ic_arrow_up_24)

/** The icon's picture. */
@Composable
fun AppIcon.painter(): Painter = image()

/** An idea card of the feed's carousel: [width] wide, a tap gives the idea's symbol. */
@Composable
fun IdeaCard(idea: IdeaFilter, width: ItemWidth, onIdeaClick: (String) -> Unit) =
    TradeIdeaCard(tradeIdea = idea, deal = width, onDealClick = onIdeaClick)

/** A feed section's header: its [title] and a chevron; a tap opens the whole list. */
@Composable
fun Section(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp).testTag("section_$title"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1f), style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        AppIcons.chevronRight16.Icon(tint = AppTheme.colors.iconTint)
    }
}

/** A loading placeholder in the skeleton colour (no shimmer animation in the build), tagged [tag]. */
@Composable
fun Shimmer(modifier: Modifier, tag: String) {
    Box(modifier.background(AppTheme.colors.skeleton).testTag(tag))
}

/** The feed's ideas once loaded. */
sealed interface IdeasPayload {
    data class Loaded(val ideas: List<IdeaFilter>) : IdeasPayload
}

/** What the feed's ideas section reports: the section's "all", a retry, an idea's tap (its symbol). */
interface IdeasSectionEvents {
    fun onAllClick()

    fun onRetry()

    fun onIdeaClick(symbol: String)
}
