/*
 * A navigation destination that carries an optional password token and shows the auth scaffold for
 * it. On composition it gets a PasswordTokenViewModel with the token as an argument, draws the
 * store's state, sends effects to the effect handler and dispatches Restore once. It parcels
 * itself as the one nullable token string.
 */
package com.dorledor.password.main

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.PasswordTokenViewModel
import com.ResetPasswordInput as ResetPasswordAction
import com.DestinationTrackInfo
import com.vm
import com.pellaza.core.navigation2.RegularDestination

internal data class PasswordDestination(
    val token: String?,
) : RegularDestination {
    override fun transition(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel = vm<PasswordTokenViewModel>(args = bundleOf("key_password_token" to token))

        val state by viewModel.store.state.collectAsState()

        // Effects are collected only while the lifecycle is at least STARTED
        val lifecycleOwner = LocalLifecycleOwner.current
        val effects = viewModel.store.effects
        val handleEffect = viewModel.effectHandler::handleEffect
        // The collection restarts if the lifecycle owner or the handler reference changes.
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { handleEffect(it) }
            }
        }

        // Keyed on the store, so AuthScaffold gets the same dispatch reference across
        // recompositions until the store changes.
        val dispatch = remember(viewModel.store) { viewModel.store::dispatch }

        AuthScaffold(
            state = state,
            dispatch = dispatch,
            token = token,
        )

        // The Unit key makes this dispatch once when the destination enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(ResetPasswordAction.Restore)
        }
    }

    /**
     * Writing the token here and reading it in createFromParcel must stay in the same order. A
     * null token is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordDestination> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PasswordDestination> {
        override fun createFromParcel(parcel: Parcel): PasswordDestination = PasswordDestination(
            token = parcel.readString(),
        )

        override fun newArray(size: Int): Array<PasswordDestination?> = arrayOfNulls(size)
    }
}
