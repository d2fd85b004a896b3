/*
 * Immutable successful image result holding the drawable, its request and metadata; toString
 * labels it SuccessResult.
 */
package com

import android.graphics.drawable.Drawable

/**
 * A successful image request's result.
 */
data class SuccessImageResult(
    val drawable: Drawable,
    override val request: ImageRequest3,
    val metadata: ImageResult.Metadata2
) : ImageResult() {

    override fun toString(): String {
        return "SuccessResult(drawable=$drawable, request=$request, metadata=$metadata)"
    }
}
