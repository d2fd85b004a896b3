package com.pellaza.core.navigation2

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.viewModelWithArgs

/** The view model of this destination's screen; the destination is handed to it under "KEY_DESTINATION". */
@Composable
inline fun <reified VM : ViewModel> Parcelable.internalSharedViewModel(): VM =
    viewModelWithArgs(bundleOf("KEY_DESTINATION" to this))
