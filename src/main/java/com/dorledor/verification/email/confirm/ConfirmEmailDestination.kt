/*
 * Declares a parcelable navigation destination that connects the email-confirmation view model to
 * ConfirmEmailScreen. On each composition it observes the store's effects, collects its state,
 * picks a title by account region, and routes screen events into store.dispatch. It carries hash
 * and redirect through parceling.
 */
package com.dorledor.verification.email.confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.EmailConfirmationViewModel as ConfirmEmailViewModel
import com.DestinationTrackInfo
import com.AccountGroup as Region
import com.RegionProvider
import com.collectAsStateLifecycleAware as collectState
import com.destinationViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.pa.markets.R
import androidx.compose.ui.res.stringResource

internal data class ConfirmEmailDestination(
    @JvmField val hash: String?,
    @JvmField val redirect: String
) : RegularDestination {
    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel = destinationViewModel<ConfirmEmailViewModel>()
        val store = viewModel.store
        // Effects are collected under the lifecycle and each one is passed to the view model's
        // effect handler.
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
        val state = store.state.collectState().value
        val title = stringResource(
            when (RegionProvider(viewModel.accountState).getCurrentRegion()) {
                Region.STANDARD -> R.string.app_express_verification_title
                Region.HUB -> R.string.app_profile_information_title
            }
        )
        ConfirmEmailScreen(
            hash = hash,
            redirect = redirect,
            emailLinkState = state,
            title = title,
            onEvent = store::dispatch
        )
    }

    companion object CREATOR : Parcelable.Creator<ConfirmEmailDestination> {
        override fun createFromParcel(parcel: Parcel): ConfirmEmailDestination {
            // Reads hash then redirect, matching writeToParcel. The hash may be null, but a null
            // redirect throws here.
            return ConfirmEmailDestination(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ConfirmEmailDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
        dest.writeString(redirect)
    }
}
