package com

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.pm.PackageManager
import com.dorledor.feature.priceAlerts.allAlerts.PriceAlertsDestination
import com.dorledor.feature.vipAnalytics.VipAnalyticsArgs
import com.dorledor.feature.vipAnalytics.VipAnalyticsDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import dev.olshevski.navigation.reimagined.navigate
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The settings screens in the running app, opened where the app opens them: the profile's phone row (the number's change
 * through its two code screens), its log-out row, a legal document's PDF and web page; the account list, the account
 * switch sheet and the notification permission. REST goes to a loopback server; the signed-out session's (user 0)
 * account is an MT4 demo account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class SettingsScreensTest {
    private lateinit var activity: Activity
    private lateinit var navigation: NavigationState

    @Before
    fun setUp() {
        activity = startMain()
        navigation = activity.navigation
    }

    @After
    fun tearDown() = StartApp.close()

    companion object {
        private val server = tradingServer {
            createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":3,"login":5001,"isDemo":true,"platform":{"type":"mt4"}}],"primaryAccountId":3}""")
            }
            createContext("/api/v1/instruments/by-folders") {
                it.answer(200, """{"folders":[{"id":"popular","name":"Popular","symbols":["EURUSD"]}],"updatedAt":5}""")
            }
            createContext("/api/v5/users/") {
                it.answer(200, """{"id":0,"email":"ann@example.com","phone":"+35712345678","isVerified":true}""")
            }
            createContext("/api/v1/price-alerts/alerts/active") {
                it.answer(200, """{"items":[{"id":1,"symbol":"EURUSD","value":"1.1"}],"maxCount":10}""")
            }
            createContext("/api/v1/phone-verification/") { exchange ->
                exchange.requestBody.readBytes()
                exchange.answer(200, """{"hash":"h1","requestMillisecondsTimeout":30000}""")
            }
            createContext("/api/v1/oauth/authorize") { it.answer(200, """{"code":"c1"}""") }
            createContext("/api/v2/oauth/token") { it.answer(200, """{"accessToken":"a1","refreshToken":"r1","accountId":0}""") }
            createContext("/api/v1/oauth/token") { exchange ->
                logOutCall = exchange.requestBody.readBytes().decodeToString()
                // A device busy elsewhere: the app's IO threads taken until the test lets them go.
                ioBusy?.let { busy -> repeat(maxOf(64, Runtime.getRuntime().availableProcessors())) { CoroutineScope(Dispatchers.IO).launch { busy.await() } } }
                exchange.answer(200, "{}")
            }
            createContext("/") { it.answer(404, "{}") }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()

        @Volatile
        private var logOutCall: String? = null

        @Volatile
        private var ioBusy: CountDownLatch? = null
    }

    /** Profile and security -> Phone number: a code to the current number, then the new number and a code to it. */
    @Test
    fun thePhoneRowChangesTheNumberThroughItsCodeScreens() {
        tap("More")
        tap("Profile and security")
        tap("Phone number")
        see("Change phone number", "+35712345678")
        tap("Get code")
        see("Confirmation code", "Enter the code we sent to +35712345678")
        type("1234")
        tap("Confirm")
        see("New phone number")
        type("+49 151 2345678")
        tap("Get code")
        see("Enter the code we sent to +491512345678")
    }

    /**
     * The sheet's Log out on a signed-in session (verified as the start check does): the server's log-out call, the session kept
     * on the device gone, the sign-in options, also while the session's clear (on an IO thread) comes late.
     */
    @Test
    fun theSheetsLogOutEndsTheSessionAndOpensTheSignInOptions() {
        val auth = ((activity.application as App).generatedComponent() as AppComponent).authRepositoryProvider.get() as AuthService
        runBlocking { auth.verifyCredential(BasicCredentials("ann@example.com", "secret"), null, AuthService.AuthMethod.CLASSIC); auth.isAuthorized() }
        assertTrue(auth.isReauthRequired() && auth.isLoggedIn())
        tap("More")
        tap("Profile and security")
        tap("Log out")
        see("Are you sure you want to log out of your account?")
        val busy = CountDownLatch(1).also { ioBusy = it }
        try {
            tap("Log out", onTop = true)
            see("Google", "Facebook", "Email")
            StartApp.settle(1000)
            assertFalse(shown().toString(), "Set a new PIN" in shown())
        } finally {
            busy.countDown()
        }
        assertEquals("""{"type":"logout","userID":0,"refreshToken":"r1"}""", logOutCall)
        // A fresh start finds no session kept on the device: the start check's sign-in options, no PIN asked.
        awaitUntil { !auth.isReauthRequired() }
    }

    /** Legal documents -> a PDF document: the PDF viewer. */
    @Test
    fun aLegalPdfOpensInTheViewer() {
        tap("More")
        tap("Legal documents")
        tap("Risk Warning")
        see("Document")
    }

    /** Legal documents -> a web document: the app's web view under the document's title. */
    @Test
    fun aLegalWebDocumentOpensInTheWebView() {
        tap("More")
        tap("Legal documents")
        tap("Privacy Policy")
        awaitUntil { StartApp.settle(100); "Risk Warning" !in shown() }
        assertFalse(shown().contains("Risk Warning"))
        see("Privacy Policy")
    }

    /** VIP analytics (its link's tab and account) on a demo account: "Switch to real" opens the account list. */
    @Test
    fun vipAnalyticsSwitchToRealOpensTheAccountList() {
        navigation.controller.navigate(VipAnalyticsDestination(VipAnalyticsArgs("deeplink", "more", 1, 3)))
        tap("Switch to real")
        see("Accounts")
    }

    /** VIP analytics' link (more/vip_analytics) opens it for a signed-in user. */
    @Test
    fun theVipAnalyticsLinkOpensIt() {
        activity.openLink("https://example.org/more/vip_analytics", signedIn = true)
        see("VIP analytics", "Market events of the week")
    }

    /** A Markets row's favourite star on an MT4 account: the MT5-required sheet, whose "Switch to MT5" opens the account switch sheet. */
    @Test
    fun anMt4AccountsFavouriteStarLeadsToTheAccountSwitchSheet() {
        tap("\u2606")
        see("Saved instruments need MT5", "Switch to MT5")
        tap("Switch to MT5")
        see("Switch account")
    }

    /**
     * Notifications off: a row of the price alerts list opens the instrument's alerts, which ask for the notification
     * permission; refused, the prompt to allow them in the settings shows.
     */
    @Test
    fun theInstrumentsAlertsAskForTheNotificationPermission() {
        shadowOf(activity.application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        navigation.controller.navigate(PriceAlertsDestination())
        tap("EURUSD")
        awaitUntil { StartApp.settle(100); shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        see("Allow notifications", "Go to settings")
    }
}
