package com

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.pellaza.pa.markets.R

/** One of the app's icons: a drawable resource. */
class AppIcon(@DrawableRes @JvmField val id: Int) {
    @Composable
    fun image(): Painter = painterResource(id)

    /** The icon drawn in [tint]. */
    @Composable
    fun Image(tint: Color, modifier: Modifier = Modifier) =
        androidx.compose.material3.Icon(painterResource(id), contentDescription = null, modifier = modifier, tint = tint)
}

/** The app's icons by name. */
object AppIcons {
    @JvmField
    val Back = AppIcon(R.drawable.ic_top_bar_back)
}

/** The top bar's back button. */
val AppIcons.navigationIcon: AppIcon get() = AppIcons.Back

/** The top bar's close button. */
val AppIcons.actionIcon: AppIcon get() = AppIcon(R.drawable.ic_fbs_close)
