/*
 * Checks AccountsRepository against a local server that returns accounts 1, 2 and 3, names 2 as
 * the primary, and counts each request. The filter drops account 3, so the load result and
 * accountsFlow both hold 1 and 2, and primaryAccountFlow moves from id 0 to 2. The request counter
 * then shows that a second unforced load is answered without a request, while a forced load asks
 * the server again.
 */
package com

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Loading the accounts keeps those the filter accepts, names the primary, and serves later loads from memory. */
@RunWith(RobolectricTestRunner::class)
class AccountsRepositoryTest {
    private lateinit var server: HttpServer
    /**
     * The caching asserts read this counter of hits on the accounts path.
     */
    private var accountRequests = 0

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/7/accounts") { exchange ->
            accountRequests++
            exchange.answer(200, """{"items":[{"id":1},{"id":2},{"id":3}],"primaryAccountId":2}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun repository(): AccountsRepository {
        // Only AccountsApi is pointed at the local server.
        val hosts = localHosts(server, AccountsApi::class)
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, hosts) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val activeOnly = object : AccountFilter {
            // Dropping id 3 turns the three served items into two.
            override fun filter(account: Account) = account.id != 3L
        }
        return AccountsRepository(session, activeOnly, apiFactory)
    }

    @Test
    fun loadKeepsAcceptedAccountsAndTheirPrimary() = runBlocking {
        val repository = repository()
        // Before any load, the primary flow holds an account with id 0.
        assertEquals(0L, repository.primaryAccountFlow.value.id)

        val loaded = repository.loadAccounts(force = false)

        assertEquals(listOf(1L, 2L), (loaded as RequestResult.Success).value.map { it.id })
        assertEquals(2L, repository.primaryAccountFlow.value.id)
        assertEquals(listOf(1L, 2L), repository.accountsFlow.value?.map { it.id })
        repository.loadAccounts(force = false)
        // The count is still 1 because the unforced second load was served from memory; the forced
        // load below raises it to 2.
        assertEquals(1, accountRequests)
        repository.loadAccounts(force = true)
        assertEquals(2, accountRequests)
    }
}
