package com

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The loader's size and stroke; Default is the one the screens use. */
class FbsLoaderStyle(val size: Dp, val strokeWidth: Dp) {
    companion object {
        @JvmField
        val Default = FbsLoaderStyle(size = 40.dp, strokeWidth = 4.dp)

        /** The loader inside a switch or a row. */
        @JvmField
        val Small = FbsLoaderStyle(size = 20.dp, strokeWidth = 2.dp)
    }
}

/** The loader size as some screens name it. */
typealias LoaderSize = FbsLoaderStyle

/** The standard motion curve: a quick start that settles slowly. */
val StandardEasing: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
