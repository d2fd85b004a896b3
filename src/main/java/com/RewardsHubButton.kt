/*
 * Draws a full-width rounded card with the rewards hub icon, its title and a trailing arrow, and
 * calls onItemClicked when any part of the card is tapped.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pellaza.pa.markets.R

@Composable
fun RewardsHubButton(onItemClicked: () -> Unit) {
    // This spacer is placed in the caller's layout, not inside the card, so the gap it makes
    // depends on how the enclosing layout arranges children.
    Spacer(Modifier.height(10.dp))
    // Clip comes before background and clickable so the fill and the touch ripple both follow the
    // 12dp corners, and padding comes last so the padded area is clickable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.cardBackground)
            .clickable { onItemClicked() }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_rewards_hub),
            contentDescription = "ic_more_economic_calendar",
            modifier = Modifier.size(44.dp),
            tint = AppTheme.colors.contentPrimary
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) takes all width left after the fixed-size icon and spacers, which pushes the
        // arrow to the right edge.
        Text(
            text = stringResource(R.string.app_more_title_rewards_hub),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.width(8.dp))
        AppIcons.arrowRight.Icon(tint = AppTheme.colors.contentPrimary)
    }
}
