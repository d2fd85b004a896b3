/*
 * Builds the address view model from a real command handler, reducer, tracker and effect handler.
 * UserApi2 points at a loopback server that this test never starts, so the save's network call
 * fails. Effects are collected into the effect handler on the main dispatcher. The test types a
 * zip code, dispatches EmptyAction as the save, and idles the main looper until a toast appears or
 * five seconds pass. It then checks the toast text, that the button and zip code survive, that
 * navigation stayed put, and that analytics got exactly one screen view.
 */
package com.pellaza.address.ui

import android.os.Looper
import com.AddressChangeCommandHandler
import com.AddressEffectHandler
import com.AddressReducer
import com.AddressRepository
import com.AddressViewModel
import com.AnalyticsTracker
import com.AndroidResources
import com.ApiFactory
import com.AuthToken
import com.ButtonStatus
import com.ChangeAddressTracker
import com.CoreModule
import com.NavigationState
import com.SessionStoreImpl
import com.TlsConfig
import com.ToastNotifier
import com.TokenSource
import com.UserApi2
import com.UserLoader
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The address screen's save: the change call has no service, so the save answers with the
 * handler's failure message (a toast), the button comes back and the screen stays; the screen's
 * view is tracked once.
 */
@RunWith(RobolectricTestRunner::class)
class AddressSaveTest {
    @Test
    fun theSaveAnswersTheFailureMessage() {
        // CoreModule.json is shared global state. It must be set before the converter is built on
        // the next lines, because that converter reads it.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val converter = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), converter, com.localHosts(server, UserApi2::class)) { emptyList<TlsConfig>() }
        // The saved token for account 7 gives the command handler a session to act for.
        val sessionStore = SessionStoreImpl().apply { save(AuthToken("token", accountId = 7)) }
        val tracked = mutableListOf<String>()
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            // Each event is recorded as its name plus screen_name, giving "screen_view change
            // address" for the screen's view.
            override fun trackEvent(name: String, params: Map<String, *>) {
                tracked += "$name ${params["screen_name"]}"
            }
        }
        val context = RuntimeEnvironment.getApplication()
        // The back stack starts with AddressDestination alone. The final count of 1 shows that the
        // failed save navigated nowhere.
        val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(listOf(AddressDestination)) }
        val vm = AddressViewModel(
            AddressChangeCommandHandler(AddressRepository(apiFactory), sessionStore, AndroidResources(context), UserLoader(apiFactory, sessionStore)),
            AddressReducer(),
            ChangeAddressTracker(analytics),
            AddressEffectHandler(navigation, ToastNotifier(context)),
        )
        val screen = CoroutineScope(Dispatchers.Main)
        // Effects, including the failure toast, are handled only while this collector runs.
        screen.launch { vm.store.effects.collect(vm.effectHandler::handleEffect) }

        vm.store.dispatch(TokenSource.ZipCodeChanged("10115"))
        // Typing "10115" is enough to enable the save button.
        assertEquals(ButtonStatus.Enabled, vm.store.state.value.buttonStatus)
        vm.store.dispatch(TokenSource.EmptyAction.INSTANCE)
        // The failure arrives asynchronously. Each pass runs the main looper's queued work and
        // then sleeps 5 ms, until a toast exists or 5,000 ms have passed.
        val deadline = System.currentTimeMillis() + 5_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Stops the collector before asserting so it does not outlive the test.
        screen.cancel()

        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        // After the failure the button is back to Enabled, so the user can save again with the
        // same zip code.
        assertEquals(ButtonStatus.Enabled, vm.store.state.value.buttonStatus)
        assertEquals("10115", vm.store.state.value.address.zipCode)
        assertEquals(1, navigation.navController.backstack.entries.size)
        assertEquals(listOf("screen_view change address"), tracked)
    }
}
