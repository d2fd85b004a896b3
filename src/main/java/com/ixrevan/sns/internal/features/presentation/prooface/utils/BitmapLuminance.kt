package com.ixrevan.sns.internal.features.presentation.prooface.utils

import android.graphics.Bitmap
import android.graphics.Color

internal object BitmapLuminance {

    // Returns the average colour of the image and its relative luminance scaled to 0..200.
    fun measureLuminance(image: Bitmap): Pair<Int, Float> {
        return try {
            // Shrinking to one pixel averages the whole image into a single colour; no filtering
            // keeps it cheap.
            val bitmap1x1 = Bitmap.createScaledBitmap(image, 1, 1, false)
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
