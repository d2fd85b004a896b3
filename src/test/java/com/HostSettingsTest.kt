/*
 * Checks how HostSourceImpl and HostRegistryImpl pick the REST base URL that ApiFactory calls. The
 * first test starts a loopback server, makes it the app's configured URL, and sends a real
 * accounts call through the app's host rules and TLS configs. The second gives three hand-made
 * stages and changes the stored predefined-stage code between reads, building a new HostSourceImpl
 * each time so the latest setting is read.
 */
package com

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The app's REST calls go to the stage the settings pick: the built-in stage at `app.api.url`, or a predefined stage by code. */
@RunWith(RobolectricTestRunner::class)
class HostSettingsTest {
    /**
     * Created unstarted; the test that needs it adds its context before starting it.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val store = PrefsKeyValueStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("hosts", Context.MODE_PRIVATE),
        Json,
    )
    /**
     * Unknown JSON keys are ignored, so answers with fields the models lack still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())

    @After
    fun tearDown() {
        server.stopServingTheApp()
    }

    @Test
    fun callsGoToTheConfiguredBaseUrl() = runBlocking {
        server.createContext("/api/v1/users/7/accounts") { it.answer(200, """{"items":[{"id":5}],"primaryAccountId":5}""") }
        server.start()
        server.servingTheApp()
        // The app's host rules from ConfigModule go through ConfigHostOverrides, and any stage
        // override is read from the preferences store.
        val hosts = HostRegistryImpl(HostSourceImpl(store, ConfigHostOverrides(HostRules.provide(ConfigModule()))))
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, hosts) { TlsConfigs.load(CoreModule(), ApplicationProvider.getApplicationContext()) }

        val answer = apiFactory.getService(AccountsApi::class).getAccounts(7)

        assertEquals(listOf(5L), (answer as RequestResult.Success).value.items.map { it.id })
    }

    @Test
    fun aPredefinedStageIsPickedByItsCodeElseTheFirst() {
        // Each stage has one REST endpoint whose URL ends in its own code, so the chosen stage can
        // be read back from the URL; default flags the stage marked as default.
        fun stage(code: String, default: Boolean) =
            StageDescription(code, listOf(RestEndpoint(HostRules.restServices, "http://localhost/$code/")), 1, "", default)
        val stages = ConfigHostOverrides(listOf(stage("first", false), stage("default", true), stage("other", false)))

        // With no override stored, the stage flagged default wins over the first one in the list.
        assertEquals("default", HostSourceImpl(store, stages).getSession().code)
        store.setString("KEY_STAGE_OVERRIDE_PREDEFINED", "other", true)
        assertEquals("http://localhost/other/", HostRegistryImpl(HostSourceImpl(store, stages)).getEndpoints().single().apiUrl)
        // A code that no stage has falls back to the first stage, not to the default one.
        store.setString("KEY_STAGE_OVERRIDE_PREDEFINED", "gone", true)
        assertEquals("first", HostSourceImpl(store, stages).getSession().code)
    }
}
