package com

import androidx.compose.runtime.Composable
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
