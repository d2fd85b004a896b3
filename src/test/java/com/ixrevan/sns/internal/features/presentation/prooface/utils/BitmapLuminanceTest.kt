/*
 * Builds a 4×4 white frame with a 2×2 black centre and checks the colour and luminance that
 * measureLuminance averages from it. NATIVE graphics mode makes setPixel act on real pixel data.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The face check's frame brightness: the frame's colour averaged into one pixel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapLuminanceTest {
    @Test
    fun frameWithADarkCentreMeasuresAsItsAverage() {
        val frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.WHITE)
        for (x in 1..2) for (y in 1..2) frame.setPixel(x, y, Color.BLACK)

        val (colour, luminance) = BitmapLuminance.measureLuminance(frame)

        // 12 of the 16 pixels are white, so the mean red is 255 × 12 / 16 = 191.25, within 1 of
        // 191.
        assertEquals(191f, Color.red(colour).toFloat(), 1f)
        assertEquals(150f, luminance, 1f)
    }
}
