/*
 * Drives ForgotPasswordCommandHandler with a fake PasswordApi that records each
 * ResetPasswordRequest and returns a fixed FetchResult, then takes the first effect of the flow
 * the handler returns for a ForgotPassword command. The real PasswordRepository, AndroidResources,
 * PasswordResetTexts and ScreenTracer are wired in, so the expected strings come from the app's
 * own resources. The cases are a blank email rejected before any request, a sent link that starts
 * the ResendTimer, and failures with and without a server message.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.dorledor.data.password.models.ChangePasswordRequest
import com.dorledor.data.password.models.ConfirmPasswordRequest
import com.dorledor.data.password.models.PasswordRequirementsResponse
import com.dorledor.data.password.models.ResetPasswordRequest
import com.dorledor.data.password.models.ResetPasswordResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The forgot-password request: checked locally, sent with the email, and its answer shown. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordCommandHandlerTest {

    /**
     * Only resetPassword is meant to be reached; every other member throws through error(), so a
     * stray call fails the test. The same answer is returned for every reset, and sent keeps the
     * requests in call order.
     */
    private class Api(val answer: FetchResult<ResetPasswordResponse>) : PasswordApi {
        val sent = mutableListOf<ResetPasswordRequest>()
        override suspend fun getPasswordRequirements(): FetchResult<PasswordRequirementsResponse> = error("not used")
        override suspend fun resetPassword(data: ResetPasswordRequest): FetchResult<ResetPasswordResponse> {
            sent += data
            return answer
        }
        override suspend fun validateResetToken(token: String): FetchResult<Unit> = error("not used")
        override suspend fun confirmPassword(data: ConfirmPasswordRequest): FetchResult<Unit> = error("not used")
        override suspend fun changePassword(userId: Long, data: ChangePasswordRequest): FetchResult<Unit> = error("not used")
    }

    /**
     * Built on the Robolectric application context and shared by the handler and
     * PasswordResetTexts, so the texts asserted below are the app's strings.
     */
    private val resources = AndroidResources(ApplicationProvider.getApplicationContext())

    /**
     * Makes a fresh ResendTimer on each call; the test that inspects the timer builds its handler
     * itself to keep a reference to it.
     */
    private fun handler(api: Api) = ForgotPasswordCommandHandler(
        PasswordRepository(api), resources, ResendTimer(), PasswordResetTexts(resources), ScreenTracer(),
    )

    /**
     * Blocks until the flow emits its first effect; later emissions are never collected.
     */
    private fun run(api: Api, email: String) = runBlocking {
        handler(api).handle(ForgotPasswordCommand.ForgotPassword(email)).first()
    }

    @Test
    fun blankEmailFailsWithoutARequest() {
        // The answer is a success, so the failure can only come from the local check, and an empty
        // sent list shows that the whitespace-only email made no request.
        val api = Api(FetchResult.FetchSuccess(ResetPasswordResponse()))
        assertEquals(ForgotPasswordEffect.ResetFailed("Enter your email"), run(api, "  "))
        assertTrue(api.sent.isEmpty())
    }

    @Test
    fun sentLinkNamesTheEmailAndStartsTheCountdown() {
        val api = Api(FetchResult.FetchSuccess(ResetPasswordResponse()))
        // Kept so the test can see the countdown job the success started and cancel it, leaving
        // nothing running after the test.
        val timer = ResendTimer()
        val effect = runBlocking {
            ForgotPasswordCommandHandler(PasswordRepository(api), resources, timer, PasswordResetTexts(resources), ScreenTracer())
                .handle(ForgotPasswordCommand.ForgotPassword("a@b.c")).first()
        }
        assertEquals(listOf(ResetPasswordRequest("a@b.c")), api.sent)
        effect as ForgotPasswordEffect.ResetSucceeded
        assertTrue(effect.description.contains("a@b.c"))
        assertEquals("Try again", effect.buttonText)
        assertTrue(timer.job!!.isActive)
        timer.job!!.cancel()
    }

    @Test
    fun serverErrorShowsItsMessageOrTheGeneralOne() {
        // A TaskException carrying an ErrorResponse message is shown as that message; a throwable
        // without one, like the IllegalStateException below, falls back to the general text.
        val withMessage = Api(FetchResult.Failure(TaskException(ErrorResponse(message = "Too many requests"))))
        assertEquals(ForgotPasswordEffect.ResetFailed("Too many requests"), run(withMessage, "a@b.c"))
        val without = Api(FetchResult.Failure(IllegalStateException("socket")))
        assertEquals(ForgotPasswordEffect.ResetFailed("Something went wrong. Please try again."), run(without, "a@b.c"))
    }
}
