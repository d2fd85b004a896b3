/*
 * Builds EmailConfirmationViewModel through open() from real parts. Gson-based Retrofit runs
 * against a loopback HttpServer, AuthService is a reflective Proxy whose isLoggedIn answers the
 * signedIn flag, a tracker records events and a NavigationState starts on the destination. The
 * server records the path and body of each request under /api/v1/users/ and answers 200 with an
 * empty object. Tests collect store effects into the effect handler on the main dispatcher, wait
 * with awaitUntil, then check the recorded requests, tracked events, toasts and backstack. The
 * requests, tracked and users fields are shared between open() and the assertions.
 */
package com.dorledor.verification.email.confirm

import com.awaitUntil
import androidx.lifecycle.SavedStateHandle
import com.AnalyticsTracker
import com.ApiFactory
import com.AuthService
import com.ConfirmEmailCommandHandler
import com.ConfirmEmailEffectHandler
import com.ConfirmEmailEvent
import com.CoreModule
import com.EmailConfirmationViewModel
import com.EmailCooldown
import com.EmailLinkState
import com.FormStateReducer
import com.NavigationState
import com.ProfileStateHolder
import com.SessionStoreImpl
import com.TlsConfig
import com.ToastNotifier
import com.UserApi2
import com.UserLoader
import com.UserState
import com.AndroidResources
import com.VerifyEmailTracker
import com.answer
import com.dorledor.auth.login.LoginDestination
import com.localHosts
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The confirm-email screen as the app opens it (its view model over the destination's hash and redirect):
 * opened without a link, it shows the form with the user's email and a new link is asked for; a good link
 * opened while signed out takes the user to sign-in with the confirmation, opened signed in loads the user again.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmEmailFlowTest {
    /**
     * Created in setUp and stopped in tearDown, so each test has its own server and recorded
     * requests.
     */
    private lateinit var server: HttpServer
    /**
     * Each entry is the request path, a space, then the body, in arrival order.
     */
    private val requests = mutableListOf<String>()
    /**
     * Each entry is the event name followed by its screen_name parameter.
     */
    private val tracked = mutableListOf<String>()
    /**
     * Assigned in open() so that a test can watch the user state after the view model is built.
     */
    private lateinit var users: UserLoader

    @Before
    fun setUp() {
        // CoreModule.json is a global, set before anything is built.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // HttpServer matches contexts by path prefix, so every request under /api/v1/users/ lands
        // here.
        server.createContext("/api/v1/users/") { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            exchange.answer(200, "{}")
        }
        // Contexts can still be added after start, as the signed-in test does.
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Returns the view model with its navigation so that tests can follow the backstack.
     */
    private fun open(destination: ConfirmEmailDestination, signedIn: Boolean): Pair<EmailConfirmationViewModel, NavigationState> {
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), GsonConverterFactory.create(),
            localHosts(server, UserApi2::class)) { emptyList<TlsConfig>() }
        // One session store is shared by the user loader, the command handler, the cooldown and
        // the profile holder.
        val sessionStore = SessionStoreImpl()
        users = UserLoader(apiFactory, sessionStore)
        // Seeds the user before the view model reads it, so the form can show the email without a
        // user request.
        users.state.value = UserState(id = 1, email = "ann@example.com")
        // Only isLoggedIn is answered; every other AuthService method returns null.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthService::class.java)) { _, method, _ ->
            if (method.name == "isLoggedIn") signedIn else null
        } as AuthService
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) {
                tracked += "$name ${params["screen_name"]}"
            }
        }
        val context = RuntimeEnvironment.getApplication()
        // The controller starts with the destination as its only entry.
        val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(destination) }
        val vm = EmailConfirmationViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to destination)),
            FormStateReducer(),
            ConfirmEmailCommandHandler(apiFactory, users, sessionStore, session, AndroidResources(context),
                EmailCooldown(apiFactory, users, sessionStore)),
            VerifyEmailTracker(analytics),
            ConfirmEmailEffectHandler(navigation, ToastNotifier(context)),
            ProfileStateHolder(sessionStore),
        )
        return vm to navigation
    }

    @Test
    fun withoutALinkTheFormSendsANewLink() {
        // No hash, and a redirect that the resend event repeats.
        val (vm, _) = open(ConfirmEmailDestination(null, "app://verification"), signedIn = true)
        // The destination hands each effect to the view model's effect handler, as here.
        val screen = CoroutineScope(Dispatchers.Main)
        // Without this collector no effect would reach the handler, so no toast or navigation
        // would happen.
        screen.launch { vm.store.effects.collect(vm.effectHandler::handleEffect) }
        awaitUntil { vm.store.state.value is EmailLinkState.NeedToSendLinkState }
        val form = vm.store.state.value as EmailLinkState.NeedToSendLinkState
        assertEquals("ann@example.com", form.email)
        // Opening the form tracks exactly one screen view, under the "get email link" screen name.
        assertEquals(listOf("screen_view get email link"), tracked)

        vm.store.dispatch(ConfirmEmailEvent.ResendLinkClicked("app://verification"))
        // The toast is the sign that the resend has finished, so the request list can be checked
        // after it.
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        screen.cancel()

        assertEquals(1, requests.size)
        // The path must start with the confirm-email endpoint and the body must carry the seeded
        // email; the request is printed if the check fails.
        assertTrue(requests[0], requests[0].startsWith("/api/v1/users/0/confirm-email") && requests[0].contains("ann@example.com"))
        assertEquals("getLinkButton_tapped get email link", tracked.last())
        // The toast text must equal the app's link-sent string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.pellaza.pa.markets.R.string.app_confirmation_link_sent_toast),
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGoodLinkOpenedSignedOutGoesToSignInWithTheConfirmation() {
        // A hash with an empty redirect, opened while signed out.
        val (vm, navigation) = open(ConfirmEmailDestination("good-hash", ""), signedIn = false)
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { vm.store.effects.collect(vm.effectHandler::handleEffect) }
        // Waits until the sign-in destination is on top of the backstack.
        awaitUntil { navigation.navController.backstack.entries.last().destination is LoginDestination }
        screen.cancel()

        // single() shows that sign-in replaced the confirm screen rather than being pushed above
        // it.
        val login = navigation.navController.backstack.entries.single().destination as LoginDestination
        // The sign-in destination carries the email-confirmed string as its warning.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.pellaza.pa.markets.R.string.app_email_confirmed_toast), login.warning)
        // Exactly one request was sent, and it carries the hash from the link.
        assertTrue(requests.single(), requests.single().contains("good-hash"))
    }

    @Test
    fun aGoodLinkOpenedSignedInLoadsTheUserAgain() {
        // A separate prefix, so the user reload is answered apart from the recording context and
        // does not add to requests.
        server.createContext("/api/v5/users/") { it.answer(200, """{"id":1,"isVerified":true,"email":"ann@example.com"}""") }
        // Effects are not collected here; the outcome is seen only through the user state.
        open(ConfirmEmailDestination("good-hash", ""), signedIn = true)
        // Waits for the reload to store a verified user.
        awaitUntil { users.state.value.isVerified }
        assertTrue(requests.single(), requests.single().contains("good-hash"))
    }
}
