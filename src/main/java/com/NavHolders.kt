package com

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.DialogDestination
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.NavController

/** The navigation controllers that the navigation host publishes to the composition. */
object NavHolders {
    @JvmField
    val regular: ProvidableCompositionLocal<NavController<RegularDestination>> =
        staticCompositionLocalOf { error("No NavController for regular destinations is provided") }

    @JvmField
    val dialog: ProvidableCompositionLocal<NavController<DialogDestination>> =
        staticCompositionLocalOf { error("No NavController for dialog destinations is provided") }

    @JvmField
    val bottomSheet: ProvidableCompositionLocal<NavController<BottomSheetDestination>> =
        staticCompositionLocalOf { error("No NavController for bottom sheet destinations is provided") }
}

/** The controller of the regular (full screen) destinations. */
val LocalNavController: ProvidableCompositionLocal<NavController<RegularDestination>>
    get() = NavHolders.regular

/** The controller of the regular destinations that the current content is shown in. */
val LocalLocalNavController: ProvidableCompositionLocal<NavController<RegularDestination>>
    get() = NavHolders.regular
