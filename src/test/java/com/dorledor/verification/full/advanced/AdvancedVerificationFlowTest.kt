/*
 * Runs the advanced verification view model through both of its steps against a loopback server.
 * The server records each /api/v1/ request and answers GETs with a TRIAL profile and everything
 * else with an empty object. The test wires the reducer, the command handler, a no-op analytics
 * tracker and the ModelUpdate effect handler, and collects effects on the main dispatcher. It adds
 * one file page per step and submits twice. It then checks that exactly one documents upload
 * carried both pages, that the profile was reloaded and that the final toast was shown.
 */
package com.dorledor.verification.full.advanced

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.AddDocumentMsg
import com.AdvancedVerificationViewModel
import com.Analytics
import com.AndroidResources
import com.ApiFactory
import com.VerificationRepository
import com.CoreModule
import com.DependencyKey
import com.ExifLoader
import com.NavigationState
import com.SessionStoreImpl
import com.SubmitMsg
import com.TlsConfig
import com.ToastNotifier
import com.TradingService
import com.UserApi2
import com.UserLoader
import com.VerificationApi
import com.VerificationDocumentSelection
import com.VerificationScreenTracker
import com.VerifyUserCommandHandler
import com.answer
import com.awaitUntil
import com.dorledor.verification.full.advanced.mvu.ModelUpdate
import com.dorledor.verification.full.advanced.mvu.VerificationReducer
import com.localHosts
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The advanced verification as the app opens it (two steps outside the FSA region): a page of the
 * identity step, then one of the proof of address, go up together; the verification is requested
 * and the screen closes with its message.
 */
@RunWith(RobolectricTestRunner::class)
class AdvancedVerificationFlowTest {
    private lateinit var server: HttpServer
    /**
     * Written on the server's thread and read by the test, so both sides take its lock.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/") { exchange ->
            synchronized(requests) {
                requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}".trim()
            }
            // GET answers serve the profile reload. The documents upload and any other non-GET get
            // an empty object.
            exchange.answer(200, if (exchange.requestMethod == "GET") """{"userId":0,"status":"TRIAL"}""" else "{}")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun bothStepsPagesAreSentAndTheScreenCloses() {
        val context = RuntimeEnvironment.getApplication()
        val converter = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), converter,
            localHosts(server, UserApi2::class, VerificationApi::class, TradingService::class)) { emptyList<TlsConfig>() }
        val sessionStore = SessionStoreImpl()
        val verification = VerificationRepository(UserLoader(apiFactory, sessionStore), sessionStore, apiFactory)
        val navigation = NavigationState().apply {
            // Two copies of the same destination, so closing the screen leaves one entry, the
            // count awaited below.
            regularNavController = navController<RegularDestination>(listOf(AdvancedVerificationDestination(), AdvancedVerificationDestination()))
        }
        // Tracking calls are dropped; the test checks none of them.
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) {}
            override fun trackEvent(name: String, params: Map<String, *>) {}
        }
        val vm = AdvancedVerificationViewModel(
            VerificationReducer(),
            VerifyUserCommandHandler(verification, VerificationDocumentSelection(), ExifLoader(context), AndroidResources(context), sessionStore),
            VerificationScreenTracker(analytics),
            ModelUpdate(ToastNotifier(context), navigation),
            SavedStateHandle(),
            DependencyKey(sessionStore),
        )
        val screen = CoroutineScope(Dispatchers.Main)
        // Effects such as navigation and toasts act only while this collector is active.
        screen.launch { vm.model.effects.collect(vm.effectHandler::handleEffect) }
        // Each page is a real file in the cache directory whose content is its own name, so each
        // page can be found in the recorded upload body.
        fun page(name: String) = Uri.fromFile(File(context.cacheDir, "$name.pdf").apply { writeText(name) })

        // Right after construction, with no dispatch yet, the state is already on the identity
        // step of two.
        assertEquals(2, vm.model.state.value.stepsCount)
        assertEquals("Proof of identity", vm.model.state.value.stepTitle)
        vm.model.dispatch(AddDocumentMsg(page("passport")))
        // Submitting the first step uploads nothing; the single upload found below proves it. It
        // only moves the model on to step 2.
        vm.model.dispatch(SubmitMsg)
        // The step change arrives asynchronously through the command handler, so the test polls.
        awaitUntil { vm.model.state.value.currentStep == 2 }
        assertEquals("Proof of address", vm.model.state.value.stepTitle)
        // Step 2 lists four accepted document kinds.
        assertEquals(4, vm.model.state.value.validDocuments.size)

        vm.model.dispatch(AddDocumentMsg(page("bill")))
        vm.model.dispatch(SubmitMsg)
        // The second submit uploads both pages and closes the screen by popping one destination.
        awaitUntil { navigation.navController.backstack.entries.size == 1 }
        screen.cancel()

        // single fails on zero or on several matches, so both pages went up in one request.
        val upload = synchronized(requests) { requests.single { it.startsWith("POST /api/v1/verification-profile/0/documents") } }
        // Both pages, the current step's first.
        assertTrue(upload, upload.indexOf("YmlsbA==") in 0 until upload.indexOf("cGFzc3BvcnQ="))
        // After the upload, the verification profile is fetched again.
        assertTrue(requests.contains("GET /api/v1/verification-profile/0"))
        assertEquals("Verification requested. We will let you know when it is reviewed.", ShadowToast.getTextOfLatestToast())
    }
}
