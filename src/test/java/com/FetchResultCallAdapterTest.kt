/*
 * Calls a Retrofit service through ResultCallAdapterFactory2 against a loopback server. The
 * server's handler takes the HTTP status from the last path segment and answers with whatever body
 * the test set last. The adapter's reporter adds each error it reports to failures. The tests
 * cover success, two error body shapes, an unknown body, an unreachable server, and the
 * RequestResult return type.
 */
package com

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/** A service call through the app's call adapter: the body, or the server's error as the app reads it. */
@RunWith(RobolectricTestRunner::class)
class FetchResultCallAdapterTest {

    /**
     * One endpoint with two return types, both adapted by the same factory.
     */
    private interface Service {
        @GET("answer/{status}")
        suspend fun answer(@Path("status") status: Int): FetchResult<ResponseBody>

        @GET("answer/{status}")
        suspend fun answerAsRequestResult(@Path("status") status: Int): RequestResult<ResponseBody>
    }

    private lateinit var server: HttpServer
    /**
     * Read by the handler at request time, so it must be set before each call.
     */
    private var body = ""
    /**
     * Filled by the adapter's reporter callback, and checked to hold exactly one error when the
     * server is down.
     */
    private val failures = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        // A shared setting, reset here so no earlier test's value carries over.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/answer/") { exchange ->
            val status = exchange.requestURI.path.substringAfterLast('/').toInt()
            val bytes = body.toByteArray()
            // The declared length is the body's byte count. Every request here sends a non-empty
            // body.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /**
     * Set by the test that stops the server itself, so tearDown does not stop it again.
     */
    private var stopped = false

    @After
    fun tearDown() {
        if (!stopped) server.stop(0)
    }

    /**
     * Builds a new client on each call, with no converter, so bodies arrive as ResponseBody. The
     * port parameter lets a test aim at the stopped server's old port.
     */
    private fun service(port: Int = server.address.port): Service = Retrofit.Builder()
        .baseUrl("http://${server.address.hostString}:$port/")
        .addCallAdapterFactory(ResultCallAdapterFactory2 { _: Any?, error: Throwable -> failures += error })
        .build()
        .create(Service::class.java)

    private fun call(status: Int, answer: String): FetchResult<ResponseBody> {
        body = answer
        return runBlocking { service().answer(status) }
    }

    @Test
    fun successGivesTheBody() {
        val result = call(200, "{\"ok\":true}")
        assertEquals("{\"ok\":true}", (result as FetchResult.FetchSuccess).value.string())
    }

    @Test
    fun validationFailureCarriesTheReasonAndTheFieldErrors() {
        // One field's errors are given as a list and the other's as a single object. Both are read
        // in order, and their tMessage texts are joined with a newline.
        val result = call(
            422,
            """{"mapException":{"code":7,"httpStatus":422,"mnemonicCode":"ID_NOT_FOUND",
               "errors":{"partnerId":[{"error":"notFound","message":"m","tMessage":"No such partner"}],
                         "other":{"error":"bad","message":"m2","tMessage":"Wrong value"}}}}""",
        )
        val failure = ((result as FetchResult.Failure).cause as VerificationError.ValidationError).error
        assertEquals(ErrorMnemonic.ID_NOT_FOUND, failure.reason)
        assertEquals(7, failure.code)
        assertEquals(listOf("partnerId", "other"), failure.fieldErrors.map { it.first })
        assertEquals("No such partner\nWrong value", ErrorMessages.messageOf(result.cause))
    }

    @Test
    fun logicErrorCarriesTheServerMessage() {
        // The message comes from exception.error.tMessage.
        val result = call(400, """{"exception":{"code":3,"httpStatus":400,"error":{"error":"x","message":"m","tMessage":"Not allowed"}}}""")
        assertEquals("Not allowed", ErrorMessages.messageOf((result as FetchResult.Failure).cause))
    }

    @Test
    fun unknownErrorBodyKeepsTheStatus() {
        // A body in neither error shape becomes UnknownError and keeps the HTTP status.
        val result = call(500, "{\"something\":1}")
        assertEquals(500, ((result as FetchResult.Failure).cause as VerificationError.UnknownError).httpStatus)
    }

    @Test
    fun unreachableServerIsAFailureAndIsReported() {
        // The port is read before stopping, since the call must target the server's old address.
        val port = server.address.port
        server.stop(0)
        stopped = true
        val result = runBlocking { service(port).answer(200) }
        assertTrue((result as FetchResult.Failure).cause is IOException)
        // The IOException is returned as a failure and also reported once through the callback.
        assertEquals(1, failures.size)
    }

    @Test
    fun result3ServicesGetTheSameOutcome() {
        body = "{\"ok\":true}"
        val success = runBlocking { service().answerAsRequestResult(200) }
        assertEquals("{\"ok\":true}", (success as RequestResult.Success).value.string())

        // An unknown body with 503 must map to the same UnknownError under RequestResult.
        body = "{\"something\":1}"
        val failure = runBlocking { service().answerAsRequestResult(503) }
        assertEquals(503, ((failure as RequestResult.Failure).cause as VerificationError.UnknownError).httpStatus)
    }
}
