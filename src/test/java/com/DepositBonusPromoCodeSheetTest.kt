/*
 * Drives the promo code sheet's delete flow through its store against a loopback server. The
 * server lists account 2 as primary and records the body of each deactivate request. viewModel()
 * loads the accounts first, then builds the view model with the sheet destination in its
 * SavedStateHandle. observe must run before the confirm so the store's effects reach the effect
 * handler, which closes the sheet and posts the message. Without it, the request would still be
 * sent, but navigation and messages would never change.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.depositBonus.dialogs.promoCode.DepositBonusPromoCodeDestination
import com.dorledor.feature.depositBonus.dialogs.promoCode.PromoCodeEvent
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The deposit bonus promo code sheet: a confirmed delete deactivates the code for the primary account, tells so and
 * closes the sheet; a refused delete shows the failure and leaves the sheet open.
 */
@RunWith(RobolectricTestRunner::class)
class DepositBonusPromoCodeSheetTest {
    private lateinit var server: HttpServer
    /**
     * Status the deactivate handler answers with; 400 turns the answer into an error body.
     */
    private var deactivateStatus = 200
    /**
     * Raw JSON bodies, one per deactivate call; these show both whether the call happened and
     * which account and code it carried.
     */
    private val deactivated = mutableListOf<String>()
    /**
     * Texts passed to Notifier.onStatus, for success and failure alike.
     */
    private val messages = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/7/accounts") { it.answer(200, """{"items":[{"id":2}],"primaryAccountId":2}""") }
        server.createContext("/api/v1/promocodes/deactivate") {
            deactivated += it.requestBody.reader().readText()
            // A 200 gets an empty object; any other status gets a body with a message field.
            it.answer(deactivateStatus, if (deactivateStatus == 200) "{}" else """{"message":"refused"}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The same instance is the only bottom sheet entry and the SavedStateHandle's destination, so
     * the code WELCOME sent in the request comes from its second argument.
     */
    private val sheet = DepositBonusPromoCodeDestination("5", "WELCOME", "Welcome bonus", "100% on the first deposit")
    private val navigation = NavigationState().apply {
        regularNavController = navController<RegularDestination>(emptyList())
        bottomSheetNavController = navController<BottomSheetDestination>(listOf(sheet))
    }

    private fun viewModel(): DepositBonusPromoCodeViewModel {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json,
            localHosts(server, AccountsApi::class, PromoCodeApi::class, DepositBonusApi::class, UserApi2::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        runBlocking { accounts.loadAccounts(force = false) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val notifier = object : Notifier {
            override fun onStatus(message: String) { messages += message }
            override fun onProgress(message: Int) = Unit
            override fun onCount(message: Int) = Unit
            override fun onError(message: String) = Unit
        }
        // The view model reads its destination from the KEY_DESTINATION entry.
        return DepositBonusPromoCodeViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to sheet)),
            DeletePromoCodeCommandHandler(AndroidResources(context), PromoCodesRepository(apiFactory, session), accounts),
            DepositBonusRepository(apiFactory, PrefsKeyValueStore(context.getSharedPreferences("promo-sheet", 0), Json), session),
            AppContainer(accounts),
            UserLoader(apiFactory, session),
            navigation,
            notifier,
        )
    }

    @Test
    fun confirmedDeleteDeactivatesTheCodeAndClosesTheSheet() {
        // observe runs before any dispatch, so no effect is emitted before collection starts.
        val store = viewModel().also(::observe).store
        store.dispatch(ClearPromoCode)
        // DeleteClick only asks for confirmation, so no request may have reached the server yet.
        store.dispatch(PromoCodeEvent.DeleteClick)
        assertEquals(emptyList<String>(), deactivated)

        // The confirm is what sends the deactivate request; the rest follows asynchronously.
        store.dispatch(PromoCodeEvent.DeleteConfirm)
        awaitUntil { messages.isNotEmpty() }

        // accountID 2 is the primary account loaded in viewModel().
        assertEquals(listOf("""{"accountID":2,"promocode":"WELCOME"}"""), deactivated)
        assertEquals(listOf("Promo code WELCOME deleted"), messages)
        // The success path pops the sheet, which was the only entry.
        assertEquals(0, navigation.bottomSheet.backstack.entries.size)
        // The loading flag set for the request is cleared again after success.
        assertFalse(store.state.value.isDeleteLoading)
    }

    @Test
    fun refusedDeleteShowsTheFailureAndKeepsTheSheet() {
        deactivateStatus = 400
        val vm = viewModel()
        observe(vm)
        // DeleteConfirm without a preceding DeleteClick still sends the request.
        vm.store.dispatch(PromoCodeEvent.DeleteConfirm)
        awaitUntil { messages.isNotEmpty() }

        // Exactly one message, the failure, and no success text.
        assertEquals(1, messages.size)
        assertEquals(1, navigation.bottomSheet.backstack.entries.size)
        // The loading flag is also cleared on the failure path.
        assertFalse(vm.store.state.value.isDeleteLoading)
    }

    /** The destination's part: each effect goes to the view model's effect handler. */
    private fun observe(vm: DepositBonusPromoCodeViewModel) {
        // Launched in viewModelScope, so collection ends when that scope is cancelled.
        vm.viewModelScope.launch { vm.store.effects.collect(vm.effectHandler::handleEffect) }
    }
}
