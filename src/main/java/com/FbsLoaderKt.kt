/*
 * Draws an endlessly looping loader: an Animatable runs from 0 to 1 over and over, and a
 * remembered drawer reads it while painting behind a Spacer sized by the style. The effect
 * restarts when durationMs changes. The drawer is rebuilt only when shape, color or progress
 * changes.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

@Composable
fun FbsLoader(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.current().primary,
    durationMs: Int = 1_000,
    shape: FbsLoaderStyle = FbsLoaderStyle.Default,
) {
    val progress = remember { Animatable(0f) }

    LaunchedEffect(progress, durationMs) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    this.durationMillis = durationMs
                    0f at 0 with StandardEasing                                    // 0 ms
                    // Progress reaches 1 at 60% of the cycle and holds until the end. With 1000
                    // ms, for example, it climbs for 600 ms, rests for 400 ms, then restarts at 0.
                    1f at (durationMillis * 0.6f).roundToInt() with StandardEasing // ~60 %
                    1f at (durationMillis * 1.0f).roundToInt() with StandardEasing // full length
                },
            ),
        )
    }

    val onDraw = remember(shape, color, progress) { FbsLoaderDrawer(shape, color, progress) }
    Spacer(
        modifier = modifier
            .size(shape.size)
            .drawBehind(onDraw)
    )
}
