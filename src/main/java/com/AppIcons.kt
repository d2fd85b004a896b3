package com

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.pellaza.pa.markets.R

/** One of the app's icons: a drawable resource. */
class AppIcon(@DrawableRes @JvmField val id: Int) {
    @Composable
    fun image(): Painter = painterResource(id)
}

/** The app's icons by name. */
object AppIcons {
    @JvmField
    val Back = AppIcon(R.drawable.ic_top_bar_back)
}
