package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** How an alert banner looks: its background colour and its leading icon. */
data class AlertStyle(val color: Color, val icon: FbsIcon?)

/** The icon of an error alert. */
val ErrorIcon: Int = R.drawable.ic_master_alert_filled

/** The icon that draws the drawable [id]. */
fun iconSource(id: Int): FbsIcon = FbsIcon { painterResource(id) }

/** A message in a rounded box of the style's colour, after the style's icon. */
@Composable
fun AlertBanner(text: String, modifier: Modifier = Modifier, style: AlertStyle) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(style.color)
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .testTag("alert_banner"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (style.icon != null) {
            style.icon.invoke(Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text = text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
    }
}
