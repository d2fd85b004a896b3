/*
 * Runs the document-upload flow against a local HttpServer on a free loopback port. The server
 * records each body sent to user 7's documents endpoint and answers with whatever `status` and
 * `response` hold at that moment. handler() builds the real command handler over an ApiFactory
 * aimed at that server, with the user preset to id 7 so the request path matches. Each test drives
 * the reducer by hand, passes its command to the handler and feeds the handler's event back into
 * the reducer. A test must therefore set `status` and `response` before it calls handleCommand.
 */
package com

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pellaza.countries.ui.addingCountryDocuments.mvu.AddingDocumentsState
import com.sun.net.httpserver.HttpServer
import java.io.File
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

/**
 * The country-change documents job: picked files enable Send, Send uploads them (base64) for the
 * user and the country; success closes the screen, a refusal shows the server's message and lets
 * the user send again.
 */
@RunWith(RobolectricTestRunner::class)
class AddingDocumentsTest {
    private lateinit var server: HttpServer
    /**
     * The server reads this on every request, so a test changes it before sending; it defaults to
     * a plain success.
     */
    private var status = 200
    /**
     * This is the body returned with `status`; the refusal test replaces it with an error payload
     * that carries the message to show.
     */
    private var response = "{}"
    /**
     * The server adds one entry per request that reaches the documents endpoint, so `single()`
     * also checks that exactly one upload was made.
     */
    private val bodies = mutableListOf<String>()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // This global JSON is replaced before handler() reads it for its converter factory;
        // ignoreUnknownKeys lets server replies carry fields the models lack.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        // Port 0 lets the system pick a free port, so tests never collide on a fixed one.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The 7 in the path must equal the id set on UserLoader in handler(); with any other id
        // the upload would not reach this context.
        server.createContext("/api/v1/users/7/country-update/documents") {
            bodies += it.requestBody.readBytes().decodeToString()
            it.answer(status, response)
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun handler(): AddingDocumentsRequestCommandHandler {
        val json = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, CountriesApi::class, CountriesCache::class, UserApi2::class)) { emptyList<TlsConfig>() }
        // The user's state is preset to id 7 so the handler builds the path the server listens on.
        val users = UserLoader(apiFactory, SessionStoreImpl()).apply { state.value = UserState(id = 7) }
        return AddingDocumentsRequestCommandHandler(CountriesRepository(apiFactory, context), users, context.resources, ExifLoader(context))
    }

    @Test
    fun pickedFileIsSentAndSuccessCloses() = runBlocking {
        // The file is written to the cache directory so that `Uri.fromFile` gives a file URI the
        // handler can read and encode.
        val file = File(context.cacheDir, "bill.pdf").apply { writeText("%PDF-1.4 bill") }
        val rules = AddingDocumentsReducer()
        // The screen starts with Send disabled and no documents picked.
        val empty = AddingDocumentsState(ButtonStatus.Disabled, "settings", emptyList())

        val picked = rules.reduce(empty, AddingDocumentsEvent.OpenUri(Uri.fromFile(file))).state
        assertEquals(ButtonStatus.Enabled, picked.buttonsStatus)
        // Pressing Send moves the button to Loading and yields exactly one command, which
        // `single()` enforces.
        val sending = rules.reduce(picked, AddingDocumentsEvent.SendClicked("DEU"))
        assertEquals(ButtonStatus.Loading, sending.state.buttonsStatus)

        val answer = handler().handleCommand(sending.commands.single())
        assertEquals(AddingDocumentsEvent.BackAction, answer)
        // Parsing and re-printing the body gives compact JSON, so the `contains` checks below do
        // not depend on the client's spacing.
        val sent = Json.parseToJsonElement(bodies.single()).toString()
        assertEquals(true, sent.contains("\"country\":\"DEU\""))
        // The file's bytes are expected as NO_WRAP base64, so the encoded document has no line
        // breaks inside the JSON string.
        assertEquals(true, sent.contains(android.util.Base64.encodeToString("%PDF-1.4 bill".toByteArray(), android.util.Base64.NO_WRAP)))
        assertEquals(listOf(AddingDocumentsEffect.Back), rules.reduce(sending.state, answer).effects)
    }

    @Test
    fun refusalShowsServerMessageAndAllowsResend() = runBlocking {
        // This 400 reply carries the message under `exception.error.tMessage`; the reducer is
        // expected to surface exactly that text.
        status = 400
        response = """{"exception":{"code":40001,"error":{"tMessage":"Document is not readable"}}}"""
        val file = File(context.cacheDir, "scan.pdf").apply { writeText("%PDF-1.4 scan") }

        // The handler is called directly with a SendRequest, skipping the reducer step that would
        // have produced it.
        val answer = handler().handleCommand(SendRequest("DEU", listOf(Uri.fromFile(file))))
        // This is the Loading state the screen would hold while the request is out, rebuilt by
        // hand to feed the error event into.
        val sending = AddingDocumentsState(ButtonStatus.Loading, "settings", listOf(Uri.fromFile(file)))
        val shown = AddingDocumentsReducer().reduce(sending, answer)
        assertEquals(ButtonStatus.Enabled, shown.state.buttonsStatus)
        assertEquals(listOf(AddingDocumentsEffect.ShowError("Document is not readable")), shown.effects)
    }
}
