/*
 * Describes an image load as none, loading, succeeded with data and its source, or failed with an
 * optional drawable and cause.
 */
package com

import android.graphics.drawable.Drawable

sealed class LoadState2 {
    data object None : LoadState2()

    data object Loading : LoadState2()

    data class Success(
        val data: Any?,
        val dataSource: DataSource,
        val glideRequestType: ImageType,
    ) : LoadState2()

    data class Failure(
        val errorDrawable: Drawable?,
        val reason: Throwable?,
    ) : LoadState2()
}
