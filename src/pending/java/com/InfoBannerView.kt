/*
 * Draws a full-width clickable banner with a centred line of text, taking its text, colours and
 * click action from an InfoBannerModel.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * 8 dp horizontal and 4 dp vertical; it comes after clickable, so the padded edge still takes
 * clicks.
 */
val padding = PaddingValues(8.dp, 4.dp)

// Corner radius of the banner's rounded shape.
val spacing = 32.dp

@Composable
fun Banner(model: InfoBannerModel) {
    // The 32 dp radius is more than half the 46 dp height (23 dp), so the shape scales it down and
    // both ends come out fully round; clip sits before background and clickable so both draw
    // inside that shape.
    Box(
        Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(RoundedCornerShape(spacing))
            .background(model.backgroundColor)
            .clickable { model.onClick() }
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            model.text,
            color = model.textColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.RegularText3Medium,
        )
    }
}
