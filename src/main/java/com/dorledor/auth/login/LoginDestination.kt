/*
 * Provides a parcelable navigation destination that carries an optional email and warning and
 * shows the login form. Content scopes a view model to the current store owner, builds it from
 * saved-state arguments holding the email, collects the store's state, hands effects to the view
 * model's handler and routes form actions to the store's dispatch. On entering composition it
 * resets the form state and dispatches a reset marker. Parceling writes and reads both strings in
 * the same fixed order.
 */
package com.dorledor.auth.login

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationTrackInfo
import com.LoginEmailViewModel as LoginViewModel
import com.ResetEffectMarker
import com.createInjectedSavedStateArgs
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.auth.login.FunctionConsumer as LoginActions
import com.dorledor.auth.login.LoginForm as LoginContent

data class LoginDestination(
    val email: String?,
    val warning: String?
) : RegularDestination {

    @Composable
    override fun Content() {
        // The email, which may be null, is stored under this key and passed to the factory as
        // saved-state arguments.
        val bundle = bundleOf("key_login_email" to email)
        // Throws IllegalStateException when no owner is provided in composition.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val args = createInjectedSavedStateArgs(owner, bundle)
        // The same owner supplies both the store and the factory, so recompositions reuse the
        // existing view model instead of creating a new one.
        val viewModel = viewModel<LoginViewModel>(viewModelStoreOwner = owner, factory = args)

        val store = viewModel.store
        val state by store.state.collectAsState()
        val effectFlow = store.effects
        val effectHandler = viewModel.effectHandler

        // Effects are collected only while the lifecycle is at least STARTED
        effectFlow.observeWithLifecycle(action = effectHandler::handleEffect)

        LoginContent(
            state = state,
            errorMessage = warning,
            focusEmail = email.isNullOrEmpty(),
            onAction = LoginActions(store::dispatch)
        )

        // Runs once, when the screen enters the composition
        LaunchedEffect(Unit) {
            viewModel.formState.reset()
            viewModel.store.dispatch(ResetEffectMarker)
        }
    }

    /**
     * Returns no tracking info for this destination.
     */
    override val config: DestinationTrackInfo?
        get() = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginDestination> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<LoginDestination> {
        /**
         * Reads email first and then warning, matching the order used by writeToParcel; changing
         * only one side would swap or corrupt the fields.
         */
        override fun createFromParcel(parcel: Parcel) = LoginDestination(
            email = parcel.readString(),
            warning = parcel.readString()
        )

        override fun newArray(size: Int): Array<out LoginDestination?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(warning)
    }
}
