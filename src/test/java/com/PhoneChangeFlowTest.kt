/*
 * A loopback server answers phone-verification paths by their last segment, giving hash h1 for
 * cancel and h2 for request-code, and logs each path with its body. The test walks the screens in
 * order: the change screen loads the number and its action opens the code screen for removal. That
 * check opens new-number entry, whose Continue opens the code screen for addition, and that check
 * returns to the change screen. A code-screen view model is built for each visit from the top
 * destination's args. All of them share one PhoneVerificationSession, one
 * PhoneVerificationNavigator and one UserLoader. At the end the test checks the four logged
 * requests, the reloaded phone and the toast.
 */
package com

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import com.dorledor.more.ui.phone.changePhoneNumber.ChangePhoneNumberDestination
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeArgs
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeDestination
import com.dorledor.more.ui.phone.enterNewPhoneNumber.EnterNewPhoneNumberDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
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
 * Changing the phone number as the screens chain it: a code to the current number, its check
 * (which removes the number), the new number parsed into its country code and national number, a
 * code to it, and its check, after which the user is reloaded and the screen goes back.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneChangeFlowTest {
    private lateinit var server: HttpServer
    /**
     * Each entry is the last path segment, a space, then the body, kept in arrival order.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/phone-verification/") { exchange ->
            val path = exchange.requestURI.path.substringAfterLast('/')
            requests += path + " " + exchange.requestBody.readBytes().decodeToString()
            // Each hash is expected to come back in the following check: h1 in check-cancel-code
            // and h2 in check-code.
            when (path) {
                "cancel" -> exchange.answer(200, """{"hash":"h1","requestMillisecondsTimeout":30000}""")
                "request-code" -> exchange.answer(200, """{"hash":"h2","requestMillisecondsTimeout":30000}""")
                else -> exchange.answer(200, "{}")
            }
        }
        // The reload after the last check returns the new number, which the final assertion reads
        // from users.state.
        server.createContext("/api/v5/users/") { it.answer(200, """{"id":1,"phone":"+491512345678"}""") }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun numberIsReplacedThroughTwoCodes() {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, UserApi2::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val users = UserLoader(apiFactory, session)
        // The starting user has the old number; the requests later carry userId 7, which matches
        // the session's updatedAt, not this id 1.
        users.state.value = UserState(id = 1, country = "DEU", phone = "+4915100000000")
        val context = RuntimeEnvironment.getApplication()
        val resources = AndroidResources(context)
        // Shared by all the handlers, so a hash from one screen is there for the next.
        val form = PhoneVerificationSession()
        val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(ChangePhoneNumberDestination()) }
        val timer = PhoneVerificationNavigator(navigation)
        val getNewCode = GetNewCodeCommandHandler(resources, form, timer, users)
        val screen = CoroutineScope(Dispatchers.Main)
        fun top() = navigation.navController.backstack.entries.last().destination
        // Must be called only while a code destination is on top; otherwise the cast fails.
        fun codeScreen(): EnterConfirmationCodeViewModel {
            val args = (top() as EnterConfirmationCodeDestination).args
            val vm = EnterConfirmationCodeViewModel(
                SavedStateHandle(mapOf(EnterConfirmationCodeViewModel.ARGS_KEY to args)),
                CheckAddCodeCommandHandler(resources, form, timer, users),
                CheckCancelCodeCommandHandler(form, users),
                getNewCode,
                timer,
                EnterConfirmationCodeEffectHandler(ToastNotifier(context), navigation),
            )
            // Each code screen's effects are collected on the main dispatcher, since its
            // navigation happens through them.
            screen.launch { vm.store.effects.collect(vm.effectHandler::handleEffect) }
            return vm
        }

        val change = ChangePhoneNumberViewModel(users, getNewCode, ChangePhoneNumberEffectHandler(ToastNotifier(context), navigation))
        screen.launch { change.store.effects.collect(change.effectHandler::handleEffect) }
        change.store.dispatch(LoadEvent)
        awaitUntil { change.store.state.value.phoneNumber.isNotEmpty() }
        assertEquals("+4915100000000", change.store.state.value.phoneNumber)
        // Unit is the change screen's start action; it sends the cancel request and opens the
        // removal code screen.
        change.store.dispatch(Unit)
        awaitUntil { top() is EnterConfirmationCodeDestination }
        assertEquals(EnterConfirmationCodeArgs(ConfirmationPurpose.REMOVE_NUMBER, "+4915100000000"),
            (top() as EnterConfirmationCodeDestination).args)

        val removal = codeScreen()
        removal.store.dispatch(EnterConfirmationCodeEvent.CodeChanged("1234"))
        removal.store.dispatch(EnterConfirmationCodeEvent.Confirm)
        awaitUntil { top() is EnterNewPhoneNumberDestination }

        val newNumber = EnterNewPhoneNumberViewModel(
            RequestOtpCodeCommandHandler(users, form, timer, resources, context),
            EnterNewPhoneNumberEffectHandler(ToastNotifier(context), navigation),
        )
        screen.launch { newNumber.store.effects.collect(newNumber.effectHandler::handle) }
        // "+49 (151) 2345678" is split into phoneCode 49 and phoneNumber "1512345678", as the
        // request and the args below expect ("+491512345678").
        newNumber.store.dispatch(Action2.PhoneChanged(TextFieldValue("+49 (151) 2345678")))
        newNumber.store.dispatch(Action2.Continue)
        awaitUntil { top() is EnterConfirmationCodeDestination }
        assertEquals(EnterConfirmationCodeArgs(ConfirmationPurpose.ADD_NUMBER, "+491512345678"),
            (top() as EnterConfirmationCodeDestination).args)

        val addition = codeScreen()
        addition.store.dispatch(EnterConfirmationCodeEvent.CodeChanged("5678"))
        addition.store.dispatch(EnterConfirmationCodeEvent.Confirm)
        awaitUntil { top() is ChangePhoneNumberDestination }
        // The toast is waited for on its own, since it may come after the screen has gone back.
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        screen.cancel()

        // Exactly four requests: the user reload goes to the other context and is not logged.
        assertEquals(4, requests.size)
        assertTrue(requests[0], requests[0].startsWith("cancel "))
        // The check carries the typed code 1234 with h1 from the cancel answer.
        assertEquals("check-cancel-code " + """{"code":"1234","hash":"h1"}""", requests[1])
        assertEquals("request-code " + """{"userId":7,"phoneCode":49,"phoneNumber":"1512345678"}""", requests[2])
        // The final check repeats the number along with code 5678 and h2 from the request-code
        // answer.
        assertEquals("check-code " + """{"userId":7,"code":"5678","hash":"h2","phoneCode":49,"phoneNumber":"1512345678"}""", requests[3])
        assertEquals("+491512345678", users.state.value.phone)
        assertEquals(context.getString(com.pellaza.pa.markets.R.string.app_new_phone_number_saved_toast), ShadowToast.getTextOfLatestToast())
    }
}
