package com

class NavigationRouter(
    private val dialogNavigator: Notifier,
    private val regularNavigation: NavigationHolder
) {

    /**
     * None does nothing; the other effects each go to one controller or the notifier.
     */
    fun navigate(navEffect: StoreEffect) {
        when (navEffect) {
            is StoreEffect.None -> {
                return
            }

            StoreEffect.NavigateBack -> {
                val controller = regularNavigation.regularController
                dev.olshevski.navigation.reimagined.a.c(controller)
            }

            StoreEffect.CloseBottomSheet -> {
                // Closing the bottom sheet acts on its own controller, leaving the regular back
                // stack unchanged.
                val controller = regularNavigation.bottomSheetController
                dev.olshevski.navigation.reimagined.a.c(controller)
            }

            is StoreEffect.Notify -> {
                dialogNavigator.notify(navEffect.message)
            }
        }
    }
}
