/*
 * Resolves HTML image sources into a placeholder DeferredDrawable that is returned at once. Base64
 * data URIs are decoded on the spot and handed to the callback with the placeholder. Other sources
 * are queued as an ImageRequest whose listener gets this getter and the placeholder. The
 * placeholder forwards drawing, alpha and color filter to wrappedDrawable and does nothing until
 * that is set.
 */
package com

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64
import android.widget.ImageView

data class UbImageGetter(
    val requestQueue: RequestQueue?,
    val onImageLoadedCallback: ImageLoadCallback,
) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable {
        val result = DeferredDrawable()
        // A null source returns an empty placeholder that never gets content.
        if (source == null) return result
        // matches needs the whole string to fit, e.g. "data:image/png;base64,AAAA".
        if (source matches Regex("data:image.*base64.*")) {
            // Takes the text after the first comma, and indexOf's -1 with no comma makes it the
            // whole string.
            val imageBytes = Base64.decode(source.substring(source.indexOf(",") + 1), Base64.DEFAULT)
            // decodeByteArray gives null when the bytes are not a decodable image.
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            onImageLoadedCallback(result, decodedImage)
        } else {
            val scaleType = ImageView.ScaleType.CENTER_CROP
            val config = Bitmap.Config.ARGB_8888
            // With a null queue no request is made and the placeholder stays empty.
            requestQueue?.add(
                ImageRequest(
                    source, TraceCompleterWrapper(this, result), ImageRequestErrorListener(),
                )
            )
        }
        return result
    }

    class DeferredDrawable() : Drawable() {

        var wrappedDrawable: BitmapDrawable? = null
        override fun draw(canvas: Canvas) {
            wrappedDrawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            wrappedDrawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            wrappedDrawable?.colorFilter = colorFilter
        }

        /**
         * Reports opaque whatever the wrapped bitmap holds.
         */
        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.OPAQUE
    }
}
