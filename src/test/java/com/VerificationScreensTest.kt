package com

import android.app.Activity
import com.pellaza.pa.markets.StartApp
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The verification screens in the running app, opened where the app opens them: the profile's address row opens the
 * address form; the Funds tab's bonus asks an unverified user to get verified (the verification router, which opens
 * the intro for a user with no verification yet, and the intro's cards their forms). The REST calls go to a server
 * on this machine (the app.api.url setting).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class VerificationScreensTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = startMain()
    }

    @After
    fun tearDown() {
        StartApp.close()
    }

    companion object {
        // The signed-out user (0), not verified, with no verification yet; account 2 is offered a deposit bonus.
        private val server = loopbackServer {
            createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":2,"currency":"USD","login":222}],"primaryAccountId":2}""")
            }
            createContext("/api/v1/accounts/2/deposit-bonus") { it.answer(200, """{"bonusIsAvailable":true}""") }
            createContext("/api/v1/verification-profile/0") { it.answer(200, """{"userId":0,"status":"NONE"}""") }
            createContext("/api/v5/users/") {
                it.answer(200, """{"id":0,"email":"ann@example.com","phone":"+35712345678","name":"Ann Lee","isVerified":false}""")
            }
            // The express form's save: the name and the birth date (v1/users/0) and the form passed (the profile's path).
            createContext("/api/v1/users/0") { it.answer(if (it.requestURI.path == "/api/v1/users/0") 200 else 404, "{}") }
            createContext("/") { it.answer(404, "{}") }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()
    }

    /** Funds tab -> bonus -> Get verified -> the router -> the intro -> express verification's form. */
    @Test
    fun theBonusesGetVerifiedOpensTheVerificationFlow() {
        tap("Funds")
        tap("Bonus")
        tap("Get verified")
        see("Full verification", "Express verification")
        tap("Express verification")
        see("Enter your details", "Full name")
    }

    /** The express form saved (a birth date picked) while the email is not confirmed: its confirmation is the next step. */
    @Test
    fun theSavedExpressFormGoesOnToConfirmTheEmail() {
        tap("Funds")
        tap("Bonus")
        tap("Get verified")
        tap("Express verification")
        see("Ann Lee")
        touch("Date of birth")
        // The picker opens at the month of the latest birth date allowed (18 years ago): its first day.
        tap(shown().first { it.matches(Regex("\\w+, \\w+ 1, \\d{4}")) })
        tap("OK")
        tap("Save")
        see("Confirm your email", "ann@example.com", "Get a new link")
    }

    /** More tab -> Profile and security -> Address: the address form. */
    @Test
    fun theProfilesAddressRowOpensTheAddressForm() {
        tap("More")
        tap("Profile and security")
        tap("Address")
        see("City", "ZIP code")
    }
}
