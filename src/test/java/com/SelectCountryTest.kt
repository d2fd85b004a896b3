/*
 * Checks the country-change view model against a loopback HTTP server whose countries endpoint
 * answers with whatever status the test sets, first 500 and then 200. The setup starts the server,
 * and the test points an ApiFactory at it through localHosts, builds the repository and handlers
 * from it, and gives the initial country through the SavedStateHandle. Each step sends an event or
 * calls retry, then waits on searchState until the expected state shows. The status must change
 * before retry, since every request reads it anew.
 */
package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.pellaza.countries.data.api.models.Country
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
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The select-country screen's job: a failed countries load shows the error state, retry loads the
 * list sorted by name with the initial country selected, the search narrows it and a tap selects.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCountryTest {
    private lateinit var server: HttpServer
    /**
     * Read by the handler on every request; starting at 500 makes the first automatic load fail,
     * so the error state can be seen before retry.
     */
    private var status = 500
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // Set before the test reads CoreModule.json for its converter, so the shared Json ignores
        // fields the models lack.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default;
        // localHosts later reads the chosen port from the server.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/countries") {
            // The items come unsorted (France, Germany, Austria), so the sorted assertion below
            // checks that the screen sorts them rather than the server.
            it.answer(status, """{"items":[{"codeA2":"FR","codeA3":"FRA","localized":"France"},
                {"codeA2":"DE","codeA3":"DEU","localized":"Germany"},{"codeA2":"AT","codeA3":"AUT","localized":"Austria"}]}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Polls until the predicate holds, then reads the state again, so it returns the value current
     * at that moment rather than the one that passed the check.
     */
    private fun CountryChangeViewModel.awaitState(done: (CountrySearchState) -> Boolean): CountrySearchState {
        awaitUntil { done(searchState.state.value) }
        return searchState.state.value
    }

    @Test
    fun failedLoadRetriesThenSearchAndSelect() {
        val json = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, CountriesApi::class, CountriesCache::class)) { emptyList<TlsConfig>() }
        val countries = CountriesRepository(apiFactory, context)
        val germany = Country(codeA2 = "DE", codeA3 = "DEU", localized = "Germany")
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) {}
            override fun trackEvent(name: String, params: Map<String, *>) {}
        }
        val viewModel = CountryChangeViewModel(
            SavedStateHandle(mapOf("initial_country_key" to germany)), AndroidResources(context), CountryChangeReducer(),
            SelectCountryLoadCommandHandler(countries, ScreenTracer()), CountryActionsCommandHandler(), SetStateCommandHandler(countries),
            analytics, CountryDialogRouter(NavigationState())
        )

        assertEquals(CountrySearchState.Error, viewModel.awaitState { it is CountrySearchState.Error })

        status = 200
        viewModel.retry(germany)
        val loaded = viewModel.awaitState { it is CountrySearchState.Data } as CountrySearchState.Data
        // Sorting by localized name turns the server's France, Germany, Austria order into
        // Austria, France, Germany.
        assertEquals(listOf("Austria", "France", "Germany"), loaded.filteredCountries.map { it.localized })
        // The selection after retry is the country passed to retry, which is the same one given
        // under the initial key.
        assertEquals("DEU", loaded.selectedCountry.codeA3)

        viewModel.searchState.send(CountryChangeEvent.QueryChanged("fra"))
        // The predicate casts to Data, so any other state at this point throws instead of being
        // waited out.
        val found = viewModel.awaitState { (it as CountrySearchState.Data).filteredCountries.size == 1 } as CountrySearchState.Data
        assertEquals(listOf("FRA"), found.filteredCountries.map { it.codeA3 })
        viewModel.searchState.send(CountryChangeEvent.Selected(found.filteredCountries.single()))
        assertEquals("FRA", (viewModel.awaitState { (it as CountrySearchState.Data).selectedCountry.codeA3 == "FRA" } as CountrySearchState.Data).selectedCountry.codeA3)
    }
}
