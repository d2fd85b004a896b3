package com

import androidx.compose.runtime.Composable
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController

/** The effects the navigation host sets up on its regular back stack. */
object NavEffects {
    /** The system back goes back one regular screen while there is one to go back to. */
    @Composable
    fun Setup(controller: NavController<RegularDestination>) {
        NavBackHandler(controller)
    }
}
