/*
 * Drives the new-number and confirmation-code view models against a loopback HTTP server whose two
 * phone-verification endpoints both answer 422 with a single field error. A fresh server is
 * started before each test and stopped after it. Both view models get the same form, navigator and
 * navigation state, so the code screen works on the session the number screen used. The test waits
 * for each refusal to reach the state, then edits the field and waits for the error to clear. The
 * check-code hit counter and the form's hash show what one refused confirm leaves behind.
 */
package com

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeArgs
import com.dorledor.more.ui.phone.enterNewPhoneNumber.EnterNewPhoneNumberDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The phone screens' refusals: a number or a code the server refuses shows its message under the
 * field (the screen stays, the sent code's hash is kept for another try) until the field is edited.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRulesTest {
    /**
     * A new server is bound in setUp for each test; being lateinit, it must not be touched before
     * setUp runs.
     */
    private lateinit var server: HttpServer
    /**
     * Counts requests that reach check-code; the assertion of exactly 1 would catch a second
     * request sent on Confirm or on the later edit.
     */
    private var checks = 0

    @Before
    fun setUp() {
        // This global parser is set before any request is made, so code that reads CoreModule.json
        // during the test skips keys it does not know.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        // Port 0 lets the system pick a free loopback port, and localHosts reads the real one from
        // the server; a backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every request-code call gets a 422 whose only error sits under phoneNumber; its
        // tMessage, "Invalid number", is what the screen is expected to show.
        server.createContext("/api/v1/phone-verification/request-code") {
            it.answer(422, """{"mapException":{"code":1,"httpStatus":422,"errors":{"phoneNumber":[{"error":"e","message":"m","tMessage":"Invalid number"}]}}}""")
        }
        // The counter is bumped before answering, so it counts each request even if writing the
        // answer fails.
        server.createContext("/api/v1/phone-verification/check-code") {
            checks++
            it.answer(422, """{"mapException":{"code":1,"httpStatus":422,"errors":{"code":[{"error":"e","message":"m","tMessage":"Wrong code"}]}}}""")
        }
        // Contexts are registered first; a request that arrives before start() would find no
        // server.
        server.start()
    }

    /**
     * stop(0) returns without waiting for open exchanges to finish.
     */
    @After
    fun tearDown() = server.stop(0)

    private val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
    private val session = object : AccountStore {
        override fun currentSession() = AuthToken("token", updatedAt = 7)
    }

    @Test
    fun refusedNumberAndCodeShowUnderTheirFields() {
        // localHosts(server, UserApi2::class) sends the user API to the loopback server, and the
        // empty TLS list adds no TLS settings.
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, UserApi2::class)) { emptyList<TlsConfig>() }
        val users = UserLoader(apiFactory, session)
        // The user state is set by hand, so no user request is made before the phone calls.
        users.state.value = UserState(id = 1, country = "DEU")
        val context = RuntimeEnvironment.getApplication()
        val resources = AndroidResources(context)
        // The hash "h2" is set in advance so that the check after the refused code can show it was
        // kept.
        val form = PhoneVerificationSession().apply { hash = "h2"; phoneCode = 49; phoneNumber = "1512345678" }
        // The stack starts with the new-number destination alone; the final backstack size of 1
        // shows that neither refusal navigated.
        val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(EnterNewPhoneNumberDestination()) }
        val timer = PhoneVerificationNavigator(navigation)

        val newNumber = EnterNewPhoneNumberViewModel(
            RequestOtpCodeCommandHandler(users, form, timer, resources, context),
            EnterNewPhoneNumberEffectHandler(ToastNotifier(context), navigation),
        )
        newNumber.store.dispatch(Action2.PhoneChanged(TextFieldValue("+491512345678")))
        newNumber.store.dispatch(Action2.Continue)
        // Continue sends the request asynchronously, so the test waits for the error rather than
        // reading the state right away.
        awaitUntil { newNumber.store.state.value.editNumberError.isNotEmpty() }
        assertEquals("Invalid number", newNumber.store.state.value.editNumberError)
        assertFalse(newNumber.store.state.value.loading)
        // Any edit of the number clears the refusal; the new value itself is not checked.
        newNumber.store.dispatch(Action2.PhoneChanged(TextFieldValue("+4915123456789")))
        awaitUntil { newNumber.store.state.value.editNumberError.isEmpty() }
        assertEquals("", newNumber.store.state.value.editNumberError)

        // The code screen reads its purpose (ADD_NUMBER) and the number from the SavedStateHandle
        // under ARGS_KEY.
        val code = EnterConfirmationCodeViewModel(
            SavedStateHandle(mapOf(EnterConfirmationCodeViewModel.ARGS_KEY to
                EnterConfirmationCodeArgs(ConfirmationPurpose.ADD_NUMBER, "+491512345678"))),
            CheckAddCodeCommandHandler(resources, form, timer, users),
            CheckCancelCodeCommandHandler(form, users),
            GetNewCodeCommandHandler(resources, form, timer, users),
            timer,
            EnterConfirmationCodeEffectHandler(ToastNotifier(context), navigation),
        )
        // The code contains a letter, yet checks ends at 1, so Confirm still sent it to check-code
        // and the error shown is the server's.
        code.store.dispatch(EnterConfirmationCodeEvent.CodeChanged("12a34"))
        code.store.dispatch(EnterConfirmationCodeEvent.Confirm)
        awaitUntil { code.store.state.value.error != null }
        assertEquals("Wrong code", code.store.state.value.error)
        assertFalse(code.store.state.value.loading)
        // The refusal keeps the sent code's hash, so another try can reuse it.
        assertEquals("h2", form.hash)
        assertEquals(1, checks)
        // The edit clears the error and the input keeps exactly what was typed, with no second
        // check.
        code.store.dispatch(EnterConfirmationCodeEvent.CodeChanged("1235"))
        awaitUntil { code.store.state.value.error == null }
        assertEquals(null, code.store.state.value.error)
        assertEquals("1235", code.store.state.value.input)
        assertEquals(1, navigation.navController.backstack.entries.size)
    }
}
