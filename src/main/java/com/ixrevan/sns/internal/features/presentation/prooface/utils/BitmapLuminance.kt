package com.ixrevan.sns.internal.features.presentation.prooface.utils

import android.graphics.Bitmap
import android.graphics.Color

internal object BitmapLuminance {

    // Returns the average colour of the image and its relative luminance scaled to 0..200.
    fun measureLuminance(image: Bitmap): Pair<Int, Float> {
        return try {
            // Shrinking to one pixel averages the whole image into a single colour: each filtered
            // halving blends 2x2 blocks (one filtered step would blend only the centre's pixels).
            var scaled = image
            while (scaled.width > 2 || scaled.height > 2)
                scaled = Bitmap.createScaledBitmap(scaled, (scaled.width + 1) / 2, (scaled.height + 1) / 2, true)
            val bitmap1x1 = Bitmap.createScaledBitmap(scaled, 1, 1, true)
            val pixel = bitmap1x1.getPixel(0, 0)
            val r = Color.red(pixel) / 255.0
            val g = Color.green(pixel) / 255.0
            val b = Color.blue(pixel) / 255.0
            // Rec. 709 weights on unlinearised channels; pure white gives 200, pure black 0.
            val luminance = 200f * (0.2126 * r + 0.7152 * g + 0.0722 * b).toFloat()
            Pair(pixel, luminance)
        } catch (e: Exception) {
            // Any failure, such as a recycled bitmap, reads as a black image with zero luminance.
            Pair(0, 0f)
        }
    }
}
