/*
 * Acts as a function reference that takes a Uri and returns whether the payment webview consumed
 * it. The bound receiver supplies two navigation sources: a state whose value is cast to
 * NavigationState to push new screens, and a navigator whose controller's backstack is read and
 * rewritten. Only uris with the "navigate" scheme are considered, and the host chooses what
 * happens. It can open chat, switch the top webview entry between withdrawal and deposit, or route
 * into a verification screen.
 */
package com

import android.net.Uri
import com.dorledor.cardVerification.main.CardVerificationDestination
import com.dorledor.features.livechat.ChatDestination
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import com.dorledor.paymentWebview.main.PaymentWebviewViewModel as PaymentWebviewInteractor
import com.dorledor.verification.express.ExpressVerificationDestination
import com.dorledor.verification.router.VerificationRouterDestination
import dev.olshevski.navigation.reimagined.replaceLast
import dev.olshevski.navigation.reimagined.navigate
import kotlin.jvm.internal.FunctionReferenceImpl

class PaymentWebviewUriHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Uri?, Any?> {
    /**
     * Handles a "navigate" [Uri] opened in the payment webview.
     *
     * @return true when the [Uri] was consumed
     */
    override fun invoke(uri: Uri?): Boolean {
        // The receiver bound through FunctionReferenceImpl must be the webview view model, because
        // both controllers used below come from its state and navigator.
        val eventListener = receiver as PaymentWebviewInteractor
        val cardVerificationNavigationProvider = eventListener.state
        val cardVerificationNavigationHandler = eventListener.navigator
        // Stays false for a null uri, another scheme, or an unknown host while the webview is on
        // top, so the caller handles those cases itself.
        var valid = false
        if (uri != null && uri.scheme == "navigate") {
            val top = cardVerificationNavigationHandler.controller.backstack.entries.lastOrNull()?.destination
            if (top is PaymentWebviewDestination) {
                when (uri.host) {
                    "support" -> {
                        ((cardVerificationNavigationProvider.value as NavigationState).controller).navigate(ChatDestination())
                        valid = true
                    }
                    "withdrawal" -> {
                        // Replacing rather than pushing keeps a single webview entry; isDeposit
                        // false here, while the "deposit" branch passes true.
                        cardVerificationNavigationHandler.controller.replaceLast(PaymentWebviewDestination(false, null))
                        valid = true
                    }
                    "verification" -> {
                        val current = cardVerificationNavigationHandler.controller.backstack.entries
                            .lastOrNull()?.destination
                        if (current is PaymentWebviewDestination) {
                            // Rebuilds the top entry with its existing isDeposit flag and a null
                            // second argument before the verification screen is pushed over it.
                            cardVerificationNavigationHandler.controller.replaceLast(PaymentWebviewDestination(current.isDeposit, null))
                        }
                        val appNavigator = cardVerificationNavigationProvider.value as NavigationState
                        when (uri.pathSegments.firstOrNull()) {
                            "full" -> appNavigator.controller.navigate(VerificationRouterDestination(isFromDeeplink = true))
                            "card" -> appNavigator.controller.navigate(CardVerificationDestination(null))
                            "express" -> appNavigator.controller.navigate(ExpressVerificationDestination())
                            else -> appNavigator.controller.navigate(VerificationRouterDestination())
                        }
                        valid = true
                    }
                    "deposit" -> {
                        cardVerificationNavigationHandler.controller.replaceLast(PaymentWebviewDestination(true, null))
                        valid = true
                    }
                    else -> Unit
                }
            } else {
                // When another screen is on top, any navigate uri is reported as consumed without
                // navigating.
                valid = true
            }
        }
        return valid
    }
}
