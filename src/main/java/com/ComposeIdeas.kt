/*
 * Draws the ideas section from an AlertsRequest state: a titled header, then one of a shimmer
 * while loading, an error view with retry, or a horizontal carousel of idea cards ending in a
 * round chevron button. ideasContent chooses the branch and sends every tap to IdeasSectionEvents,
 * and ideaCarousel sizes the cards from the screen width and lays out the row. A Content state
 * must carry IdeasPayload.Loaded, because its data is cast with as, which throws for any other
 * payload.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.AppIcons as MarketIcons
import com.AppTheme as MarketTheme

object ComposeIdeas {
    @Composable
    fun ideaCarousel(
        ideas: List<IdeaFilter>,
        onIdeaClick: (String) -> Unit,
        onAllClick: () -> Unit
    ) {
        // itemSpacing becomes the row's horizontal content padding and bottomReservedPartDp
        // becomes the gap between items, both in dp.
        val itemSpacing = 16f
        val bottomReservedPartDp = 10f

        // With no ideas nothing is drawn, and that includes the trailing chevron button.
        if (ideas.isEmpty()) return

        val configuration = LocalConfiguration.current
        // 90% of the screen width that is left after the row padding and the item spacing
        val itemTotalWidth = remember {
            // On a 400 dp wide screen, (400 - 16 - 10) * 9 / 10 = 336.6 dp per card. remember has
            // no keys, so this value stays fixed across recompositions.
            ItemWidth((configuration.screenWidthDp - itemSpacing - bottomReservedPartDp) * 9 / 10)
        }.value

        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = itemSpacing.dp),
            horizontalArrangement = Arrangement.spacedBy(bottomReservedPartDp.dp),
            content = {
                items(ideas, key = { it.title }) { idea ->
                    IdeaCard(
                        idea = idea,
                        width = ItemWidth(itemTotalWidth),
                        onIdeaClick = onIdeaClick
                    )
                }
                item {
                    // The padding comes before clip and background, so a pill is inset inside the
                    // 180 dp slot and only that inner area is drawn and clickable. The 1000 dp
                    // radius rounds its ends fully.
                    Box(
                        modifier = Modifier
                            .height(180.dp)
                            .padding(start = 30.dp, top = 66.dp, end = 24.dp, bottom = 66.dp)
                            .clip(RoundedCornerShape(1000.dp))
                            .background(MarketTheme.colors().buttonBackground)
                            .clickable(onClick = remember(onAllClick) { { onAllClick() } })
                            .padding(horizontal = 24.dp, vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        MarketIcons.chevronRight16.Icon(tint = MarketTheme.colors().iconTint)
                    }
                }
            }
        )
    }

    @Composable
    fun ideasContent(
        content: AlertsRequest<IdeasPayload>,
        eventHandler: IdeasSectionEvents
    ) {
        // The header is hidden only for loaded content with an empty list, so the loading and
        // error states still show it.
        val isIdeasAvailable =
            !(content is AlertsRequest.Content && (content.data as IdeasPayload.Loaded).ideas.isEmpty())

        if (isIdeasAvailable) {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Tapping the header calls the same onAllClick as the carousel's chevron button.
                Section(
                    title = stringResource(R.string.radar_Ideas),
                    onClick = { eventHandler.onAllClick() }
                )
            }
            Spacer(Modifier.height(10.dp))
        }

        // AllRequest and Loading share the shimmer, which is sized like the error box: 180 dp tall
        // with 16 dp side padding.
        when (content) {
            is AlertsRequest.AllRequest, AlertsRequest.Loading ->
                Shimmer(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(180.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    "ideas_shimmer"
                )
            is AlertsRequest.Error ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(180.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Retry is passed on to eventHandler.onRetry, and re-requesting the data is
                    // left to that handler.
                    ErrorView(
                        message = stringResource(R.string.radar_Ideas_error),
                        onRetry = { eventHandler.onRetry() }
                    )
                }
            is AlertsRequest.Content -> when {
                (content.data as IdeasPayload.Loaded).ideas.isEmpty() -> Unit
                else -> ideaCarousel(
                    ideas = (content.data as IdeasPayload.Loaded).ideas,
                    onIdeaClick = { eventHandler.onIdeaClick(it) },
                    onAllClick = { eventHandler.onAllClick() },
                )
            }
        }
    }
}
