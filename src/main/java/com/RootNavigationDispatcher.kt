package com

import com.dorledor.more.ui.main.mvu.MoreEffect
import dev.olshevski.navigation.reimagined.navigate

/** Carries out the More tab's effects on the app's navigation: opens the screen a row leads to. */
class RootNavigationDispatcher(private val navigationState: NavigationState) {

    suspend fun handleEffect(effect: MoreEffect) {
        when (effect) {
            is MoreEffect.Navigate -> navigationState.regular.navigate(effect.destination)
        }
    }
}
