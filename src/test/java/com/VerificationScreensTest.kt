package com

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.io.File
import com.dorledor.verification.email.verify.EmailVerificationRequiredDestination
import com.dorledor.verification.full.advanced.AdvancedVerificationDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The verification screens in the running app, opened where the app opens them: the profile's address row opens the
 * address form; the Funds tab's bonus asks an unverified user to get verified (the verification router, which opens
 * the intro for a user with no verification yet, and the intro's cards their forms; a rejected one the rejection, an
 * accepted one the checker, which starts the identity SDK, or the advanced verification when the server asks for it
 * by hand); the payment page's verification link takes a verified user with a card to verify to the card's
 * verification, whose add-document tile opens the document picker and whose request sends the picked file. The REST
 * calls go to a server on this machine (the app.api.url setting).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class VerificationScreensTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        profile = """{"userId":0,"status":"NONE"}"""
        verified = false
        requested = false
        manual = false
        activity = startMain()
    }

    @After
    fun tearDown() {
        StartApp.close()
    }

    companion object {
        // The signed-out user (0), not verified (unless [verified]), with no verification yet (unless [profile]); account
        // 2 is offered a deposit bonus; a card waits for its own verification.
        private var profile = ""
        private var verified = false
        @Volatile
        private var requested = false
        private var manual = false
        @Volatile
        private var cardSent = ""
        private val server = loopbackServer {
            createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":2,"currency":"USD","login":222}],"primaryAccountId":2}""")
            }
            createContext("/api/v1/accounts/2/deposit-bonus") { it.answer(200, """{"bonusIsAvailable":true}""") }
            createContext("/api/v1/verification-profile/0") { it.answer(200, profile) }
            createContext("/api/v1/verification-profile/0/request-verification") {
                requested = true
                it.answer(200, if (manual) """{"type":"manual","manual":{"userId":0}}""" else """{"type":"auto","auto":{"accessToken":"t1","countryCode":"FRA"}}""")
            }
            createContext("/api/v1/verification-profile/0/reject-reason") { it.answer(200, """{"details":"Blurred photo"}""") }
            createContext("/api/v5/users/") {
                it.answer(200, """{"id":0,"email":"ann@example.com","phone":"+35712345678","name":"Ann Lee","isVerified":$verified}""")
            }
            createContext("/api/v1/users/0/card-verification") {
                if (it.requestMethod == "POST") cardSent = it.requestBody.readBytes().decodeToString()
                it.answer(200, """{"card":"4111 **** 1111"}""")
            }
            createContext("/api/v2/oauth/token") { it.answer(200, """{"accessToken":"a1","refreshToken":"r1","accountId":0}""") }
            // The express form's save: the name and the birth date (v1/users/0) and the form passed (the profile's path); a
            // confirmation link sent (v1/users/0/confirm-email).
            createContext("/api/v1/users/0") { it.answer(if (it.requestURI.path.removeSuffix("/confirm-email") == "/api/v1/users/0") 200 else 404, "{}") }
            createContext("/") { it.answer(404, "{}") }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()
    }

    /**
     * Funds tab -> bonus -> Get verified -> the router -> the intro -> express verification's form; saved (a birth date
     * picked) while the email is not confirmed: its confirmation is the next step; the link sent, the screen that waits for
     * the confirmation, which shows where the link went and the button for a new one.
     */
    @Test
    fun theSavedExpressFormGoesOnToConfirmTheEmail() {
        saveTheExpressForm()
        see("Confirm your email", "ann@example.com", "Get a new link")
        tap("Get a new link")
        awaitUntil { StartApp.settle(100); (top() as? EmailVerificationRequiredDestination)?.isEmailSent == true }
        see("Follow the link in the email", "Get a new link")
    }

    /** The express form saved by a user whose email is confirmed: it closes and asks to allow notifications. */
    @Test
    fun theSavedExpressFormAsksForNotifications() {
        verified = true
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        saveTheExpressForm()
        see("Allow notifications", "Go to settings", "Later")
    }

    /** The intro's full verification that the server asks to do by hand (manual): the advanced verification's documents. */
    @Test
    fun aManualVerificationOpensTheAdvancedVerification() {
        manual = true
        tap("Funds")
        tap("Bonus")
        tap("Get verified")
        tap("Full verification")
        see("Proof of identity")
        assertTrue(top() is AdvancedVerificationDestination)
    }

    /** Funds tab -> bonus -> Get verified -> the router -> the intro -> express verification's form, saved with a birth date picked. */
    private fun saveTheExpressForm() {
        tap("Funds")
        tap("Bonus")
        tap("Get verified")
        see("Full verification", "Express verification")
        tap("Express verification")
        see("Enter your details", "Ann Lee")
        touch("Date of birth")
        // The picker opens at the month of the latest birth date allowed (18 years ago): its first day.
        tap(shown().first { it.matches(Regex("\\w+, \\w+ 1, \\d{4}")) })
        tap("OK")
        tap("Save")
    }

    private fun top() = activity.navigation.controller.backstack.entries.last().destination

    /** More tab -> Profile and security -> Address: the address form. */
    @Test
    fun theProfilesAddressRowOpensTheAddressForm() {
        tap("More")
        tap("Profile and security")
        tap("Address")
        see("City", "ZIP code")
    }

    /** A declined verification: Get verified opens the rejection with the reason the review gave. */
    @Test
    fun aRejectedVerificationShowsItsReason() {
        profile = """{"userId":0,"status":"TRIAL","decision":"REJECTED"}"""
        tap("Funds")
        tap("Bonus")
        tap("Get verified")
        see("Your documents were declined. Reason: Blurred photo", "Try again")
    }

    /** Accepted by the review while the account does not count as verified yet: the checker requests the verification and hands it to the identity SDK. */
    @Test
    fun anAcceptedVerificationOpensTheChecker() {
        profile = """{"userId":0,"status":"ACCEPTED","decision":"ACCEPTED"}"""
        tap("Funds")
        tap("Bonus")
        tap("Get verified")
        awaitUntil { StartApp.settle(100); requested }
        assertTrue(requested)
        // The identity SDK's stand-in ends at once (closed): the checker has left, the Funds tab shows again.
        see("Deposit")
    }

    /** Funds -> Deposit: the payment page's verification link -> the router -> the card's verification -> add a document: the picker. */
    @Test
    fun theCardVerificationsAddDocumentOpensTheDocumentPicker() {
        profile = """{"userId":0,"status":"ACCEPTED","decision":"ACCEPTED"}"""
        verified = true
        // A session the payment page renews its token with (the page opens once the token call answers).
        ((activity.application as App).generatedComponent() as AppComponent).sessionStoreProvider.get()
            .save(AuthToken("a0", refreshToken = "r0"))
        tap("Funds")
        tap("Deposit")
        awaitUntil { StartApp.settle(100); webView() != null }
        val page = webView()!!
        page.webViewClient.shouldOverrideUrlLoading(page, link("navigate://verification"))
        see("Verify your card ending in 1111", "4111 **** 1111")
        tap("+")
        see("Take a photo", "Choose from gallery", "Choose a file")
        // A file picked: the request sends it with the card.
        tap("Choose a file")
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "card.pdf").apply { writeText("%PDF-1.4 card") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        tap("Request verification")
        awaitUntil { StartApp.settle(100); "4111 **** 1111" in cardSent }
    }

    private fun webView(): WebView? {
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    /** The page's tap on a link to [url], as the web view hands it to its client. */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
