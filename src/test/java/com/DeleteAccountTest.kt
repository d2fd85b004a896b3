/*
 * Runs MvuStoreViewModel with the delete-account reducer and handlers against a loopback server
 * for user 7. The session fake carries id 7, and UserLoader builds the request from it. The server
 * records each request's method and path, then answers with a message and a description. The test
 * dispatches DeleteClicked and waits for the result state. It then checks the shown texts and that
 * exactly one DELETE reached the user's path.
 */
package com

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The delete-account sheet (Profile and security's Delete account) as its view model joins it: Delete sends the
 * signed-in user's deletion (DELETE v1/users/{userId}) and the sheet shows the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private lateinit var server: HttpServer
    /**
     * Each request is kept as "METHOD path", so the test checks the verb and the id together.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Only this user's path is served; the answer's message and description become the two
        // texts of the result state.
        server.createContext("/api/v1/users/7") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI.path
            exchange.answer(200, """{"message":"Your account is deleted","description":"You can no longer sign in."}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun deleteSendsTheUsersDeletionAndShowsTheAnswer() {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, UserApi2::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            // The 7 here matches the user path the server serves.
            override fun currentSession() = AuthToken("token", accountId = 7, updatedAt = 7)
        }
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        val viewModel = MvuStoreViewModel(
            ReducerImpl(),
            PositionRequestUseCase(UserLoader(apiFactory, session)),
            DeleteAccountScreenTracker(analytics),
            DeleteAccountEffectHandler(ToastNotifier(RuntimeEnvironment.getApplication()), NavigationState()),
        )

        viewModel.store.dispatch(DeleteClicked)
        // Waits for the request to finish and its answer to reach the state.
        awaitUntil { viewModel.store.state.value is AccountDeletionState.DeleteAccountResult }
        assertEquals(AccountDeletionState.DeleteAccountResult("Your account is deleted", "You can no longer sign in."), viewModel.store.state.value)
        assertEquals(listOf("DELETE /api/v1/users/7"), requests)
    }
}
