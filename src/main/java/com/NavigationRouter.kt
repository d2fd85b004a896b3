/*
 * Turns store effects into navigation. NavigateBack pops the regular controller, CloseBottomSheet
 * pops the bottom-sheet controller, Notify passes its message to the notifier, and None does
 * nothing.
 */
package com

import dev.olshevski.navigation.reimagined.pop

class NavigationRouter(
    private val dialogNavigator: Notifier,
    private val regularNavigation: NavigationState
) {

    /** The account list's names for [navigate] and for going back. */
    fun handleEffect(navEffect: StoreEffect) = navigate(navEffect)

    /**
     * Works the same as navigate with NavigateBack, so it pops the regular controller.
     */
    fun popNavBackStack() = navigate(StoreEffect.NavigateBack)

    fun navigate(navEffect: StoreEffect) {
        when (navEffect) {
            is StoreEffect.None -> {
                return
            }

            StoreEffect.NavigateBack -> {
                val controller = regularNavigation.regularController
                controller.pop()
            }

            StoreEffect.CloseBottomSheet -> {
                val controller = regularNavigation.bottomSheetController
                controller.pop()
            }

            is StoreEffect.Notify -> {
                dialogNavigator.notify(navEffect.message)
            }
        }
    }
}
