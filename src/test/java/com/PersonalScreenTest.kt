/*
 * The user endpoint answers with the status in userAnswer, 500 at first and 200 once the test
 * changes it. The test builds PersonalViewModel over a UserLoader and a navigation state that
 * starts at More, and collects effects on the main dispatcher. It dispatches the opening, a retry
 * and an address click, waiting on the state or the back stack after each one.
 */
package com

import com.dorledor.more.ui.main.MoreDestination
import com.pellaza.address.ui.AddressDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The profile-and-security screen as its destination runs it: opening it loads the user (a failure
 * shows the error, its retry loads past the cache), and the address row opens the address screen.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalScreenTest {
    private lateinit var server: HttpServer
    /**
     * Read on each request, so changing it mid-test changes the next answer; 500 makes the first
     * load fail.
     */
    private var userAnswer = 500

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The path is a prefix, so a request for any user id lands here.
        server.createContext("/api/v5/users/") { it.answer(userAnswer, """{"id":1,"email":"ann@example.com","phone":"+35712345678"}""") }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun openingLoadsTheUserAfterARetryAndTheAddressRowOpensItsScreen() {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, UserApi2::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(MoreDestination()) }
        val personal = PersonalViewModel(UserLoader(apiFactory, session), navigation)
        val screen = CoroutineScope(Dispatchers.Main)
        // Navigation happens through these effects: without this collector the address click would
        // not change the back stack.
        screen.launch { personal.store.effects.collect(personal.effectHandler::handleEffect) }

        personal.store.dispatch(PersonalScreenOpened)
        awaitUntil { personal.store.state.value.isError }
        assertTrue(personal.store.state.value.isError)

        // It is changed before Retry so that the retry's request gets the 200.
        userAnswer = 200
        personal.store.dispatch(PersonalEvent.Retry)
        awaitUntil { personal.store.state.value.user != null }
        // The phone comes from the body's "phone" field.
        assertEquals("+35712345678", personal.store.state.value.user?.phone)

        personal.store.dispatch(PersonalEvent.AddressClick)
        awaitUntil { navigation.navController.backstack.entries.last().destination == AddressDestination }
        // The collector stops before the final assertion.
        screen.cancel()
        assertEquals(AddressDestination, navigation.navController.backstack.entries.last().destination)
    }
}
