package com.pellaza.core.navigation2

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.DestinationConfig
import com.DestinationOptions
import com.DestinationTrackInfo

/**
 * Parcelable so a destination can be saved and restored with the back stack.
 */
interface BaseDestination : Parcelable {

    val config: DestinationConfig?
        get() = trackInfo()

    /** The tracking info under the other names destinations give it; config reads them. */
    fun trackInfo(): DestinationTrackInfo? = trackInfo

    val trackInfo: DestinationTrackInfo?
        get() = transition()

    fun transition(): DestinationTrackInfo? = options()

    fun options(): DestinationOptions? = destinationOptions()

    /** The options under the name some destinations give them. */
    fun destinationOptions(): DestinationOptions? = null

    @Composable
    fun Content()
}
