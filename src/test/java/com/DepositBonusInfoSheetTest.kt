/*
 * Checks that the deposit bonus sheet's terms link either opens the terms URL or shows a toast. A
 * loopback HTTP server answers the accounts list and account 2's bonus info. setUp starts that
 * server before each test, and viewModel() wires a SettingsViewModel to it. viewModel() also loads
 * the accounts synchronously, so the primary account is known before the click. The test reads the
 * navigation state and the toasts list that the view model writes to, and polls them because the
 * click completes asynchronously.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.depositBonus.dialogs.info.DepositBonusInfoDestination
import com.dorledor.webview.ui.Fbs2WebViewDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.pa.markets.R
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The deposit bonus sheet's terms link: it opens the page the account's bonus info names, in the
 * app's web view, once the sheet is closed; when the info can't be had a toast says so and the
 * sheet stays.
 */
@RunWith(RobolectricTestRunner::class)
class DepositBonusInfoSheetTest {
    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server on a fresh port.
     */
    private lateinit var server: HttpServer
    /**
     * Read by the bonus info handler at request time, so a test can set it any time before the
     * click; 500 makes the info fetch fail.
     */
    private var infoStatus = 200
    /**
     * String resource ids passed to Notifier.onProgress, which is where the view model's toast
     * lands in this wiring.
     */
    private val toasts = mutableListOf<Int>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 leaves the default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Account 2 is both the only item and the primary one, which is why the bonus info path
        // below uses id 2.
        server.createContext("/api/v1/users/7/accounts") { it.answer(200, """{"items":[{"id":2}],"primaryAccountId":2}""") }
        server.createContext("/api/v1/accounts/2/deposit-bonus") {
            it.answer(infoStatus, """{"bonusIsAvailable":true,"fullTerms":"https://bonus.test/terms"}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The regular stack starts empty and the bonus info sheet is the only bottom sheet, so a
     * closed sheet shows as size 0 and an opened page as a single regular entry.
     */
    private val navigation = NavigationState().apply {
        regularNavController = navController<RegularDestination>(emptyList())
        bottomSheetNavController = navController<BottomSheetDestination>(listOf(DepositBonusInfoDestination(true, true)))
    }

    private fun viewModel(): SettingsViewModel {
        // ignoreUnknownKeys lets answers that carry fields the models lack still parse.
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json,
            localHosts(server, AccountsApi::class, DepositBonusApi::class, UserApi2::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        // Loads before the view model is built, so the primary account id is already available
        // when onTermsClick asks for it.
        runBlocking { accounts.loadAccounts(force = false) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val notifier = object : Notifier {
            override fun onStatus(message: String) = Unit
            override fun onProgress(message: Int) { toasts += message }
            override fun onCount(message: Int) = Unit
            override fun onError(message: String) = Unit
        }
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        return SettingsViewModel(
            DepositBonusRepository(apiFactory, PrefsKeyValueStore(context.getSharedPreferences("bonus-sheet", 0), Json), session),
            AppContainer(accounts),
            UserLoader(apiFactory, session),
            navigation,
            notifier,
            AndroidResources(context),
            analytics,
        )
    }

    @Test
    fun termsOpenTheAccountsTermsPage() {
        viewModel().onTermsClick()
        // The info request runs asynchronously, so the test polls until a destination is pushed.
        awaitUntil { navigation.regular.backstack.entries.isNotEmpty() }

        // single() fails if more than one page was opened.
        val page = navigation.regular.backstack.entries.single().destination as Fbs2WebViewDestination
        assertEquals("https://bonus.test/terms", page.url)
        // The sheet was removed from the bottom sheet stack before or while the page opened.
        assertEquals(0, navigation.bottomSheet.backstack.entries.size)
    }

    @Test
    fun termsThatCantBeHadLeaveTheSheetWithAToast() {
        // With the info answering 500, the click must end in a toast instead of navigation.
        infoStatus = 500
        viewModel().onTermsClick()
        awaitUntil { toasts.isNotEmpty() }

        assertEquals(listOf(R.string.app_toast_general_something_went_wrong), toasts)
        // The sheet stays open and nothing is pushed on the regular stack.
        assertEquals(1, navigation.bottomSheet.backstack.entries.size)
        assertEquals(0, navigation.regular.backstack.entries.size)
    }
}
