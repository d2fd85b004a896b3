package com

import com.dorledor.verification.full.checker.FullVerificationCheckerDestination
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast

/** Carries out the declined-verification screen's effects. */
class RejectVerificationRouter(private val navigation: NavigationState) {

    fun handleEffect(effect: RejectVerificationEffect) {
        when (effect) {
            // The checker requests a new verification and hands it to the identity SDK.
            RejectVerificationEffect.StartVerification ->
                navigation.navController.replaceLast(FullVerificationCheckerDestination())

            RejectVerificationEffect.Close -> navigation.navController.pop()
        }
    }
}
