/*
 * Hosts an auth options screen driven by a controller obtained from Hilt: the store's state is
 * rendered, and UI events go back to the store's dispatch. One-shot effects from the store are
 * collected while the screen is at least STARTED and passed to handleEffect. That function turns
 * each effect into navigation on one of two navigation states, a dismiss, a logout, a router call
 * or a shown text. Parceling writes only a marker int, so a restored destination carries no state.
 */
package com.dorledor.auth.auth2

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.Auth2Effect
import com.Auth2Handler
import com.Auth2Message
import com.DestinationTrackInfo
import com.StreamSessionController
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.auth.checkEmail.CheckEmailDestination
import com.dorledor.auth.emailCorrection.EmailCorrectionDestination
import com.dorledor.auth.login.LoginDestination
import dev.olshevski.navigation.reimagined.navigate
import com.dorledor.auth.pinSetup.PinSetupDestination
import com.dorledor.auth.countrySocialReg.CountrySocialRegDestination

class Auth2Destination : RegularDestination {
    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel: StreamSessionController = hiltViewModel()

        val store = viewModel.streamManager

        val effects = store.effects

        val effectHandler: suspend (Auth2Effect) -> Unit =
            viewModel.repository::handleEffect

        // Effects are collected only while the lifecycle is at least STARTED
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, effectHandler) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection when the lifecycle drops below STARTED
                // and restarts it on return.
                effects.collect { effectHandler(it) }
            }
        }

        val state = store.state.collectAsState().value

        // Keyed on Unit, so this runs once while the content stays in composition, and settings
        // load is called before the Initial message is dispatched.
        LaunchedEffect(Unit) {
            viewModel.settings.load()
            viewModel.streamManager.dispatch(Auth2Message.Initial)
        }

        AuthOptionsScreen.AuthOptions(
            state,
            callback = viewModel.callback,
            eventCollector = store::dispatch
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker int must stay paired with the readInt in createFromParcel, or the parcel read
        // goes out of step.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<Auth2Destination> {
        override fun createFromParcel(parcel: Parcel): Auth2Destination {
            parcel.readInt()
            return Auth2Destination()
        }

        override fun newArray(size: Int): Array<Auth2Destination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Auth2Destination> = ParcelCreator()
    }
}

private fun Auth2Handler.handleEffect(effect: Auth2Effect) {
    // CountrySocialReg and EmailCorrection navigate on the navigator's state, while CheckEmail,
    // Login and PinSetup use this handler's own navigation state.
    val maintenanceState = navigator.navigationState
    val authState = navigationState

    // Message, Dialog and Toast all end in navigator.show; for Dialog, null parts are dropped
    // before joining, so a title "A" with a null message shows just "A".
    when (effect) {
        is Auth2Effect.CheckEmail -> {
            authState.controller.navigate(CheckEmailDestination())
        }

        is Auth2Effect.CountrySocialReg -> {
            maintenanceState.controller.navigate(
                CountrySocialRegDestination(email = effect.first, socialName = effect.second)
            )
        }

        is Auth2Effect.Dismiss -> {
            dismissHandler.dismiss(null)
        }

        is Auth2Effect.EmailCorrection -> {
            maintenanceState.controller.navigate(EmailCorrectionDestination(
                    null,
                    effect.socialAuthData.provider
                ))
        }

        is Auth2Effect.Login -> {
            authState.controller.navigate(LoginDestination(
                    effect.email,
                    null
                ))
        }

        is Auth2Effect.Logout -> {
            navigator.logout()
        }

        is Auth2Effect.Navigate -> {
            router.navigate(effect.value)
        }

        is Auth2Effect.Message -> navigator.show(effect.text)

        is Auth2Effect.Dialog -> navigator.show(listOfNotNull(effect.title, effect.message).joinToString("\n"))

        is Auth2Effect.Toast -> navigator.show(effect.text)

        is Auth2Effect.PinSetup -> {
            authState.controller.navigate(
                PinSetupDestination(
                    registration = true
                )
            )
        }
    }
}
