/*
 * Builds the app's three navigation controllers, for regular screens, dialogs and bottom sheets,
 * and shows them. Each controller is stored in a view model's saved state under a key made from
 * its kind's prefix and the process id. It therefore survives recomposition and configuration
 * changes, but a new process that finds a key written by an old one replaces it. The controllers
 * are then handed to NavigationState, provided to the composition through NavHolders and drawn by
 * NavHostContent. Only the regular back stack starts with a screen; the other two start empty.
 */
package com

import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.DialogDestination
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.core.navigation2.BaseDestination as Destination
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavTransitionSpec
import dev.olshevski.navigation.reimagined.navController

/**
 * The app's navigation host (it stood in NavigationHost's companion, which the build merged with
 * unrelated helpers): three back stacks, regular screens, dialogs and bottom sheets, each kept in
 * the activity's saved state for as long as the process lives, published to [NavigationState] and
 * to the composition ([NavHolders]), then shown by [NavHostContent].
 */
object AppNavHost {

        /**
         * The destination is used only when the regular controller is first created; once a
         * controller is remembered or saved for this process, later values of it are ignored.
         */
        @JvmStatic
        @Composable
        fun NavHost(
            navigationState: NavigationState,
            destination: RegularDestination,
            @Suppress("UNUSED_PARAMETER") transitionSpec: NavTransitionSpec<RegularDestination>?,
            callback: Function1<*, *>?
        ) {
            // The spec is created once per composition and passed on to NavHostContent.
            val spec = remember { DefaultNavTransitionSpec() }

            // Each controller is reused only if it was saved by the current process
            val regularViewModel = viewModel<SavedStateViewModel>()
            // Without keys, remember runs this block once for the composition, so a different
            // destination passed later does not reset the stack.
            val regularController = remember {
                val savedState = regularViewModel.savedState
                val pid = Process.myPid().toString()
                val keys = savedState.keys()
                // The first saved key with this kind's prefix is taken; no prefix of the three
                // kinds is a prefix of another, so one controller's key never matches another
                // kind.
                val key = keys.firstOrNull {
                    it.startsWith("com.pellaza.core.navigation2.regular", false)
                }
                when (key) {
                    null -> {
                        val backstack =
                            listOf(
                                destination
                            )
                        val navController = navController(
                            backstack
                        )
                        val newKey = RouteKeys.build(
                            "com.pellaza.core.navigation2.regular",
                            pid
                        )
                        savedState[newKey] = navController
                        navController
                    }
                    else -> {
                        // The key is split on "%@#" and its second part is compared with this
                        // process's id. For example, a key holding pid 4120 read by a process with
                        // pid 5381 is removed, and a fresh controller holding only destination is
                        // saved under 5381.
                        val splitKey = key.split("%@#")
                        val id = splitKey.get(1)
                        if (id != pid) {
                            savedState.remove<NavController<*>>(key)
                            val backstack =
                                listOf(
                                    destination
                                )
                            val navController = navController(
                                backstack
                            )
                            val newKey = RouteKeys.build(
                                "com.pellaza.core.navigation2.regular",
                                pid
                            )
                            savedState[newKey] = navController
                            navController
                        } else {
                            // Same process, as after a configuration change: the saved controller
                            // comes back with its back stack intact.
                            savedState.get<NavController<*>>(key)
                        }
                    }
                }
            } as NavController<RegularDestination>

            // viewModel() called again with the same class and no key returns the instance this
            // owner already holds, so all three lookups read one saved state; only the prefixes
            // keep their entries apart.
            val dialogViewModel = viewModel<SavedStateViewModel>()
            val dialogController = remember {
                val savedState = dialogViewModel.savedState
                val pid = Process.myPid().toString()
                val keys = savedState.keys()
                val key = keys.firstOrNull {
                    it.startsWith("com.pellaza.core.navigation2.dialog", false)
                }
                when (key) {
                    null -> {
                        // Dialogs start with an empty back stack, so none shows until something
                        // navigates to one.
                        val backstack = listOf<Destination>()
                        val navController = navController(
                            backstack
                        )
                        val newKey = RouteKeys.build(
                            "com.pellaza.core.navigation2.dialog",
                            pid
                        )
                        savedState[newKey] = navController
                        navController
                    }
                    else -> {
                        val splitKey = key.split("%@#")
                        val id = splitKey.get(1)
                        if (id != pid) {
                            savedState.remove<NavController<*>>(key)
                            val backstack =
                                listOf<Destination>()
                            val navController = navController(
                                backstack
                            )
                            val newKey = RouteKeys.build(
                                "com.pellaza.core.navigation2.dialog",
                                pid
                            )
                            savedState[newKey] = navController
                            navController
                        } else {
                            savedState.get<NavController<*>>(key)
                        }
                    }
                }
            } as NavController<DialogDestination>

            // The same lookup under the bottom sheet prefix; this stack also starts empty.
            val bottomSheetViewModel = viewModel<SavedStateViewModel>()
            val bottomSheetController = remember {
                val savedState = bottomSheetViewModel.savedState
                val pid = Process.myPid().toString()
                val keys = savedState.keys()
                val key = keys.firstOrNull {
                    it.startsWith("com.pellaza.core.navigation2.bottomsheet", false)
                }
                when (key) {
                    null -> {
                        val backstack = listOf<Destination>()
                        val navController = navController(
                            backstack
                        )
                        val newKey = RouteKeys.build(
                            "com.pellaza.core.navigation2.bottomsheet",
                            pid
                        )
                        savedState[newKey] = navController
                        navController
                    }
                    else -> {
                        val splitKey = key.split("%@#")
                        val id = splitKey.get(1)
                        if (id != pid) {
                            savedState.remove<NavController<*>>(key)
                            val backstack =
                                listOf<Destination>()
                            val navController = navController(
                                backstack
                            )
                            val newKey = RouteKeys.build(
                                "com.pellaza.core.navigation2.bottomsheet",
                                pid
                            )
                            savedState[newKey] = navController
                            navController
                        } else {
                            savedState.get<NavController<*>>(key)
                        }
                    }
                }
            } as NavController<BottomSheetDestination>

            // These run on every recomposition, but remember keeps the same controller objects, so
            // NavigationState always points at the live ones for navigation started outside the
            // composition.
            navigationState.regularNavController = regularController
            navigationState.dialogNavController = dialogController
            navigationState.bottomSheetNavController = bottomSheetController
            NavEffects.Setup(
                regularController
            )
            // Composables below read the three controllers from NavHolders instead of receiving
            // them as arguments.
            CompositionLocalProvider(
                NavHolders.regular provides regularController,
                NavHolders.dialog provides dialogController,
                NavHolders.bottomSheet provides bottomSheetController
            ) {
                // The callback goes to NavHostContent unchanged, together with the remembered
                // spec.
                NavHostContent(regularController, spec, bottomSheetController, dialogController, callback)
            }
        }
}
