/*
 * Declares a navigation destination for the verification intro screen that holds no state of its
 * own. Content obtains a Hilt view model, sends the navigator's effects to the verification
 * store's handleEffect and renders the collected screen state with VerificationContent, using the
 * navigator's dispatch as the action handler. Parceling writes one marker int, and restoring reads
 * it back before building a fresh instance.
 */
package com.dorledor.verification.intro

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.ChooseVerificationViewModel
import com.DestinationTrackInfo
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class IntroVerificationDestination : RegularDestination {

    /**
     * No DestinationTrackInfo is supplied for this destination.
     */
    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() = hiltViewModel<ChooseVerificationViewModel>().run {
        screenNavigator.effects.observeWithLifecycle(action = verificationStore::handleEffect)

        screenNavigator.state.collectAsState().let { screenState ->
            VerificationContent(
                state = screenState.value,
                handler = screenNavigator::dispatch
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntroVerificationDestination> {
            override fun createFromParcel(parcel: Parcel): IntroVerificationDestination {
                // The int is read only to match the single write in writeToParcel; its value is
                // ignored.
                parcel.readInt()
                return IntroVerificationDestination()
            }

            override fun newArray(i: Int): Array<IntroVerificationDestination?> {
                return arrayOfNulls(i)
            }
        }
    }
}
