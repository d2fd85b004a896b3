/*
 * Walks the promo code entry sheet's two-step button through its store against a loopback server.
 * The server lists account 2 as primary, answers the check for WELCOME with a replaced code OLD or
 * a refusal, and records each activate body. viewModel() loads the accounts and wires the
 * notifier, analytics and navigation to lists and state that the test reads. It also starts
 * collecting the store's effects right away. The first ButtonClicked checks the code and the
 * second activates it, so the tests dispatch in that order and poll for each asynchronous result.
 */
package com

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.bonusCenter.enterPromoCode.EnterPromoCodeDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The promo code entry sheet: the button checks the typed code (a code it replaces is told under it), then
 * activates it for the primary account, tells so and closes; a refused check leaves the reason under the code.
 */
@RunWith(RobolectricTestRunner::class)
class EnterPromoCodeTest {
    private lateinit var server: HttpServer
    /**
     * Status the check handler answers with; 400 makes the check refuse the code.
     */
    private var checkStatus = 200
    /**
     * Raw bodies of activate requests, one per call.
     */
    private val activated = mutableListOf<String>()
    /**
     * Texts passed to Notifier.onStatus.
     */
    private val messages = mutableListOf<String>()
    /**
     * Names of the tracked analytics events, in order.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/7/accounts") { it.answer(200, """{"items":[{"id":2}],"primaryAccountId":2}""") }
        server.createContext("/api/v1/promocodes/check/WELCOME") {
            // The path fixes the code to WELCOME, and replacedPreviousCode OLD is what produces
            // the replacement hint.
            it.answer(checkStatus, if (checkStatus == 200) """{"promocodeInfo":{"promocode":{"promocode":"WELCOME"},"replacedPreviousCode":"OLD"}}""" else """{"message":"refused"}""")
        }
        server.createContext("/api/v1/promocodes/activate") {
            // The body is recorded before answering, so the test can read it once the message
            // appears.
            activated += it.requestBody.reader().readText()
            it.answer(200, """{"promocodeInfo":{"promocode":{"promocode":"WELCOME"}}}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private val navigation = NavigationState().apply {
        regularNavController = navController<RegularDestination>(emptyList())
        // The entry sheet is the only bottom sheet, so closing it leaves the stack empty.
        bottomSheetNavController = navController<BottomSheetDestination>(listOf(EnterPromoCodeDestination()))
    }

    private fun viewModel(): EnterPromoCodeViewModel {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json,
            localHosts(server, AccountsApi::class, PromoCodeApi::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        runBlocking { accounts.loadAccounts(force = false) }
        val resources = AndroidResources(ApplicationProvider.getApplicationContext())
        val promoCodes = PromoCodesRepository(apiFactory, session)
        val notifier = object : Notifier {
            override fun onStatus(message: String) { messages += message }
            override fun onProgress(message: Int) = Unit
            override fun onCount(message: Int) = Unit
            override fun onError(message: String) = Unit
        }
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) { events += name }
        }
        return EnterPromoCodeViewModel(
            PromoCodeReducer(),
            PromoCodeLoadCommandHandler(resources, promoCodes),
            ApplyPromoCodeCommandHandler(resources, promoCodes, AppContainer(accounts)),
            PromoCodeTracker(analytics),
            PromoCodeEffectHandler(notifier, navigation),
        ).also { vm -> vm.viewModelScope.launch { vm.store.effects.collect(vm.effectHandler::handleEffect) } }
    }

    @Test
    fun checkedCodeIsActivatedAndTheSheetCloses() {
        val store = viewModel().store
        // InitialAction is what tracks promo_code_input_viewed, the first event asserted below.
        store.dispatch(InitialAction)
        store.dispatch(EnterPromoCodeEvent.CodeChanged("WELCOME"))
        // The first click only checks the code.
        store.dispatch(EnterPromoCodeEvent.ButtonClicked)
        // isCodePresented becomes true once the check has succeeded.
        awaitUntil { store.state.value.isCodePresented }

        // The hint is built from replacedPreviousCode.
        assertEquals("This code replaces your promo code OLD", store.state.value.hint)
        assertEquals(ButtonStatus.Enabled, store.state.value.actionState)
        // The check alone sends no activate request.
        assertEquals(emptyList<String>(), activated)

        // The second click, made while the code is presented, activates the code.
        store.dispatch(EnterPromoCodeEvent.ButtonClicked)
        awaitUntil { messages.isNotEmpty() }

        // accountID 2 is the primary account loaded in viewModel().
        assertEquals(listOf("""{"accountID":2,"promocode":"WELCOME"}"""), activated)
        assertEquals(listOf("Promo code WELCOME applied"), messages)
        assertEquals(0, navigation.bottomSheet.backstack.entries.size)
        // The expected order is viewed, check tapped, warning, activate tapped, success.
        assertEquals(listOf("promo_code_input_viewed", "promo_code_check_tapped", "promo_code_warning_viewed", "promo_code_activate_tapped", "promo_code_success_viewed"), events)
    }

    @Test
    fun refusedCheckShowsTheReasonUnderTheCode() {
        // The check refuses the code, so the flow stops before activation.
        checkStatus = 400
        val store = viewModel().store
        store.dispatch(EnterPromoCodeEvent.CodeChanged("WELCOME"))
        store.dispatch(EnterPromoCodeEvent.ButtonClicked)
        // The refusal shows up as a non-empty hint.
        awaitUntil { store.state.value.hint.isNotEmpty() }

        // A refused check sets the negative hint policy, and the button stays enabled for another
        // try.
        assertEquals(HintPolicy.SystemNegative, store.state.value.hintPolicy)
        assertEquals(ButtonStatus.Enabled, store.state.value.actionState)
        // The code is not presented, nothing was activated and no message was sent.
        assertTrue(!store.state.value.isCodePresented && activated.isEmpty() && messages.isEmpty())
    }
}
