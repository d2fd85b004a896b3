/*
 * Builds the transaction details DestinationViewModel with its reducer, command handlers and
 * effect handler, all wired to real repositories whose REST calls go to a loopback HttpServer. The
 * server answers operation 11 with a new USD withdrawal, using the status held in operationStatus,
 * and counts calls to the reject endpoint. Each test takes the destination's store, dispatches
 * Init for operation 11 and polls the store's state until it settles. The cancel test starts
 * collecting effects before it dispatches anything, so the Close effect is caught.
 */
package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.dorledor.funds.transactionDetails.TransactionDetailsDestination
import com.dorledor.funds.transactionDetails.TransactionDetailsEvent
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The transaction details sheet's job (DestinationViewModel as ServiceFactory case 89 builds it): the
 * operation is loaded and shown (title, amount, commission, status, cancellable while new); cancel
 * sends the withdrawal's reject and closes the sheet; a failed load shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server on a port the
     * system picks. The server is started in setUp and stopped in tearDown.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * The status is read when the request arrives, so a test must set it before it dispatches
     * Init.
     */
    private var operationStatus = 200
    /**
     * Incremented on the server's thread for each reject call.
     */
    private var rejects = 0

    @Before
    fun setUp() {
        // amount 12345 with amountDivider 100 shows as "123.45 USD", and commission 150 shows as
        // "1.50 USD".
        server.createContext("/api/v6/operation-history/11") {
            it.answer(operationStatus, """{"id":11,"type":"withdrawal","direction":"out","status":"new","amount":12345,"amountDivider":100,
                "currency":"USD","commission":150,"commissionCurrency":"USD","paymentSystemCode":"VISA","paymentSystemName":"Visa",
                "account":2,"logo":"visa.png","createdAt":"2024-01-02T10:00:00Z","updatedAt":"2024-01-02T10:00:00Z"}""")
        }
        // The reject endpoint for the same id, 11, that the operation is loaded under.
        server.createContext("/api/v1/transactions/11/reject") {
            rejects++
            it.answer(200, "{}")
        }
        // The contexts are registered before start(), so the server is complete before any view
        // model calls it.
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun viewModel(): DestinationViewModel {
        val context = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        // Every API interface listed is pointed at the loopback server. Only the operation-history
        // and reject paths have answers; the rest get no context here.
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, AccountsApi::class, OperationHistoryApi::class, TransactionApi::class, DepositBonusApi::class, UserApi2::class,
                VerificationApi::class, TradingService::class, TransferApi::class, InstrumentsApi::class, DomainApi::class, PublicApi::class)) {
            emptyList<TlsConfig>()
        }
        // A single session object for account 2, shared by the accounts, bonus, verification,
        // purse and handler objects.
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", accountId = 2, updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("transaction-details", Context.MODE_PRIVATE), json)
        val resources = AndroidResources(context)
        val bonus = BonusInteractor(DepositBonusRepository(apiFactory, prefs, session), accounts, resources,
            VerificationRepository(UserLoader(apiFactory, session), session, apiFactory))
        val purses = PurseRepository(apiFactory, session)
        // An analytics tracker that drops every call.
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        // The SavedStateHandle passes the destination for operation 11 under KEY_DESTINATION.
        return DestinationViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to TransactionDetailsDestination(11))),
            TransactionDetailsReducer(),
            GetTransactionDetailsCommandHandler(AppContainer(accounts), purses, session, resources, LogoUrlProvider(DomainController(apiFactory)), bonus),
            TransactionCancelHandler(purses, session, resources),
            CopyTransactionIdHandler(context, resources),
            TransactionDetailsAnalytics(analytics),
            StatusSlot(),
            TransactionDetailsEffectHandler(ToastNotifier(context), NavigationState()),
        )
    }

    @Test
    fun operationIsShownAndItsCancelRejectsTheWithdrawal() {
        val store = viewModel().destinationState.value
        val effects = mutableListOf<TransactionDetailsEffect>()
        // The Unconfined collector starts right away on this thread and subscribes before anything
        // is dispatched, so no effect is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { store.effects.collect { effects += it } }
        store.dispatch(TransactionDetailsAction.Init(11, false))
        // Polls until the load has finished with content.
        awaitUntil { store.state.value.details is ScreenContent.Success }

        val details = (store.state.value.details as ScreenContent.Success).data
        assertEquals("Withdrawal", details.title)
        assertEquals("123.45 USD", details.amount)
        assertEquals("1.50 USD", details.commission)
        // The operation's "new" status is shown as pending and lets the user cancel it.
        assertEquals(TransactionStatus.Standard.PENDING, details.status)
        assertTrue(details.isCancellable)

        // The cancel click calls the reject endpoint and then emits the Close effect.
        store.dispatch(TransactionDetailsEvent.CancelClick)
        // Waits for the Close effect; the check below then expects exactly one reject call.
        awaitUntil { effects.isNotEmpty() }
        assertEquals(1, rejects)
        assertEquals(TransactionDetailsEffect.Close, effects.single())
    }

    @Test
    fun failedLoadShowsTheError() {
        // Set before Init, so the operation request gets a 500 response.
        operationStatus = 500
        val store = viewModel().destinationState.value
        store.dispatch(TransactionDetailsAction.Init(11, false))
        // Polls until the state shows the error.
        awaitUntil { store.state.value.details == ScreenContent.Error }
        assertEquals(ScreenContent.Error, store.state.value.details)
    }
}
