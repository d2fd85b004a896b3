package com

import com.pellaza.pa.markets.StartApp
import com.sun.net.httpserver.HttpServer
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Signing up and in, as the app opens its screens from its start: the app status is fine and nobody is signed in, so
 * the maintenance check opens the sign-in choice and Email asks for the address. A free address (the availability
 * check answers yes) goes on to the sign-up form; a taken one (the server's error 34010) to the login, then the PIN
 * setup and the signed-in user's markets. The REST calls go to a server on this machine (the app.api.url setting).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class AuthScreensTest {
    @After
    fun tearDown() {
        StartApp.close()
        maintenance = """{"apps":[]}"""
    }

    companion object {
        /** User 7's accounts and markets, and what the start, the email check and the sign-in load; bob@example.com has an account. */
        private val server: HttpServer = tradingServer {
            createContext("/api/v2/maintenance") { it.answer(200, maintenance) }
            createContext("/api/v2/domain") { it.answer(200, """{"domain":"example.org"}""") }
            createContext("/api/v2/check-version") { it.answer(200, """{"status":"active"}""") }
            createContext("/api/v1/users/check-email-availability") { exchange ->
                if ("bob@example.com" in exchange.requestBody.readBytes().decodeToString()) {
                    exchange.answer(409, """{"exception":{"code":34010,"httpStatus":409,"error":{"message":"The email is taken"}}}""")
                } else {
                    exchange.answer(200, "{}")
                }
            }
            createContext("/api/v1/countries") {
                it.answer(200, """{"items":[{"codeA2":"FR","codeA3":"FRA","localized":"France"},{"codeA2":"DE","codeA3":"DEU","localized":"Germany"}]}""")
            }
            createContext("/api/v1/oauth/authorize") { it.answer(200, """{"code":"c1"}""") }
            // The password "wrong" is refused with the server's field error (the error body's mapException, its translated text).
            createContext("/api/v2/oauth/token") { exchange ->
                if ("\"wrong\"" in exchange.requestBody.readBytes().decodeToString()) {
                    exchange.answer(400, """{"mapException":{"code":10101,"httpStatus":400,"errors":{"password":[{"tMessage":"The password is wrong"}]}}}""")
                } else {
                    exchange.answer(200, """{"accessToken":"a1","refreshToken":"r1","accountId":7}""")
                }
            }
            // The log-out call: the session's user and refresh token.
            createContext("/api/v1/oauth/token") { exchange ->
                logOutCall = exchange.requestBody.readBytes().decodeToString()
                exchange.answer(200, "{}")
            }
            createContext("/api/v7/users") { it.answer(200, """{"id":7,"email":"ann@example.com","country":"FRA"}""") }
            createContext("/api/v5/users/") { it.answer(200, """{"id":7,"email":"bob@example.com","isVerified":true}""") }
            createContext("/api/v1/instruments/by-folders") {
                it.answer(200, """{"folders":[{"id":"popular","name":"Popular","symbols":["EURUSD"]}],"updatedAt":5}""")
            }
            createContext("/api/v1/users/reset-password") { it.answer(200, """{"deliveryChannel":"email"}""") }
            createContext("/") { it.answer(404, "{}") }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()

        @Volatile
        private var logOutCall = ""

        /** The maintenance call's answer: no app under maintenance, unless a test runs one. */
        @Volatile
        private var maintenance = """{"apps":[]}"""
    }

    private fun enterEmail(email: String) {
        StartApp.launch()
        see("Google", "Facebook", "Email")
        tap("Email")
        see("Enter your email")
        type(email)
        tap("Proceed")
    }

    private fun typePin(pin: String) = pin.forEach { tap(it.toString()) }

    /** A free email leads to the sign-up form; with its country and password the account is made and the PIN set up. */
    @Test
    fun theStartLeadsThroughTheEmailAndTheSignUpToThePinSetup() {
        enterEmail("ann@example.com")
        see("Create an account", "ann@example.com")
        tap("Country of residence")
        see("Select country", "France", "Germany")
        tap("France")
        tap("Continue")
        see("Create an account", "France")
        type("Secret123", "Password")
        tap("Register")
        see("Set a new PIN")
        typePin("2468")
        see("Repeat the new PIN")
        typePin("2468")
        see("EUR/USD")
    }

    /**
     * A taken email leads to the login; its sign-in sets up a PIN and opens the signed-in user's markets. The next start
     * asks for the PIN, but nothing is stored under it (PinCipher names its algorithms only in hidden strings, not
     * decoded here): the PIN can unlock nothing, so the PIN login signs the user out to the sign-in options.
     */
    @Test
    fun aSignInSetsUpAPinAndOpensTheMarkets() {
        enterEmail("bob@example.com")
        see("Log in", "bob@example.com")
        type("secret", "password_field")
        tap("Log in")
        see("Set a new PIN")
        typePin("1357")
        see("Repeat the new PIN")
        typePin("1357")
        see("EUR/USD")
        StartApp.close()
        StartApp.launch()
        // The PIN login's sign-out (its log-out call) ends on the sign-in options.
        see("Google", "Facebook", "Email")
        assertTrue(logOutCall, listOf("\"type\":\"logout\"", "\"userID\":7", "\"refreshToken\":\"r1\"").all { it in logOutCall })
    }

    /** A Google sign-in that ends without an account shows the general error as a toast. */
    @Test
    fun aFailedSocialSignInShowsAMessage() {
        val activity = StartApp.launch()
        see("Google", "Facebook", "Email")
        tap("Google")
        awaitUntil({ "no sign-in started" }) { StartApp.settle(100); shadowOf(activity).peekNextStartedActivityForResult() != null }
        val login = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(login.intent, android.app.Activity.RESULT_CANCELED, null)
        awaitUntil({ "no toast: ${ShadowToast.getTextOfLatestToast()}" }) {
            StartApp.settle(100)
            ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again."
        }
    }

    /** A Facebook sign-in whose login screen (the SDK's, over the placeholder settings) is closed unanswered shows the same message. */
    @Test
    fun aCancelledFacebookSignInShowsAMessage() {
        val activity = StartApp.launch()
        see("Google", "Facebook", "Email")
        tap("Facebook")
        awaitUntil({ "no sign-in started" }) { StartApp.settle(100); shadowOf(activity).peekNextStartedActivityForResult() != null }
        val login = shadowOf(activity).nextStartedActivityForResult
        assertTrue(login.intent.component.toString(), login.intent.component?.className == "com.facebook.FacebookActivity")
        shadowOf(activity).receiveResult(login.intent, android.app.Activity.RESULT_CANCELED, null)
        awaitUntil({ "no toast: ${ShadowToast.getTextOfLatestToast()}" }) {
            StartApp.settle(100)
            ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again."
        }
    }

    /** A password the server refuses shows the server's message under the password field. */
    @Test
    fun aRefusedPasswordShowsTheServersMessage() {
        enterEmail("bob@example.com")
        type("wrong", "password_field")
        tap("Log in")
        see("The password is wrong")
    }

    /** A password reset link (recovery/<token>) opens the new password screen for a signed-out user. */
    @Test
    fun aPasswordResetLinkOpensTheNewPasswordScreen() {
        val activity = StartApp.launch()
        see("Google", "Facebook", "Email")
        activity.openLink("https://example.org/recovery/t1")
        see("Create a new password", "Repeat the new password")
    }

    /** The app opened from a password reset link: once the start's check opened the sign-in choice, the new password screen shows. */
    @Test
    fun theAppOpenedFromAResetLinkShowsTheNewPasswordScreen() {
        StartApp.launch("https://example.org/recovery/t2")
        see("Create a new password", "Repeat the new password")
    }

    /** The login's Forgot password asks the server to send a reset link and shows where it went. */
    @Test
    fun forgotPasswordSendsTheResetLink() {
        enterEmail("bob@example.com")
        tap("Forgot password?")
        see("Forgot password")
        tap("Reset password")
        see("We have sent a link to reset your password to bob@example.com.", "Try again")
    }

    /** During a maintenance, the description's website link opens the domain's site in the browser. */
    @Test
    fun theMaintenanceWebsiteLinkOpensTheSite() {
        maintenance = """{"apps":[{"app_name":"pa","maintenanceend":${System.currentTimeMillis() / 1000 + 3600}}]}"""
        val activity = StartApp.launch()
        see("The app is under maintenance")
        val description = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { "our website" in it.text } == true
        }
        description.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        StartApp.settle(300)
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://example.org", opened?.dataString)
    }
}
