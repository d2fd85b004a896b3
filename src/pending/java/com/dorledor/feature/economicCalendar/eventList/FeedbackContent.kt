/*
 * Draws a feedback prompt: a centred description, a 16 dp gap, a centred row of five star images
 * whose look follows state.rating(), and a trailing 10 dp gap. The class holds only the
 * FeedbackState and is called like a function through invoke. Since invoke wraps its Text, Spacer
 * and Row in no container of its own, the caller's layout decides how they stack.
 */
package com.dorledor.feature.economicCalendar.eventList

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.AppIcons
import com.AppTheme
import com.FeedbackState
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.toPainter
import com.starSelected
import com.starUnselected

class FeedbackContent(private val state: FeedbackState) {

    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.app_vip_analytics_feedback_description),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        Spacer(Modifier.size(16.dp))
        Row(
            modifier = Modifier.padding(horizontal = 32.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Five stars, selected up to the current rating
            for (index in 1..5) {
                // rating() is read for each star, so a rating of 3 selects stars 1 to 3 and leaves
                // 4 and 5 unselected. A rating of 0 or less selects none, and 5 or more selects
                // all.
                val icon =
                    if (index <= state.rating())
                        AppIcons.starSelected.image()
                    else
                        AppIcons.starUnselected.image()
                // Padding after size keeps each slot at 32 dp and draws the star at 24 dp inside
                // it. The null description means accessibility services do not announce the stars.
                Image(
                    modifier = Modifier.size(32.dp).padding(4.dp),
                    painter = icon.toPainter(tint = AppTheme.colors.iconPrimary),
                    contentDescription = null,
                )
                // Gaps go only between stars, giving four 10 dp spacers, so the row's content is 5
                // × 32 + 4 × 10 = 200 dp wide.
                if (index != 5) {
                    Spacer(Modifier.size(10.dp))
                }
            }
        }
        Spacer(Modifier.size(10.dp))
    }
}
