package com.dorledor.verification.email.confirm

import com.ApiFactory
import com.AuthService
import com.ButtonStatus
import com.ConfirmEmailCommandHandler
import com.ConfirmEmailEvent
import com.CoreModule
import com.EmailCooldown
import com.EmailLinkState
import com.FormStateReducer
import com.SessionStoreImpl
import com.TlsConfig
import com.UserApi2
import com.UserLoader
import com.UserState
import com.AndroidResources
import com.answer
import com.localHosts
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory

/** A signed-in user opens an expired confirmation link: the form comes with the notice, and a new link is asked for. */
@RunWith(RobolectricTestRunner::class)
class ConfirmEmailFlowTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/") { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            if (exchange.requestURI.path.endsWith("users/confirm-email")) {
                exchange.answer(400, """{"exception":{"code":34013,"httpStatus":400}}""")
            } else {
                exchange.answer(200, "{}")
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun anExpiredLinkShowsTheFormAndSendsANewLink() = runBlocking {
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), GsonConverterFactory.create(),
            localHosts(server, UserApi2::class)) { emptyList<TlsConfig>() }
        val sessionStore = SessionStoreImpl()
        val users = UserLoader(apiFactory, sessionStore)
        users.state.value = UserState(id = 1, email = "ann@example.com")
        val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthService::class.java)) { _, method, _ ->
            if (method.name == "isLoggedIn") true else null
        } as AuthService
        val handler = ConfirmEmailCommandHandler(apiFactory, users, sessionStore, signedIn,
            AndroidResources(RuntimeEnvironment.getApplication()), EmailCooldown(apiFactory, users, sessionStore))
        val reducer = FormStateReducer()

        var state: EmailLinkState = EmailLinkState.LoadingState
        suspend fun send(event: ConfirmEmailEvent) {
            val result = reducer.reduce(state, event)
            state = result.state
            result.commands.filter { it !is com.EmailLinkCommand.Finish }.forEach { send(handler.handle(it).first()) }
        }

        send(ConfirmEmailEvent.Started("expired-hash", "app://verification"))
        val form = state as EmailLinkState.NeedToSendLinkState
        assertTrue(form.isExpired)
        assertEquals("ann@example.com", form.email)
        assertEquals(ButtonStatus.Enabled, form.buttonStatus)

        send(ConfirmEmailEvent.ResendLinkClicked("app://verification"))
        assertEquals(2, requests.size)
        assertTrue(requests[1], requests[1].startsWith("/api/v1/users/0/confirm-email") && requests[1].contains("ann@example.com"))
        assertTrue(handler.cooldown.endTime() > System.currentTimeMillis())
    }
}
