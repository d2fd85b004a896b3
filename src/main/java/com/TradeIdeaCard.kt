/*
 * Draws a trade idea as a card with a fixed height of 180dp, rounded corners and a border, and any
 * tap on it passes the idea's symbol to onDealClick. The upper area takes all height the text
 * block leaves. It stacks a cropped picture, a gradient and a row of pills: symbol, period and
 * direction. The lower block shows the title, then one row with the date, a like count and the
 * author name. DirectionIcon and SymbolText are the small pill helpers the card uses for that top
 * row.
 */
package com

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * When deal is given, its width sets the card width; with the default null the card fills the
 * width its parent offers.
 */
@Composable
fun TradeIdeaCard(
    tradeIdea: IdeaFilter,
    deal: ItemWidth? = null,
    onDealClick: (symbol: String) -> Unit,
) {
    // clip comes before clickable, so the press ripple stays inside the 20dp rounded corners. The
    // border uses the same shape, so its outline follows the clipped edge.
    Column(
        modifier = (if (deal != null) Modifier.width(deal.width) else Modifier.fillMaxWidth())
            .height(180.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickable { onDealClick(tradeIdea.symbol) }
            .border(4.dp, AppTheme.colors.stroke, RoundedCornerShape(20.dp))
    ) {
        // weight(1f) gives this area whatever part of the 180dp the text column below does not
        // use, so a taller title shrinks the picture rather than the card.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Crop scales the fixed drawable to cover the whole area, cutting its edges instead of
            // leaving empty bands.
            Image(
                painter = painterResource(id = R.drawable.idea_test),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            // Gradient overlay drawn above the picture
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 1f))))
            )
            // Declared after the image and gradient, so the pills are drawn on top of both, 16dp
            // in from the top-left corner.
            Row(modifier = Modifier.padding(16.dp)) {
                SymbolText(text = tradeIdea.symbol)
                Spacer(modifier = Modifier.width(4.dp))
                // The period's string resource is resolved here, so this pill shows the localized
                // period label.
                SymbolText(text = stringResource(tradeIdea.period.titleRes))
                Spacer(modifier = Modifier.width(4.dp))
                DirectionIcon(direction = tradeIdea.direction)
            }
        }
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 14.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = tradeIdea.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Centering lines up the 16dp like icon with the caption text on each side of it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = tradeIdea.date,
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.caption
                )
                Spacer(modifier = Modifier.width(14.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_feedback_like_20),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = tradeIdea.likes,
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.caption
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) hands the author name all leftover row width. End alignment pushes it
                // to the right edge, and one line with an ellipsis cuts long names short instead
                // of wrapping or crowding the date and likes.
                Text(
                    text = tradeIdea.authorName,
                    modifier = Modifier.weight(weight = 1f),
                    color = AppTheme.colors.secondary,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}

/**
 * The when expressions have no else branch, so each Direction value must be listed in both for
 * this to compile.
 */
@Composable
fun DirectionIcon(direction: IdeaFilter.Direction) {
    Box(
        modifier = Modifier
            .height(24.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(
                when (direction) {
                    // BUY gets the positive color with the arrow as drawn, while SEND gets the
                    // negative color with the arrow turned.
                    IdeaFilter.Direction.BUY -> AppTheme.colors.positive
                    IdeaFilter.Direction.SEND -> AppTheme.colors.negative
                }
            )
            .padding(horizontal = 6.dp)
    ) {
        Icon(
            painter = AppIcons.arrow.painter(),
            contentDescription = null,
            modifier = Modifier.size(23.dp)
                .let {
                    when (direction) {
                        IdeaFilter.Direction.BUY -> it
                        // A 180 degree rotation flips the same arrow to point the opposite way, so
                        // one icon serves both directions.
                        IdeaFilter.Direction.SEND -> it.rotate(180f)
                    }
                },
            tint = AppTheme.colors.onAccent,
        )
    }
}

/**
 * The minimum height of 24dp matches DirectionIcon's height, so the pills line up, yet the box can
 * still grow if the label text is taller.
 */
@Composable
fun SymbolText(text: String) {
    Box(
        modifier = Modifier
            .heightIn(min = 24.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppTheme.colors.secondary)
            .padding(horizontal = 8.dp)
    ) {
        Text(
            text = text,
            color = AppTheme.colors.onAccent,
            style = AppTheme.typography.label,
        )
    }
}
