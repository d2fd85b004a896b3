/*
 * Runs CountrySocialRegViewModel's sign-up against a loopback registration endpoint. The endpoint
 * records the request body and the X-User-Location header, then always answers 500. A fake
 * resolver stands in for every social provider and gives a fixed token, social id and email. The
 * test builds RegistrationRepository and the command handlers on that server, dispatches
 * RegisterClicked and waits for an error in the state. It then checks that loading ended, the
 * error is shown and the request carried the provider's data.
 */
package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.auth.countrySocialReg.CountrySocialRegDestination
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The social sign-up's job: "Sign up" fetches the provider's profile and sends the registration with
 * it (and the user's location); a refusal frees the button and shows the reason.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySocialRegTest {
    private lateinit var server: HttpServer
    /**
     * Filled in by the handler; it stays empty until a registration request arrives, and it is the
     * assertion message below.
     */
    private var body = ""
    /**
     * Null until a request arrives; after that it holds the header as sent.
     */
    private var location: String? = null
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v7/users") {
            body = it.requestBody.readBytes().decodeToString()
            location = it.requestHeaders.getFirst("X-User-Location")
            // A 500 with an empty body makes every registration a refusal, so the error path is
            // always taken.
            it.answer(500, "")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Every method answers at once: enabled, a present token, and profile data with a fixed id and
     * email.
     */
    private val google = object : AuthResolver {
        override fun isEnabled() = true
        override suspend fun resolve(): SocialTokenResult = SocialTokenResult.TokenPresent("google-token")
        override suspend fun fetchAuthData(token: String) = SocialLoginResult.SocialAuthData(socialId = "g-1", email = "user@example.com")
        override fun reset() = Unit
    }

    private val auth = FakeAuthService()

    @Test
    fun signUpSendsTheProfileAndShowsARefusal() {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, UserRegistrationApi::class, ProfileService::class, DomainApi::class, PublicApi::class)) { emptyList<TlsConfig>() }
        // Every entry of SocialProvider maps to the same fake, so the destination's provider name
        // resolves to it.
        val providers = SocialAuthClient(AuthResolver.Registry(SocialProvider.entries.associateWith { google }))
        // A preferences file of its own keeps this test's stored values apart.
        val store = PrefsKeyValueStore(context.getSharedPreferences("social-reg-test", 0), Json)
        val registration = RegistrationRepository(auth, { providers }, SessionStoreImpl(), store, apiFactory)
        val viewModel = CountrySocialRegViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to CountrySocialRegDestination("user@example.com", "google"))),
            AndroidResources(context), CountrySocialAuthCommandHandler(registration),
            CountrySocialRegistrationCommandHandler(registration, MaintenanceNavigator(providers), DomainController(apiFactory)),
            CountrySocialRegEffectHandler(NavigationState(), PendingCredentials(), ToastNotifier(context)),
        )

        viewModel.store.dispatch(CountrySocialRegAction.RegisterClicked)
        // Waits for the refusal to reach the state; by then the request has been recorded.
        awaitUntil { viewModel.store.state.value.error != null }
        val state = viewModel.store.state.value

        assertFalse(state.isLoading)
        assertTrue(state.error!!.isNotEmpty())
        assertTrue(body, body.contains("\"socialToken\":\"google-token\"") && body.contains("\"socialId\":\"g-1\""))
        // The header arrives, but its value is empty.
        assertEquals("", location)
    }
}
