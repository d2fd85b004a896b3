package com

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.dorledor.push.permission.getDestinationHandler
import com.pellaza.core.navigation2.BaseDestination

/** The view model [VM] of this destination's screen, which gets the destination under "KEY_DESTINATION". */
@Composable
inline fun <reified VM : ViewModel> BaseDestination.destinationViewModel(): VM =
    getDestinationHandler<VM, BaseDestination>()
