/*
 * Defines a registration destination whose only parcelled state is an optional key string. Its
 * content reads the store's state, passes any returned country to the store, sends store effects
 * to the navigator, and once on entry clears the resource provider and dispatches
 * NoOpSink.INSTANCE.
 */
package com.dorledor.auth.registration

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.DestinationTrackInfo
import com.NoOpSink
import com.RegistrationScreenViewModel
import com.destinationViewModel
import com.SelectCountryResult
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.countries.data.api.models.Country

class RegistrationDestination(
    val key: String?
): DestinationWithResult(), RegularDestination {

    /** The email the form starts with (CheckEmail's), under the name the view model reads. */
    @JvmField
    val email: String? = key

    // Country picked on the select-country screen, delivered back as a result
    val countryResult = getResult<Country?>()

    /**
     * Every read returns null, so this destination supplies no DestinationTrackInfo.
     */
    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        val viewModel = destinationViewModel<RegistrationScreenViewModel>()
        val state = viewModel.store.state.collectAsState()

        val selectedCountry = countryResult.value
        // Keyed on the current result, so it reruns whenever a new country arrives; resetting the
        // value to null after dispatch keeps one country from being dispatched twice, and the
        // rerun on null does nothing.
        LaunchedEffect(selectedCountry) {
            countryResult.value?.let {
                viewModel.store.dispatch(SelectCountryResult(it))
                countryResult.value = null
            }
        }

        viewModel.store.effects.observeWithLifecycle(action = viewModel.navigator::handleEffect)

        RegistrationContent(
            state = state.value,
            isAlertShowing = viewModel.tracker,
            onAction = RegistrationActions(viewModel.store::dispatch)
        )

        // A Unit key runs this once when Content enters composition, not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.resourceProvider.clear()
            viewModel.store.dispatch(NoOpSink.INSTANCE)
        }
    }

    companion object CREATOR :
        Parcelable.Creator<RegistrationDestination> {

        override fun createFromParcel(source: Parcel): RegistrationDestination {
            // Reads the one string writeToParcel wrote, so a null key comes back as null.
            return RegistrationDestination(source.readString())
        }

        override fun newArray(size: Int): Array<RegistrationDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only key is written; email is derived from it again on creation, and countryResult is not
     * written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(key)
    }

}
