package com

import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.DialogDestination
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.NavController

/**
 * The app's navigation controllers, for code outside composition (view models, effect handlers).
 * The navigation host publishes them here when it is composed; until then they are null.
 */
class NavigationState {
    @JvmField
    var regularNavController: NavController<RegularDestination>? = null

    @JvmField
    var dialogNavController: NavController<DialogDestination>? = null

    @JvmField
    var bottomSheetNavController: NavController<BottomSheetDestination>? = null

    /** The regular destinations' controller, under the names the callers use. */
    val navController: NavController<RegularDestination>
        get() = checkNotNull(regularNavController) { "The navigation host is not composed yet" }

    val regular: NavController<RegularDestination>
        get() = navController

    val regularController: NavController<RegularDestination>
        get() = navController

    val controller: NavController<RegularDestination>
        get() = navController

    val dialog: NavController<DialogDestination>
        get() = checkNotNull(dialogNavController) { "The navigation host is not composed yet" }

    val dialogController: NavController<DialogDestination>
        get() = dialog

    val bottomSheet: NavController<BottomSheetDestination>
        get() = checkNotNull(bottomSheetNavController) { "The navigation host is not composed yet" }

    val bottomSheetController: NavController<BottomSheetDestination>
        get() = bottomSheet
}
