package com.pellaza.core.navigation2

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.DestinationConfig

/**
 * Parcelable so a destination can be saved and restored with the back stack.
 */
interface BaseDestination : Parcelable {

    val config: DestinationConfig?

    @Composable
    fun Content()
}
