/*
 * Runs the registration view model against a loopback HTTP server with two endpoints. The
 * password-requirements endpoint returns one digit rule. The users endpoint records the request
 * body and refuses it with a 422 that carries an email error. The view model is assembled from its
 * real reducer, handlers, mapper and repositories, with social sign-in disabled for every
 * provider. The test waits for the requirements to load, dispatches a password, a country and a
 * submit, then checks the shown email error, the disabled button and the fields the server
 * received.
 */
package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.auth.registration.RegistrationDestination
import com.pellaza.countries.data.api.models.Country
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The sign-up's job: the password is checked against the server's requirements as it is typed, a
 * country is chosen, "Register" sends email, password and country; a field the server refuses shows
 * its message under that field.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RegistrationTest {
    private lateinit var server: HttpServer
    /**
     * Written by the server thread when the users endpoint is hit, and read by the test only after
     * the email error appears.
     */
    private var body = ""
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // Assigned before the server and the view model are built, so anything reading
        // CoreModule.json during the test gets this instance, which ignores unknown keys.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v2/users/password-requirements") {
            // The rule's text "One digit" becomes the key of state.passwordRequirements, and its
            // regexp [0-9] is what the typed password is checked against.
            it.answer(200, """{"items":[{"name":"digit","text":"One digit","validators":{"regexp":"[0-9]","min":null,"max":null}}]}""")
        }
        server.createContext("/api/v7/users") {
            // The body is read before answering, so it is stored even though the response is a
            // refusal.
            body = it.requestBody.readBytes().decodeToString()
            // The test expects the tMessage text, not the message "m", to appear as the email
            // error.
            it.answer(422, """{"mapException":{"code":1,"httpStatus":422,"errors":{"email":[{"error":"e","message":"m","tMessage":"Email already registered"}]}}}""")
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun registerSendsTheFormAndShowsTheRefusedField() {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json,
            localHosts(server, UserRegistrationApi::class, ProfileService::class, PasswordApi::class, DomainApi::class, PublicApi::class)) { emptyList<TlsConfig>() }
        // Reports itself disabled, and its resolve and fetchAuthData return empty results, so no
        // social token is ever obtained.
        val noSocial = object : AuthResolver {
            override fun isEnabled() = false
            override suspend fun resolve(): SocialTokenResult = SocialTokenResult.TokenMissing
            override suspend fun fetchAuthData(token: String) = SocialLoginResult.SocialAuthData()
            override fun reset() = Unit
        }
        // The same disabled resolver is registered for every SocialProvider entry.
        val providers = SocialAuthClient(AuthResolver.Registry(SocialProvider.entries.associateWith { noSocial }))
        // Mode 0 is MODE_PRIVATE.
        val store = PrefsKeyValueStore(context.getSharedPreferences("registration-test", 0), Json)
        val registration = RegistrationRepository(FakeAuthService(), { providers }, SessionStoreImpl(), store, apiFactory)
        val dialog = RegistrationDialogDismissTracker()
        val viewModel = RegistrationScreenViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to RegistrationDestination("user@example.com"))),
            NavigatorEffectSource(NavigationState(), ToastNotifier(context), dialog), RegistrationReducer(),
            RegistrationCommandHandler(registration, AndroidResources(context), DomainController(apiFactory), MaintenanceNavigator(providers), ScreenTracer()),
            RegistrationEventHandler(PasswordCheckCommandHandler(PasswordRepository(apiFactory.getService(PasswordApi::class)))),
            RegistrationMapper(), RegistrationExpireDialogEffectHandler(DomainController(apiFactory)), RegistrationNavigationHandler(),
            dialog, PendingCredentials(), ScreenTracer(),
        )
        // Rereads the store on every call, so each check sees the latest state.
        val state = { viewModel.store.state.value }
        awaitUntil { state().passwordRequirements.isNotEmpty() }
        // Before any password is typed, the rule is not yet met or failed, so its status is NONE.
        assertEquals(RequirementStatus.NONE, state().passwordRequirements["One digit"])

        // "secret1" contains the digit 1, which satisfies the one loaded rule.
        viewModel.store.dispatch(RegistrationResult.PasswordChanged("secret1"))
        // The country's three-letter code FRA, not FR, is what the request is expected to carry.
        viewModel.store.dispatch(SelectCountryResult(Country(codeA2 = "FR", codeA3 = "FRA", localized = "France")))
        awaitUntil { state().isPasswordValid && state().buttonStatus == ButtonStatus.Enabled }
        // Dispatches the submit action directly instead of tapping the button.
        viewModel.store.dispatch(RegistrationResult.SubmitStarted)
        awaitUntil { state().emailError != null }

        assertEquals("Email already registered", state().emailError)
        // After the refusal the button ends Disabled, though it was Enabled before submitting.
        assertEquals(ButtonStatus.Disabled, state().buttonStatus)
        // Passing the body as the message shows what was sent if the check fails; each contains
        // matches the key and value with no spaces between them.
        assertTrue(body, body.contains("\"email\":\"user@example.com\"") && body.contains("\"password\":\"secret1\"") && body.contains("\"country\":\"FRA\""))
    }
}
