/*
 * Runs the verification router end to end against a loopback HTTP server. open() wires the view
 * model with real repositories whose API hosts point at that server, so the profile check is a
 * real HTTP call answered by the handler registered in setUp. The first test collects the view
 * model's effects into its presenter and waits until the shared NavigationState shows the intro.
 * The second makes the profile call answer 500 and waits for the Error state. The handler reads
 * profileStatus as each request arrives, and the second test sets it before calling open().
 */
package com.dorledor.verification.router

import com.awaitUntil
import androidx.lifecycle.SavedStateHandle
import com.ApiFactory
import com.CardRepository
import com.CardVerificationApi
import com.VerificationRepository
import com.InitVerificationRouterCommandHandler
import com.NavigationState
import com.SessionStoreImpl
import com.TlsConfig
import com.TradingService
import com.UserApi2
import com.UserLoader
import com.VerificationApi
import com.VerificationRouterPresenter
import com.VerificationRouterProducer
import com.VerificationRouterState
import com.VerificationRouterViewModel
import com.answer
import com.dorledor.verification.intro.IntroVerificationDestination
import com.localHosts
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The verification router as the app opens it: its view model checks the profile on start, and the
 * screen the check chooses takes the router's place (or the error with its retry stays).
 */
@RunWith(RobolectricTestRunner::class)
class VerificationRouterFlowTest {
    /**
     * A new server is created for each test in setUp, and localHosts reads its address when open()
     * builds the API hosts.
     */
    private lateinit var server: HttpServer
    /**
     * The status the profile handler answers with. The default of 200 sends the NONE profile body.
     */
    private var profileStatus = 200

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and binding to the loopback address keeps the
        // server local to the test.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Only paths under this context are answered. Any other path an API calls gets
        // HttpServer's 404.
        server.createContext("/api/v1/verification-profile/0") { exchange ->
            exchange.answer(profileStatus, """{"userId":0,"status":"NONE"}""")
        }
        server.start()
    }

    /**
     * stop(0) closes the server without waiting for open exchanges.
     */
    @After
    fun tearDown() = server.stop(0)

    /**
     * The back stack starts with the router alone. That is why the first test expects one entry
     * after navigating: the intro takes the router's place rather than being pushed on top of it.
     */
    private val navigation = NavigationState().apply {
        regularNavController = navController<RegularDestination>(VerificationRouterDestination())
    }

    private fun open(): VerificationRouterViewModel {
        // Each listed API interface is mapped to the loopback server. Together they cover every
        // repository built below.
        val hosts = localHosts(server, VerificationApi::class, TradingService::class, CardVerificationApi::class, UserApi2::class)
        // The Gson converter parses the JSON the handler writes. The last lambda supplies no TLS
        // configurations.
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), GsonConverterFactory.create(), hosts) { emptyList<TlsConfig>() }
        // One session store is shared by the user loader and both repositories, so they all read
        // the same session.
        val sessionStore = SessionStoreImpl()
        val users = UserLoader(apiFactory, sessionStore)
        return VerificationRouterViewModel(
            SavedStateHandle(),
            VerificationRouterProducer(),
            InitVerificationRouterCommandHandler(
                VerificationRepository(users, sessionStore, apiFactory),
                users,
                CardRepository(apiFactory, sessionStore),
            ),
            VerificationRouterPresenter(navigation),
        )
    }

    /**
     * The top screen is the destination of the back stack's last entry.
     */
    private fun top() = navigation.navController.backstack.entries.last().destination

    @Test
    fun aUserWithoutVerificationIsTakenToTheIntro() {
        val vm = open()
        // The destination hands each effect to the view model's presenter, as here.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { vm.flow.effects.collect(vm.viewModel::handleEffect) }
        // Waits for the presenter to act on the effect. Navigation only happens while the
        // collector launched above is running.
        awaitUntil { top() is IntroVerificationDestination }
        // Cancelling the scope stops the collector so it does not outlive the test.
        screen.cancel()

        assertTrue(top() is IntroVerificationDestination)
        assertEquals(1, navigation.navController.backstack.entries.size)
    }

    @Test
    fun aFailedCheckShowsTheErrorAndKeepsTheRouter() {
        // Set before open() so the profile request made at start already gets the failure.
        profileStatus = 500
        val vm = open()
        // No effect collector is started here. A failed check only changes the state, and the
        // router remains on top because the back stack began with it.
        awaitUntil { vm.flow.state.value == VerificationRouterState.Error }

        assertEquals(VerificationRouterState.Error, vm.flow.state.value)
        assertTrue(top() is VerificationRouterDestination)
    }
}
