/*
 * Builds a real VipAnalyticsViewModel over in-process fakes and drives it as a screen would. The
 * fakes are a loopback HttpServer handed to localHosts with the AccountsApi type, a
 * SharedPreferences-backed store, a NavigationState and a tracker that records event names. The
 * arguments reach the view model only through the SavedStateHandle entry "KEY_DESTINATION". The
 * test copies store effects into the effect handler on the main dispatcher and polls with
 * awaitUntil until a banner state exists. It then dispatches events and checks the backstack and
 * the tracked names. Both view models get the same prefs instance, so whatever the first one
 * stores is visible to the second.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.vipAnalytics.VipAnalyticsArgs
import com.dorledor.feature.vipAnalytics.VipAnalyticsDestination
import com.dorledor.funds.main.FundsDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The VIP analytics screen (opened by the more/vip_analytics deep link): its arguments become the banner (deposit
 * still needed, days left, the onboarding on the first visit only); opening is tracked; the deposit button is
 * tracked and opens the Funds tab.
 */
@RunWith(RobolectricTestRunner::class)
class VipAnalyticsScreenTest {

    /**
     * Port 0 lets the system pick a free port and a backlog of 0 means the default. The server
     * starts as the field initialises, so each test instance gets its own running server.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply { start() }

    /**
     * A delay of 0 stops the server at once, without waiting for open exchanges to finish.
     */
    @After
    fun tearDown() = server.stop(0)

    /**
     * The Robolectric application context; it backs both the preferences and the string resources
     * that VipAnalyticsTexts reads.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * A private preferences file; the same store is passed to every view model this test builds.
     */
    private val prefs = PrefsKeyValueStore(context.getSharedPreferences("vip_analytics_test", 0), Json)
    /**
     * The view model's dependencies and the assertions use this same object, so navigation done by
     * the effect handler shows up in navigation.navController.
     */
    private val navigation = NavigationState()
    /**
     * Only event names are kept, in call order; parameters are dropped, so the assertions check
     * the sequence alone.
     */
    private val tracked = mutableListOf<String>()

    /**
     * Wires the view model from real repositories, middleware and mapper, with only the session,
     * the account filter and the analytics tracker faked; each call builds a fresh set.
     */
    private fun viewModel(args: VipAnalyticsArgs): VipAnalyticsViewModel {
        // ignoreUnknownKeys lets responses carry fields the models lack without failing decoding.
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, AccountsApi::class)) { emptyList<TlsConfig>() }
        // Every call returns the same fixed token, so no sign-in step is needed.
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        // The filter accepts every account.
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) {
                tracked += name
            }
        }
        // One texts instance is shared by the middleware, the dependencies and the view model.
        val texts = VipAnalyticsTexts(AndroidResources(context))
        return VipAnalyticsViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to VipAnalyticsDestination(args))),
            StateMapper(),
            VipAnalyticsRepository(analytics, BloomreachTracker2()),
            VipAnalyticsMiddleware(accounts, texts, prefs),
            VipAnalyticsDependencies(navigation, texts),
            texts,
        )
    }

    /**
     * Returns null while the state is anything other than VipBannerConfig, which is what the
     * awaitUntil calls poll on.
     */
    private fun VipAnalyticsViewModel.banner() = (store.states.value as? VipAnalyticsState.VipBannerConfig)?.parameters

    @Test
    fun theLinkArgumentsMakeTheBannerAndDepositOpensFunds() {
        // The regular controller starts with one VIP entry, so opening Funds is seen as the
        // backstack growing from 1 to 2 entries.
        navigation.regularNavController = navController<RegularDestination>(VipAnalyticsDestination(VipAnalyticsArgs("", "", null, null)))
        val vm = viewModel(VipAnalyticsArgs("https://example.org/report.pdf", "opened", 12, 12345L))
        // Stands in for the screen's scope; it is cancelled before the second view model is built,
        // so that one's effects are never handled.
        val screen = CoroutineScope(Dispatchers.Main)
        // Without this collector the deposit effect would never reach the effect handler and
        // nothing would navigate.
        vm.store.effects.onEach { vm.effectHandler.handleEffect(it) }.launchIn(screen)
        awaitUntil { vm.banner() != null }
        val banner = vm.banner()!!
        assertEquals(VipAnalyticsState.VipBannerConfig.Type.DEPOSIT_PROGRESS, banner.type)
        // The arguments 12345L and 12 are expected to show as "$124" and "12".
        assertEquals("\$124" to "12", banner.depositLeft to banner.daysLeft)
        assertEquals(true to true, banner.useCollapsingTopBar to banner.useSimpleLayout)

        // OnStart is what reports the screen view; building the view model tracks nothing, as the
        // exact list on the tracked assertion shows.
        vm.store.dispatch(VipAnalyticsEvent.OnStart)
        vm.store.dispatch(VipAnalyticsEvent.OnOpenDepositButtonClicked)
        awaitUntil { navigation.navController.backstack.entries.size == 2 }
        assertTrue(navigation.navController.backstack.entries.last().destination is FundsDestination)
        // Exactly two events, in this order, with nothing tracked between them.
        assertEquals(listOf("screen_view", "depositButton_tapped"), tracked)
        screen.cancel()

        // the onboarding shows on the first visit only; a link without days or deposit has no progress section
        val next = viewModel(VipAnalyticsArgs("https://example.org/report.pdf", "", null, null))
        // Only the state is checked for this view model; its effects are not collected.
        awaitUntil { next.banner() != null }
        assertEquals(VipAnalyticsState.VipBannerConfig.Type.NONE to false, next.banner()!!.type to next.banner()!!.useSimpleLayout)
    }
}
