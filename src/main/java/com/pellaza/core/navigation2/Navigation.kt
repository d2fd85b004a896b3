/*
 * Hands composables the navigation controllers held in composition locals, so every getter here
 * must be called during composition. navController and all the function aliases read
 * LocalNavController. localNavController reads a separate local, and bottomSheetNavController
 * reads NavHolders.bottomSheet. PreviewDestination is an empty destination that fits each of the
 * three destination kinds.
 */
package com.pellaza.core.navigation2

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.DestinationConfig
import com.LocalLocalNavController
import com.LocalNavController
import com.NavHolders
import dev.olshevski.navigation.reimagined.NavController
import kotlinx.parcelize.Parcelize

object Navigation {

    val navController: NavController<RegularDestination>
        @Composable
        get() = LocalNavController.current

    /**
     * Reads a different composition local than navController. BloomreachWebViewDestination passes
     * this one to onBackClicked.
     */
    val localNavController: NavController<RegularDestination>
        @Composable
        get() = LocalLocalNavController.current

    /** The same controller, under the names the screens call it by. */
    @Composable
    fun navController(): NavController<RegularDestination> = LocalNavController.current

    /**
     * Renamed on the JVM because getNavController would clash with the getter of the navController
     * property.
     */
    @Composable
    @JvmName("navControllerOf")
    fun getNavController(): NavController<RegularDestination> = LocalNavController.current

    @Composable
    fun currentNavController(): NavController<RegularDestination> = LocalNavController.current

    @Composable
    fun currentController(): NavController<RegularDestination> = LocalNavController.current

    @Composable
    fun rootNavController(): NavController<RegularDestination> = LocalNavController.current

    @Composable
    fun regularNavController(): NavController<RegularDestination> = LocalNavController.current

    /** The controller of the bottom sheets (a sheet closes itself through it). */
    @Composable
    fun bottomSheetNavController(): NavController<BottomSheetDestination> = NavHolders.bottomSheet.current

    /**
     * Parcelize generates the CREATOR, so the lint check for a missing one is silenced.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    object PreviewDestination : RegularDestination, DialogDestination, BottomSheetDestination {

        /**
         * Null overrides BaseDestination's default chain of config lookups.
         */
        override val config: DestinationConfig?
            get() = null

        @Composable
        override fun Content() {
        }
    }
}
