package com

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource

/**
 * A class that holds the result of an image load with extra metadata.
 *
 * This class can be one of the following states:
 *  - [LoadResult.None]: there is no result.
 *  - [LoadResult.Loading]: the result is currently loading.
 *  - [Failure]: the load failed. The [reason] of the failure and any [data] is available.
 *  - [Success]: the load was successful. The [data] and [dataSource] are available.
 */
sealed class LoadResult {

    data object None : LoadResult()

    data object Loading : LoadResult()


    /**
     * Data is typed Any? so any loaded payload can be carried; dataSource is always set on
     * success.
     */
    data class Success(val data: Any?, val dataSource: DataSource) : LoadResult()


    /**
     * Both fields are nullable, so a failure may carry neither a fallback drawable nor a cause.
     */
    data class Failure(val data: Drawable?, val reason: Throwable?) : LoadResult()
}
