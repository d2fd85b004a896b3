/*
 * A loopback server answers the accounts list and records each partner-attachment body. It answers
 * 200 only when the body holds partnerUserId 7001, and a 422 with a field error otherwise. The
 * test loads the accounts before building the view model from its reducer, command handler and
 * router, so the primary account is known when Submit runs. It collects effects on the main
 * dispatcher, then changes and submits twice. After the first submit it waits on state for the
 * error text, and after the second on the sheet's back stack to empty.
 */
package com

import com.dorledor.accountSettings.attachPartner.PartnerAttachmentDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import dev.olshevski.navigation.reimagined.navigate
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The partner-attachment sheet (account settings' "Attach to a partner") as its view model joins it: the id goes to
 * v1/users/partner for the primary account; an id the server does not know shows its text under the field, a known
 * one closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerAttachmentTest {
    private lateinit var server: HttpServer
    /**
     * Holds each request body in arrival order; the final assertion compares the whole list, so an
     * extra or a missing post fails.
     */
    private val attachments = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Account 3 is primary; the bodies sent later are expected to carry accountLogin 3, which
        // is that account's id, not its login 5001.
        server.createContext("/api/v1/users/7/accounts") {
            it.answer(200, """{"items":[{"id":3,"login":5001}],"primaryAccountId":3}""")
        }
        server.createContext("/api/v1/users/partner") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            attachments += body
            // The check runs on the raw body text, so only the exact id 7001 gets a success and 99
            // gets the 422.
            if (body.contains("\"partnerUserId\":7001")) {
                exchange.answer(200, "{}")
            } else {
                // The error is keyed to the partnerUserId field; the test expects the screen to
                // show a different text from this tMessage.
                exchange.answer(422, """{"mapException":{"code":1,"httpStatus":422,"mnemonicCode":"ID_NOT_FOUND",
                    "errors":{"partnerUserId":[{"tMessage":"Not found"}]}}}""")
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun anUnknownIdIsToldAndAKnownOneAttachesThePrimaryAccount() {
        // This is set before the API factory and the repositories are made, so any of them that
        // reads it sees unknown keys ignored.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        val apiFactory = localApiFactory(server)
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val context = RuntimeEnvironment.getApplication()
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        // The forced load runs once, before the view model exists, so the handler can put the
        // primary account (3) into each body.
        runBlocking { accounts.loadAccounts(true) }
        // The sheet controller starts with the attachment destination on it; when the router
        // closes the sheet, that entry goes and the second wait ends.
        val navigation = NavigationState().apply { bottomSheetNavController = navController<BottomSheetDestination>(PartnerAttachmentDestination) }
        val viewModel = TradingViewModel(
            PartnerAttachmentReducer(),
            AttachPartnerCommandHandler(PartnerApi(apiFactory), accounts, AndroidResources(context)),
            PartnerAttachmentRouter(ToastNotifier(context), navigation),
        )
        val sheet = CoroutineScope(Dispatchers.Main)
        // Effects reach effectHandler only through this collector, as on the screen; without it
        // the close never reaches the sheet's navigation.
        sheet.launch { viewModel.uiStateFlowHolder.effects.collect(viewModel.effectHandler::handleEffect) }
        val store = viewModel.uiStateFlowHolder

        store.dispatch(PartnerAttachmentAction.Change("99"))
        store.dispatch(PartnerAttachmentAction.Submit)
        awaitUntil { store.state.value.errorText != null }
        assertEquals("No partner with this ID was found", store.state.value.errorText)

        store.dispatch(PartnerAttachmentAction.Change("7001"))
        store.dispatch(PartnerAttachmentAction.Submit)
        awaitUntil { navigation.bottomSheet.backstack.entries.isEmpty() }
        // Stops the collector before the assertions so that it does not outlive the test.
        sheet.cancel()
        assertEquals(listOf("""{"partnerUserId":99,"accountLogin":3}""", """{"partnerUserId":7001,"accountLogin":3}"""), attachments)
        assertTrue(navigation.bottomSheet.backstack.entries.isEmpty())
    }
}
