package com

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorledor.feature.priceAlerts.allAlerts.PriceAlertsDestination
import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestination
import com.dorledor.feed.main.destinations.FeedCategoryDestination
import com.dorledor.feed.main.destinations.FeedMainDestination
import com.dorledor.markets.search.InstrumentSearchDestination
import com.dorledor.more.ui.biometry.BiometricEnterPinDestination
import com.dorledor.more.ui.pin.ChangePinDestination
import com.pellaza.countries.ui.changeCountry.ChangeCountryDestination
import com.dorledor.insights.insightWebview.InsightWebviewDestination
import com.dorledor.feature.ideas.list.IdeaListDestination
import com.dorledor.insights.list.InsightListDestination
import com.dorledor.markets.instrument.InstrumentDestination
import com.dorledor.markets.instrument.OpenOrderDestination
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessageButton
import com.pellaza.bloomreach.webview.BloomreachWebViewDestination
import com.dorledor.positions.closedPosition.ClosedPositionDestination
import com.dorledor.utils.commonNavigation.TooltipInfoDestination
import com.pellaza.pa.markets.R
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import com.pellaza.pa.markets.ui.CrakenDestination
import androidx.test.platform.app.InstrumentationRegistry
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Screens opened in the running app through their openers (a tab, a row of the screen before), each showing its
 * content. The app's REST calls go to a server on this machine (the app.api.url
 * setting) that knows the user and the trading account of the signed-out session (user 0); every other call fails, so those screens show what their code shows then.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class ScreenOpenersTest {
    private lateinit var activity: Activity
    private lateinit var navigation: NavigationState

    @Before
    fun setUp() {
        activity = startMain()
        navigation = activity.navigation
    }

    @After
    fun tearDown() {
        StartApp.close()
    }

    companion object {
        private val leverageChanges = CopyOnWriteArrayList<String>()
        private val analyses = CopyOnWriteArrayList<String>()
        private val calendarQueries = CopyOnWriteArrayList<String>()
        private val server = loopbackServer {
            createContext("/api/v5/users/") {
                it.answer(200, """{"id":7,"email":"ann@example.com","phone":"+35712345678","isVerified":true,"country":"CYP"}""")
            }
            // Trading account 3 (leverage 1:100, may go to 1:500), attached to no partner.
            createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":3,"login":5001,"leverage":100,"platform":{"type":"mt5","server":"Real-5"}}],"primaryAccountId":3}""")
            }
            createContext("/api/v1/ibp/referral") { it.answer(200, """{"items":[]}""") }
            createContext("/api/2/v1/leverage/") { exchange ->
                if (exchange.requestMethod == "POST") {
                    leverageChanges += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
                    exchange.answer(200, "{}")
                } else {
                    exchange.answer(200, """{"current":100,"isAvailableChange":true,"max":500,"nextChangeTime":"",
                        "availables":{"100":"1:100","500":"1:500","1000":"1:1000"}}""")
                }
            }
            createContext("/api/v1/insights") {
                it.answer(200, """{"items":[{"insightId":"i1","title":"Gold climbs","createdAt":"2026-01-02T10:00:00Z"}],"hasMore":false}""")
            }
            createContext("/api/v1/ideas") {
                it.answer(200, """{"items":[{"ideaId":"d1","title":"Euro turns","symbol":"EURUSD","timeframe":"1d","direction":"buy",
                    "createdAt":"2026-01-01T10:00:00Z"}]}""")
            }
            // The economic calendar: one event, its info, the instrument it moves and its history.
            createContext("/api/economic-calendar/v1/") { exchange ->
                val event = """{"id":5,"eventId":5,"name":"CPI","importance":"high","countryCode":"US","unit":"%","time":"2030-01-02T03:04:05Z"}"""
                when (exchange.requestURI.path.removePrefix("/api/economic-calendar/v1/")) {
                    "events" -> exchange.answer(200, """{"updatedAt":"u1","events":[$event]}""").also { calendarQueries += exchange.requestURI.query }
                    "countries" -> exchange.answer(200, """{"items":[{"code":"US","name":"United States","flag":"us.png"},
                        {"code":"DE","name":"Germany","flag":"de.png"}]}""")
                    "events/5" -> exchange.answer(200, """{"event":$event,"description":"Consumer prices"}""")
                    "events/5/instruments" -> exchange.answer(200, """{"items":[{"symbol":"EURUSD"}]}""")
                    "events/5/history" -> exchange.answer(200, """{"items":[]}""")
                    else -> exchange.answer(404, "{}")
                }
            }
            // The instruments of the session's account (the AI report reads the instrument's digits).
            createContext("/api/v1/instruments/protobuf") {
                it.answer(200, instrumentsAnswer(7L, symbolInfo("EURUSD") { digits = 5 }, symbolInfo("GBPUSD") { digits = 5 }))
            }
            createContext("/api/v2/instruments/favorites") { it.answer(200, """{"symbols":[]}""") }
            // The AI chart analysis (the app.ai.url setting): the model's tool call carries the report.
            createContext("/v1/chat/completions") { exchange ->
                analyses += exchange.requestBody.readBytes().decodeToString()
                val report = """{"sessions":[{"start":"09:00","end":"17:00"}],"strategies":[{"name":"Pullback","description":"Back to support",
                    "side":"SELL","price":"1.10100","quantity":"1.10200","total":"1.09800"}]}"""
                exchange.answer(200, """{"choices":[{"message":{"tool_calls":[{"function":{"name":"get_analysis","arguments":${JsonPrimitive(report)}}}]}}],
                    "usage":{"prompt_tokens":900,"completion_tokens":100,"total_tokens":1000}}""")
            }
            // Account 3's deposit bonus is offered (not received yet); the user's promo code.
            createContext("/api/v1/accounts/3/deposit-bonus") { it.answer(200, """{"bonusIsAvailable":true,"wasReceived":false}""") }
            createContext("/api/v1/promocodes/current") {
                it.answer(200, """{"promocodes":{"promocodes":[{"promocode":"WELCOME","bonusValue":"50","description":"Deposit bonus",
                    "promocodeExpirationDate":"2030-01-02T03:04:05Z"}]}}""")
            }
            // The closed deal 42 (a deal the server doesn't have closes its screen: the one on top then, a link's screen opened over it).
            createContext("/api/secure/trading/v2/trading/closing-deal-by-id") {
                it.answer(200, """{"deal":{"positionId":42,"orderId":43,"symbol":"EURUSD","type":"CLOSING_DEAL_TYPE_SELL","closeVolume":"0.1",
                    "openPrice":"1.1","closePrice":"1.09","profit":"1","openTime":"2026-01-02T03:04:05Z","closeTime":"2026-01-03T03:04:05Z"}}""")
            }
            // Every other call fails as a server without it would answer.
            createContext("/") { it.answer(404, "{}") }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()
    }

    /** The More tab (tab bar) and the screens its rows open: profile and security, app settings, legal documents, trading account. */
    @Test
    fun theMoreTabsRowsOpenTheirScreens() {
        tap("More")
        see("Profile and security")
        tap("Profile and security")
        see("Phone number", "+35712345678", "Log out")
        back()
        tap("App settings")
        see("Appearance", "Dark")
        back()
        tap("Legal documents")
        see("Legal documents", "Privacy Policy")
        navigation.controller.pop()
        tap("Trading account")
        see("Trading account", "Login", "MT password")
    }

    /** The trading account's partner row opens the partner attachment sheet. */
    @Test
    fun theTradingAccountsPartnerRowOpensItsSheet() {
        tap("More")
        tap("Trading account")
        tap("Attach to a partner")
        see("Partner ID", "Attach")
    }

    /**
     * The trading account's leverage row opens the leverage sheet: its leverages up to the account's maximum; a pick warns
     * and is sent, and once the server takes it the screen shows the new leverage.
     */
    @Test
    fun theLeverageSheetSendsThePickedLeverage() {
        tap("More")
        tap("Trading account")
        tap("Leverage 1:100")
        see("Change leverage", "1:100", "1:500")
        assertFalse(shown().contains("1:1000"))
        tap("1:500")
        see("The new leverage applies to your new and open positions.")
        tap("Confirm")
        awaitUntil { leverageChanges.isNotEmpty() }
        assertEquals(listOf("/api/2/v1/leverage/3 {\"leverage\":500}"), leverageChanges)
        see("Leverage 1:500")
    }

    /**
     * Price alerts: the alerts list (as the active alerts sheet's "see all" opens it; its load fails here: the reload shows),
     * whose rows open the settings and the instrument pick.
     */
    @Test
    fun thePriceAlertsScreensOpen() {
        navigation.controller.navigate(PriceAlertsDestination())
        see("Price alerts", "Price alert settings", "Create new alert", "Reload")
        tap("Price alert settings")
        see("Delete without confirmation")
        back()
        tap("Create new alert")
        see("Select an instrument")
    }

    /** The trading account's leverage tip opens the leverage's description. */
    @Test
    fun theLeverageTipOpensItsDescription() {
        tap("More")
        tap("Trading account")
        tap("How many times your funds the volume you can trade is.")
        awaitUntil { StartApp.settle(100); navigation.bottomSheet.backstack.entries.lastOrNull()?.destination is TooltipInfoDestination }
        assertEquals(R.string.app_account_settings_leverage_description, (navigation.bottomSheet.backstack.entries.last().destination as TooltipInfoDestination).textRes)
    }

    /**
     * AI analytics (graph E2's a, the chart's opener): the disclaimer first; Continue marks it seen and goes on to the chart
     * analysis sheet, which shows the chart the chart screen saved (its instrument, the day's free analyses); "See previous reports"
     * opens the saved report with its own instrument; "Analyze" opens the report the analysis host answered, whose "Create order" opens the order sheet. Legacy graphics: Robolectric's native
     * BitmapFactory.decodeFile reads no picture from a file (Android 35 decodes a file through its descriptor).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun theAiAnalyticsSheetsOpen() {
        // What the chart's capture saves (ChartFlowUseCase, ImageCaptured): the picture and its instrument; a report of an
        // earlier day on another instrument, with its own chart.
        val ai = graph().aiAnalyticsRepositoryProvider.get()
        ai.chartAnalysisInstrumentSymbol = "EURUSD"
        ai.storage.writeBitmap("previous_ai_analytics_chart", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        ai.storage.writeBitmap("ai_analytics_chart", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        ai.storage.writeText("ai_analytics_report", """{"sessions":[{"start":"08:00","end":"16:00"}],"strategies":[{"name":"Breakout",
            "description":"Above the range","side":"BUY","price":"1.10000","quantity":"1.09950","total":"1.10200"}]}""")
        ai.reportInstrumentSymbol = "GBPUSD"
        features().a {}
        see("Smart trading")
        tap("Continue")
        see("Chart analysis", "5 of 5 left today", "EURUSD", "Analyze")
        assertFalse(ai.showAiAnalyticsDisclaimer)
        tap("See previous reports")
        see("GBPUSD", "Breakout", "Create order")

        // Analyze sends the chart's picture to the analysis host; its answer is saved and opened as the report.
        navigation.controller.pop()
        features().a {}
        tap("Analyze")
        see("EURUSD", "Pullback", "Create order")
        // Each message carries its role, the picture its type (the app's JSON leaves out defaults elsewhere).
        val request = analyses.single()
        assertTrue(request, request.contains("""{"role":"user","content":[{"type":"image_url","image_url":{"url":"data:image/png;base64"""))
        assertTrue(request, request.contains("""{"role":"system","content":"""))

        // A strategy's "Create order" closes the report and opens the order sheet on its instrument.
        tap("Create order")
        awaitUntil { StartApp.settle(100); navigation.bottomSheet.backstack.entries.lastOrNull()?.destination is OpenOrderDestination }
        assertTrue(navigation.bottomSheet.backstack.entries.last().destination is OpenOrderDestination)
        assertFalse(navigation.controller.backstack.entries.last().destination is AiAnalyticsReportDestination)
    }

    /** The More tab's economic calendar row: the server's events; an event opens its info. */
    @Test
    fun theEconomicCalendarsEventOpensItsInfo() {
        tap("More")
        tap("Economic calendar")
        see("Economic calendar", "CPI")
        tap("CPI")
        see("Consumer prices")
    }

    /** The calendar's impact and countries sheets: a choice loads the events again with it (their call's importance, countryCode). */
    @Test
    fun theEconomicCalendarsFiltersGoToTheEventsCall() {
        tap("More")
        tap("Economic calendar")
        see("CPI", "Any impact", "Countries • 0")
        tap("Any impact")
        tap("High impact ✓")
        see("CPI", "Medium and low impact")
        tap("Countries • 0")
        tap("Germany")
        tap("Apply • 1")
        see("CPI", "Germany")
        assertTrue(calendarQueries.toString(), calendarQueries.last().contains("countryCode=DE&") && calendarQueries.last().contains("importance=medium,low"))
    }

    /**
     * The More tab's rewards hub: while the account's deposit bonus is offered, the user's promo codes and "Enter promo code";
     * a code's row opens its sheet, "Enter promo code" the code entry.
     */
    @Test
    fun theRewardsHubShowsThePromoCodesWhileABonusIsOffered() {
        tap("More")
        tap("Rewards hub")
        see("Rewards hub", "WELCOME", "Enter promo code")
        tap("WELCOME")
        see("How a promo code works")
        navigation.bottomSheet.pop()
        tap("Enter promo code")
        see("Promo code")
    }

    /** A promo code's sheet (the rewards hub's row): Deposit closes it and opens the deposit page. */
    @Test
    fun aPromoCodesDepositOpensTheDepositPage() {
        tap("More")
        tap("Rewards hub")
        tap("WELCOME")
        tap("Deposit", onTop = true)
        awaitUntil { StartApp.settle(100); navigation.controller.backstack.entries.last().destination is PaymentWebviewDestination }
        assertTrue((navigation.controller.backstack.entries.last().destination as PaymentWebviewDestination).isDeposit)
        assertTrue(navigation.bottomSheet.backstack.entries.isEmpty())
    }

    /** The deposit page's back arrow asks first, as the system back does: the close sheet, and the app stays open. */
    @Test
    fun theDepositPagesBackArrowAsksBeforeLeaving() {
        navigation.controller.navigate(PaymentWebviewDestination(true, null))
        awaitTop<PaymentWebviewDestination>()
        fun arrow() = nodes(activity.window.decorView).lastOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
            ?.let { icon -> generateSequence(icon) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        awaitUntil { StartApp.settle(100); arrow() != null }
        arrow()!!.config[SemanticsActions.OnClick].action!!.invoke()
        see("Close the payment form?", "Exit")
        assertFalse(activity.isFinishing)
    }

    /**
     * The feed's other screens (the deep link's feed/insights): a category's feed (the Feed tab's category), the insights list
     * with the server's insight, whose row opens the insight's page (a web view: no texts of its own).
     */
    @Test
    fun theFeedCategoryAndTheInsightsOpen() {
        // The Feed tab (off by the remote config's default) as it is, then its Metals category.
        navigation.controller.navigate(FeedMainDestination())
        tap("Metals")
        awaitTop<FeedCategoryDestination>()
        assertEquals(CategoryOptions.METALS, (top() as FeedCategoryDestination).category)
        see("Metals", "Gold climbs")
        navigation.controller.navigate(InsightListDestination(null))
        see("Insights", "Categories", "Gold climbs")
        tap("Gold climbs", onTop = true)
        awaitUntil { StartApp.settle(100); navigation.controller.backstack.entries.last().destination is InsightWebviewDestination }
        assertTrue(navigation.controller.backstack.entries.last().destination is InsightWebviewDestination)
    }

    /** The Feed tab's idea card opens the idea's instrument, its insight row the insight; the idea list's card the instrument. */
    @Test
    fun theFeedsIdeasAndInsightsOpenTheirScreens() {
        navigation.controller.navigate(FeedMainDestination())
        tap("Euro turns")
        awaitTop<InstrumentDestination>()
        assertEquals("EURUSD", (top() as InstrumentDestination).symbol)
        navigation.controller.pop()
        tap("Gold climbs")
        awaitTop<InsightWebviewDestination>()
        navigation.controller.navigate(IdeaListDestination(null))
        tap("Euro turns", onTop = true)
        awaitTop<InstrumentDestination>()
    }

    /** A signed-in user's links: closed_deals/<id> opens that closed deal's screen, feed/insights the insights list. */
    @Test
    fun signedInLinksOpenAClosedDealAndTheInsights() {
        activity.openLink("https://example.org/closed_deals/42", signedIn = true)
        see("Closed position")
        assertEquals(42L, (navigation.controller.backstack.entries.last().destination as ClosedPositionDestination).closedPositionId)
        activity.openLink("https://example.org/feed/insights")
        see("Insights", "Categories", "Gold climbs")
    }

    /** A signed-in user's link of the old cabinet: cabinet/closed_deals/<id> opens that closed deal as closed_deals/<id> does. */
    @Test
    fun aSignedInCabinetLinkOpensItsScreen() {
        activity.openLink("https://example.org/cabinet/closed_deals/42", signedIn = true)
        see("Closed position")
        assertEquals(42L, (navigation.controller.backstack.entries.last().destination as ClosedPositionDestination).closedPositionId)
    }

    /** The main activity's new intent with its sheet's action (its own bytes, as MainActivity compares them) opens that sheet of digits. */
    @Test
    fun theActivitysIntentOpensItsDigitsSheet() {
        val action = String(byteArrayOf(9, 107, 79, 127, -56, 78, 13, 88, 41, -59, 121, -17, 7), Charsets.UTF_8)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(action).setFlags(1))
        see("0", "1", "2", "3", "4", "5")
        assertTrue(navigation.bottomSheet.backstack.entries.last().destination is CrakenDestination)
    }

    /** An in-app message's button whose link asks for the web view (method=webview) opens it in the app, on that link. */
    @Test
    fun anInAppMessagesWebviewButtonOpensTheBloomreachWebView() {
        val button = InAppMessageButton("Open", "https://example.com/promo?method=webview")
        Dorsalin.inAppMessageActionCallback!!.inAppMessageClickAction(InAppMessage("m1"), button, activity)
        awaitUntil { StartApp.settle(100); navigation.controller.backstack.entries.last().destination is BloomreachWebViewDestination }
        assertEquals(button.url, (navigation.controller.backstack.entries.last().destination as BloomreachWebViewDestination).url)
    }

    /** The Markets tab's search control opens the instrument search. */
    @Test
    fun theMarketsSearchOpensTheInstrumentSearch() {
        tap("markets_search")
        awaitTop<InstrumentSearchDestination>()
    }

    /**
     * Profile and security's rows: the country opens its change (the user's country, in the profile's context), change PIN,
     * biometric login and delete account their screens.
     */
    @Test
    fun theProfileRowsOpenTheirScreens() {
        tap("More")
        tap("Profile and security")
        tap("Country")
        awaitTop<ChangeCountryDestination>()
        assertEquals(ChangeCountryDestination("CYP", "profile"), top())
        navigation.controller.pop()
        tap("Change PIN")
        awaitTop<ChangePinDestination>()
        navigation.controller.pop()
        tap("Biometric login")
        awaitTop<BiometricEnterPinDestination>()
        navigation.controller.pop()
        tap("Delete account")
        see("Your profile, accounts and their history will be deleted. This can't be undone.")
    }

    private fun top() = navigation.controller.backstack.entries.last().destination

    private inline fun <reified T> awaitTop() = awaitUntil({ "${top()} on top" }) { StartApp.settle(100); top() is T }

    private fun graph() = (activity.application as App).generatedComponent() as AppComponent

    private fun features() = graph().featureTogglesProvider.get()

    private fun back() = back(activity)
}
