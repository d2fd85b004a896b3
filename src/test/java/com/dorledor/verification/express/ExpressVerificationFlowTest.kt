/*
 * Drives the express verification form end to end against a loopback server. The server records
 * each /api/v1/ request as method, path and body, and answers every GET with a TRIAL profile and
 * every other method with an empty object. The first test wires the view model from its reducer,
 * init-state command handler and effect handler, and collects effects on the main dispatcher. It
 * then dispatches Initialize, a birth date and SubmitClicked, using awaitUntil to wait for state
 * and back stack changes. The second test calls the command handler directly with no birth date
 * and checks the PATCH it sends.
 */
package com.dorledor.verification.express

import com.awaitUntil
import com.ApiFactory
import com.ButtonStatus
import com.VerificationRepository
import com.CoreModule
import com.DateValue
import com.ExpressVerificationEffectHandler
import com.ExpressVerificationInitStateCommandHandler
import com.ExpressVerificationViewModel
import com.FormReducer
import com.NameAndBirthDateCommand
import com.NameAndBirthDateState
import com.NameAndBirthDateMessage
import com.NavigationState
import com.RestApi
import com.SessionStoreImpl
import com.TlsConfig
import com.ToastNotifier
import com.TradingService
import com.UserApi2
import com.UserLoader
import com.UserState
import com.VerificationApi
import com.AndroidResources
import com.answer
import com.dorledor.push.permission.NotificationPermissionDestination
import com.dorledor.verification.full.checker.FullVerificationCheckerDestination
import com.localHosts
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The express verification form as the app opens it: it comes filled with the user's name, and once
 * a birth date is picked the save sends name and birth date, marks the form passed, reloads the
 * verification profile and closes with its message.
 */
@RunWith(RobolectricTestRunner::class)
class ExpressVerificationFlowTest {
    private lateinit var server: HttpServer
    /**
     * The server appends on its own thread while the test reads, so appends take the list's lock.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/") { exchange ->
            synchronized(requests) {
                // trim drops the trailing space when the body is empty, so a bodiless POST or GET
                // is stored as method and path only. The expected set below relies on that form.
                requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}".trim()
            }
            if (exchange.requestMethod == "GET") {
                // Every GET, including the profile reload after saving, gets this TRIAL profile.
                exchange.answer(200, """{"userId":0,"status":"TRIAL"}""")
            } else {
                exchange.answer(200, "{}")
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun theFormSavesNameAndBirthDateAndClosesAskingForNotifications() {
        // Built from the CoreModule.json assigned in setUp, so this must run after setUp.
        val converter = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), converter,
            localHosts(server, UserApi2::class, VerificationApi::class, TradingService::class)) { emptyList<TlsConfig>() }
        val sessionStore = SessionStoreImpl()
        val users = UserLoader(apiFactory, sessionStore)
        // A preset user lets Initialize fill the form with the stored name without a request for
        // the user.
        users.state.value = UserState(id = 1, isVerified = true, email = "ann@example.com", name = "Ann Lee")
        val profile = RestApi()
        val verification = VerificationRepository(users, sessionStore, apiFactory)
        val context = RuntimeEnvironment.getApplication()
        val navigation = NavigationState().apply {
            // Two entries, with the checker under the express form. Closing the form leaves one
            // entry, which is the count the test later waits for.
            regularNavController = navController<RegularDestination>(listOf(FullVerificationCheckerDestination(), ExpressVerificationDestination()))
            bottomSheetNavController = navController<BottomSheetDestination>(emptyList())
        }
        val vm = ExpressVerificationViewModel(
            FormReducer(),
            ExpressVerificationInitStateCommandHandler(users, apiFactory, AndroidResources(context), profile, sessionStore, verification),
            ExpressVerificationEffectHandler(navigation, ToastNotifier(context)),
        )
        // The destination hands each effect to the view model's effect handler, as here.
        val screen = CoroutineScope(Dispatchers.Main)
        // Navigation and toasts happen only while this collector runs. It is cancelled once the
        // form has closed.
        screen.launch { vm.store.effects.collect(vm.effectHandler::handleEffect) }

        vm.store.dispatch(NameAndBirthDateMessage.Initialize)
        // Initialize completes asynchronously, so the test polls until the form state appears.
        awaitUntil { vm.store.state.value is NameAndBirthDateState.NameAndBirthDate }
        val form = vm.store.state.value as NameAndBirthDateState.NameAndBirthDate
        assertEquals("Ann Lee", form.fullName)
        assertEquals("Express verification", form.title)
        // With no birth date picked yet, the save button starts disabled.
        assertEquals(ButtonStatus.Disabled, form.saveButtonState)

        // The birth date as epoch milliseconds at midnight UTC of that day. The same value is
        // expected later as DateValue in the profile.
        val birthDate = LocalDate.of(1990, 5, 17).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        vm.store.dispatch(NameAndBirthDateMessage.BirthDateChanged(birthDate))
        // The state is read right after dispatch with no waiting, so the reducer applies
        // BirthDateChanged synchronously.
        assertEquals(ButtonStatus.Enabled, (vm.store.state.value as NameAndBirthDateState.NameAndBirthDate).saveButtonState)
        vm.store.dispatch(NameAndBirthDateMessage.SubmitClicked)
        // Submitting ends with the express destination popped, leaving only the checker.
        awaitUntil { navigation.navController.backstack.entries.size == 1 }
        screen.cancel()

        // Compared as sets, so neither order nor repeats are checked. Name and birth date go as
        // two separate PATCH requests.
        assertEquals(
            setOf(
                """PATCH /api/v1/users/0 {"name":"Ann Lee"}""",
                """PATCH /api/v1/users/0 {"birthDate":"1990-05-17"}""",
                "POST /api/v1/verification-profile/0/set-express-verification-form-passed",
                "GET /api/v1/verification-profile/0",
            ),
            requests.toSet(),
        )
        assertEquals("Express verification completed", ShadowToast.getTextOfLatestToast())
        // The saved birth date also reaches the RestApi profile state.
        assertEquals(DateValue(birthDate), profile.state.value.birthDate)
        assertEquals(FullVerificationCheckerDestination::class, navigation.navController.backstack.entries.single().destination::class)
        // The close also opens the notification permission sheet as the only bottom-sheet entry.
        assertEquals(NotificationPermissionDestination::class, navigation.bottomSheet.backstack.entries.single().destination::class)
    }

    @Test
    fun aSaveWithNoBirthDateSendsNoneForIt() = runBlocking {
        val converter = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), converter,
            localHosts(server, UserApi2::class, VerificationApi::class, TradingService::class)) { emptyList<TlsConfig>() }
        val sessionStore = SessionStoreImpl()
        val users = UserLoader(apiFactory, sessionStore)
        val handler = ExpressVerificationInitStateCommandHandler(users, apiFactory, AndroidResources(RuntimeEnvironment.getApplication()),
            RestApi(), sessionStore, VerificationRepository(users, sessionStore, apiFactory))

        handler.handle(NameAndBirthDateCommand.Submit("Ann Lee", null))
        // A missing birth date is sent as an explicit JSON null, not left out of the body.
        assertTrue(requests.toString(), """PATCH /api/v1/users/0 {"birthDate":null}""" in requests)
    }
}
