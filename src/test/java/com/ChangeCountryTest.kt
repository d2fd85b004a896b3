/*
 * Runs ChangeCountryViewModel against a loopback server serving the countries list and account 2's
 * country-update resource. The list answers 500 until a test sets countriesStatus to 200. The
 * update resource answers GET with requestStatus and records each POST body in changes.
 * viewModel() builds the real handlers on that server, with a session fixed to account 2 and an
 * analytics fake that records each event's "object" parameter in screens. The view model starts
 * loading when it is constructed, so each test sets the server fields first and then waits with
 * awaitUntil.
 */
package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.pellaza.countries.ui.changeCountry.ChangeCountryDestination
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
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The change-country screen's job (ChangeCountryViewModel as ServiceFactory builds it): a failed load
 * shows the error and the screen's retry loads the list with the account's country; the search
 * narrows it, a tap chooses another country and "Change country" sends it, then the screen closes.
 * An account whose change is still under review gets the in-progress screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCountryTest {
    private lateinit var server: HttpServer
    /**
     * Starts at 500 so the first load fails and the retry path can be checked.
     */
    private var countriesStatus = 500
    private var requestStatus = "completed"
    private val changes = mutableListOf<String>()
    private val screens = mutableListOf<Any?>()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // CoreModule.json is shared state: it is set here before viewModel() reads it to build the
        // converter, and ignoring unknown keys lets the server's JSON carry fields the models
        // lack.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/countries") {
            it.answer(countriesStatus, """{"items":[{"codeA2":"FR","codeA3":"FRA","localized":"France"},
                {"codeA2":"DE","codeA3":"DEU","localized":"Germany"},{"codeA2":"AT","codeA3":"AUT","localized":"Austria"}]}""")
        }
        server.createContext("/api/v1/accounts/2/country-update") {
            if (it.requestMethod == "POST") {
                // Bodies are kept as text so the test can check which country code was posted.
                changes += it.requestBody.readBytes().decodeToString()
                it.answer(200, "{}")
            } else {
                it.answer(200, """{"status":"$requestStatus"}""")
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun viewModel(): ChangeCountryViewModel {
        val json = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, CountriesApi::class, CountriesCache::class)) {
            emptyList<TlsConfig>()
        }
        val countries = CountriesRepository(apiFactory, context)
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", accountId = 2)
        }
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) {
                // Only the "object" parameter is kept; the tests compare these values against the
                // expected screen names.
                screens += params["object"]
            }
        }
        return ChangeCountryViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to ChangeCountryDestination("DEU", "profile"))),
            ChangeCountryCommandHandler(CountryFeatureToggles(), countries, session, AndroidResources(context), ScreenTracer()),
            CountryLoadHandler(),
            ChangeCountryLoadCommandHandler(countries, session, ScreenTracer()),
            ChangeCountryReducer(),
            CountryScreenTracker(analytics),
            ChangeCountryEffectHandler(ToastNotifier(context), NavigationState()),
        )
    }

    private fun ChangeCountryViewModel.state() = store.state.value

    @Test
    fun failedLoadRetriesThenSearchChooseAndChange() {
        val viewModel = viewModel()
        val effects = mutableListOf<ChangeCountryEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.store.effects.collect { effects += it } }
        // No action is sent here: constructing the view model starts the first load, and the 500
        // answer ends it in Error.
        awaitUntil { viewModel.state() is ChangeCountryLoadState.Error }

        countriesStatus = 200
        viewModel.store.send(ChangeCountryInitAction)
        awaitUntil { viewModel.state() is ChangeCountryLoadState.ChangeCountryLoaded }
        val loaded = viewModel.state() as ChangeCountryLoadState.ChangeCountryLoaded
        assertEquals("Germany", loaded.currentCountry.localized)
        // The server lists France, Germany, Austria, and the shown list comes out in name order.
        // screens holds a single entry, so only the successful load was tracked.
        assertEquals(listOf("Austria", "France", "Germany"), loaded.shown.map { it.localized })
        assertEquals(listOf("countryScreen"), screens)

        viewModel.store.send(ChangeCountryQueryEntered("fra"))
        // "fra" matches France alone, which leaves one entry.
        awaitUntil { (viewModel.state() as ChangeCountryLoadState.ChangeCountryLoaded).shown.size == 1 }
        viewModel.store.send(ChangeCountryLoadResult.Selected("FRA"))
        viewModel.store.send(ChangeCountryConfirmed("profile"))
        awaitUntil { effects.isNotEmpty() }

        assertEquals(1, changes.size)
        // The body is passed as the assertion message, so a failure shows what was sent.
        assertTrue(changes.single(), changes.single().contains("\"country\":\"FRA\""))
        assertEquals(ChangeCountryEffect.Close, effects.single())
    }

    @Test
    fun changeUnderReviewShowsTheInProgressScreen() {
        countriesStatus = 200
        // A "new" status in the GET answer marks a change still under review, which leads to
        // ChangeCountryNewState instead of the list.
        requestStatus = "new"
        val viewModel = viewModel()
        awaitUntil { viewModel.state() == ChangeCountryLoadState.ChangeCountryNewState }
        assertEquals(ChangeCountryLoadState.ChangeCountryNewState, viewModel.state())
        assertEquals(listOf("countryInProgressScreen"), screens)
    }
}
