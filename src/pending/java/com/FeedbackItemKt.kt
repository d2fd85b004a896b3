/*
 * Renders one clickable feedback entry from a UiState. It shows an optional row of rounded tag
 * chips, then the title, then a footer row with the subtitle, a like icon with its count and
 * right-aligned trailing text. Clicking anywhere on the entry passes the title to onTextClick.
 */
package com

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * maxWidth sets the entry's vertical padding, not a width, so the default of 14.dp puts 14dp above
 * and below the content.
 */
@Composable
fun FeedbackItem(
    uiState: UiState,
    maxWidth: Dp = 14.dp,
    onTextClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(onClick = remember(uiState, onTextClick) { { onTextClick(uiState.title) } })
            .padding(horizontal = 16.dp, vertical = maxWidth)
    ) {
        // With no tags, both the chip row and the 10dp gap under it are skipped, so the title sits
        // directly below the top padding.
        if (uiState.tags.isNotEmpty()) {
            Row {
                uiState.tags.forEach { text ->
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(34.dp))
                            .background(color = FbsTheme.colors.tagBackground)
                            .padding(
                                horizontal = 8.dp, vertical = 2.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        FbsText(
                            text = text,
                            color = FbsTheme.colors.textPrimary,
                            style = FbsTheme.typography.caption
                        )

                    }
                    // A 4dp spacer follows every chip, including the last one, so the tag row ends
                    // with 4dp of trailing space.
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        FbsText(
            text = uiState.title,
            color = FbsTheme.colors.textPrimary,
            style = FbsTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Items are centered vertically so the 16dp icon lines up with the caption texts around
        // it.
        Row(verticalAlignment = Alignment.CenterVertically) {
            FbsText(
                text = uiState.subtitle,
                color = FbsTheme.colors.textSecondary,
                style = FbsTheme.typography.caption,
            )
            Spacer(modifier = Modifier.width(14.dp))
            // The like icon has a null content description, so accessibility services treat it as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_feedback_like_20),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            FbsText(
                text = uiState.likes,
                color = FbsTheme.colors.textSecondary,
                style = FbsTheme.typography.caption,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives this text all the width left after the fixed items, TextAlign.End
            // pushes it to the right edge, and longer text is cut to one line with an ellipsis.
            FbsText(
                text = uiState.trailingText,
                color = FbsTheme.colors.textSecondary,
                style = FbsTheme.typography.caption,
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
