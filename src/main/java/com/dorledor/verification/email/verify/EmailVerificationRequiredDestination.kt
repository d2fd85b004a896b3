/*
 * Shows the email-verification screen as a navigation destination that carries one flag, whether
 * the email was already sent, and writes it to a Parcel as an int. Content gets a Hilt view model,
 * sends the store's effects to the presenter, and collects the store's state. It then renders
 * EmailVerificationScreen with that state and a stable dispatch function, and on first composition
 * it dispatches Initial with the flag.
 */
package com.dorledor.verification.email.verify

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.EmailVerificationEffect
import com.EmailLinkSentScreen as EmailVerificationViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class EmailVerificationRequiredDestination(
    @JvmField val isEmailSent: Boolean,
) : RegularDestination {

    /**
     * This destination provides no tracking info.
     */
    override val config: DestinationTrackInfo?
        get() = null

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EmailVerificationRequiredDestination> =
            object : Parcelable.Creator<EmailVerificationRequiredDestination> {

                // Reads back the single int that writeToParcel writes, where any nonzero value
                // means true (1 gives true, 0 gives false).
                override fun createFromParcel(parcel: Parcel): EmailVerificationRequiredDestination {
                    return EmailVerificationRequiredDestination(
                        isEmailSent = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<EmailVerificationRequiredDestination?> {
                    return arrayOfNulls(size)
                }
            }
    }

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<EmailVerificationViewModel>()
        val store = viewModel.store
        val effectHandler = viewModel.presenter

        // Every effect the store emits goes to the presenter's handleEffect.
        store.effects.observeWithLifecycle(action = effectHandler::handleEffect)

        val stateValue = store.state.collectAsState()
        // Keying on store gives the screen the same function reference across recompositions, and
        // a new reference only when the store changes.
        val dispatch = remember(key1 = store) {
            store::dispatch
        }

        EmailVerificationScreen(
            state = stateValue.value,
            isEmailSent = isEmailSent,
            dispatcher = dispatch,
        )

        // A Unit key makes this run once when Content enters composition, not on each
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.store.dispatch(EmailVerificationEffect.Initial(isEmailSent))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 because createFromParcel reads it with readInt.
        parcel.writeInt(if (isEmailSent) 1 else 0)
    }

}
