/*
 * Calls EmailConfirmationReducer.reduce directly with a state and an effect, then checks the next
 * state, the commands and the news in effects. One unconfirmed state is the starting point, and
 * copy() derives the countdown variant from it.
 */
package com.dorledor.verification.email.verify

import com.EmailConfirmationReducer
import com.EmailConfirmationState
import com.EmailVerificationCommand
import com.EmailVerificationEffect
import com.EmailVerificationNews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The email-verification-required screen: loading the user, asking for a new link, a confirmed email. */
@RunWith(RobolectricTestRunner::class)
class EmailConfirmationRulesTest {
    private val reducer = EmailConfirmationReducer()
    /**
     * Retry not in progress and no countdown, which is the state in which a new link may be asked
     * for.
     */
    private val unconfirmed = EmailConfirmationState.EmailUnconfirmed("ann@example.com", retryInProgress = false, retryTimer = null)

    @Test
    fun theStartLoadsTheUserAndAnUnconfirmedEmailIsShown() {
        // Initial, shown here from Error, goes to Loading and asks for a forced reload of the
        // user.
        val start = reducer.reduce(EmailConfirmationState.Error, EmailVerificationEffect.Initial(isEmailSent = true))
        assertEquals(EmailConfirmationState.Loading, start.state)
        assertEquals(listOf(EmailVerificationCommand.Load(forceRefresh = true)), start.commands)

        // A loaded, unconfirmed user with the email becomes exactly the unconfirmed state above.
        val loaded = reducer.reduce(EmailConfirmationState.Loading, EmailVerificationEffect.UserLoaded(false, true, "ann@example.com"))
        assertEquals(unconfirmed, loaded.state)
        // A failed load from Loading ends in Error.
        assertEquals(EmailConfirmationState.Error, reducer.reduce(EmailConfirmationState.Loading, EmailVerificationEffect.LoadFailed).state)
    }

    @Test
    fun aConfirmedEmailEndsTheScreen() {
        // Once the email is confirmed, the reducer emits the EmailConfirmed news.
        val confirmed = reducer.reduce(unconfirmed, EmailVerificationEffect.UserLoaded(true, false, "ann@example.com"))
        assertEquals(listOf(EmailVerificationNews.EmailConfirmed), confirmed.effects)
    }

    @Test
    fun aNewLinkIsAskedForOnlyOnceTheCountdownIsOver() {
        // With no countdown, asking for a new link issues SendAgain.
        assertEquals(listOf(EmailVerificationCommand.SendAgain), reducer.reduce(unconfirmed, EmailVerificationEffect.GetNewLink).commands)

        // The loaded timer text only sets retryTimer; everything else stays as it was.
        val counting = reducer.reduce(unconfirmed, EmailVerificationEffect.EmailLoaded("0:42")).state
        assertEquals(unconfirmed.copy(retryTimer = "0:42"), counting)
        // While a countdown is set, asking again issues no command.
        assertEquals(emptyList<EmailVerificationCommand>(), reducer.reduce(counting, EmailVerificationEffect.GetNewLink).commands)
    }
}
