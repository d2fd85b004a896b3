/*
 * Turns each router effect into one navigation call. Every Open effect replaces the last
 * back-stack entry, the router's own screen, with the chosen screen. Close pops that entry
 * instead.
 */
package com

import com.dorledor.cardVerification.main.CardVerificationDestination
import com.dorledor.verification.full.checker.FullVerificationCheckerDestination
import com.dorledor.verification.intro.IntroVerificationDestination
import com.dorledor.verification.reject.RejectVerificationDestination
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast

/** Carries out the verification router's effects: the router's screen gives way to the one its check chose. */
class VerificationRouterPresenter(private val navigation: NavigationState) {

    fun handleEffect(effect: VerificationRouterEffect) {
        when (effect) {
            // replaceLast, rather than navigate, keeps the back stack the same depth, so back from
            // the chosen screen does not lead to the router again.
            VerificationRouterEffect.OpenIntro -> navigation.navController.replaceLast(IntroVerificationDestination())
            VerificationRouterEffect.OpenReject -> navigation.navController.replaceLast(RejectVerificationDestination())
            VerificationRouterEffect.OpenChecker ->
                navigation.navController.replaceLast(FullVerificationCheckerDestination())

            is VerificationRouterEffect.OpenCard ->
                navigation.navController.replaceLast(CardVerificationDestination(effect.card))

            // Close needs no target: popping the router's entry leaves the screen that was under
            // it on top.
            VerificationRouterEffect.Close -> navigation.navController.pop()
        }
    }
}
