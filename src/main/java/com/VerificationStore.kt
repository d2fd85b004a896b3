package com

import com.dorledor.verification.express.ExpressVerificationDestination
import com.dorledor.verification.full.checker.FullVerificationCheckerDestination
import dev.olshevski.navigation.reimagined.navigate

/** Carries out the intro screen's effects: each verification card opens its screen. */
class VerificationStore(private val navigation: NavigationState) {

    fun handleEffect(effect: ChooseVerificationNews) {
        when (effect) {
            // The checker requests the verification and hands it to the identity SDK.
            ChooseVerificationNews.OpenFullVerification ->
                navigation.navController.navigate(FullVerificationCheckerDestination())

            ChooseVerificationNews.OpenExpressVerification ->
                navigation.navController.navigate(ExpressVerificationDestination())
        }
    }
}
