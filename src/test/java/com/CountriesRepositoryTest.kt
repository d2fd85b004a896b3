/*
 * Checks CountriesRepository against a loopback server that counts list requests. The same server
 * refuses the country-update status of accounts 5 and 6 with two different codes. repository()
 * builds the client on that server with CoreModule.json, which setUp assigns first. The first test
 * uses listCalls to see when the cache answers and when a new request is made. The second test
 * checks which result each refusal code maps to.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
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
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The countries list is cached per (includeDisabled, license) pair, Internal reloads without the
 * cache; without Play services Taiwan and Hong Kong are left out. A country-change status call
 * refused with code 30006 (no request) is a success without a status; other refusals stay failures.
 */
@RunWith(RobolectricTestRunner::class)
class CountriesRepositoryTest {
    private lateinit var server: HttpServer
    /**
     * Counts hits on the list endpoint; the cache test compares it after each call.
     */
    private var listCalls = 0

    @Before
    fun setUp() {
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/countries") { exchange ->
            listCalls++
            exchange.answer(200, """{"items":[{"codeA2":"DE","codeA3":"DEU","localized":"Germany"},
                {"codeA2":"TW","codeA3":"TWN"},{"codeA2":"HK","codeA3":"HKG"}]}""")
        }
        // A 400 with code 30006 means there is no change request; code 30007 on the next line is a
        // refusal that stays a failure.
        server.createContext("/api/v1/accounts/5/country-update") { it.answer(400, """{"exception":{"code":30006}}""") }
        server.createContext("/api/v1/accounts/6/country-update") { it.answer(400, """{"exception":{"code":30007}}""") }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun repository(): CountriesRepository {
        val json = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val hosts = localHosts(server, CountriesApi::class, CountriesCache::class)
        return CountriesRepository(ApiFactory(emptySet<Any>(), emptyList<Any>(), json, hosts) { emptyList<TlsConfig>() },
            ApplicationProvider.getApplicationContext())
    }

    @Test
    fun listIsCachedPerArgumentsAndRestrictedRegionsLeftOut() = runBlocking {
        val countries = repository()

        val list = (countries.fetchCountries() as RequestResult.Success).value.items
        assertEquals(listOf("DE"), list.map { it.codeA2 })
        // Answered from the cached list, so listCalls stays at 1.
        assertEquals("Germany", (countries.findCountryByCode("DEU") as RequestResult.Success).value?.localized)
        assertEquals(1, listCalls)
        countries.fetchCountries(license = "eu")
        countries.fetchCountries(fetchPolicy = FetchPolicy.Internal)
        // A new license is a new cache key and Internal skips the cache, so each costs one
        // request: 1 + 2 = 3.
        assertEquals(3, listCalls)
    }

    @Test
    fun noChangeRequestIsASuccessWithoutStatus() = runBlocking {
        val countries = repository()

        assertEquals(RequestResult.Success(CountryDetails()), countries.fetchCountry(5))
        assertTrue(countries.fetchCountry(6) is RequestResult.Failure)
    }
}
