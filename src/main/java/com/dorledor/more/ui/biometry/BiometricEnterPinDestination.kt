/*
 * Defines a destination for a PIN entry screen that can be written to and read from a Parcel.
 * Content gets a Hilt view model and sends the store's one-off effects to its effect handler. It
 * then renders the screen from the store's current state and passes user actions back through the
 * store's dispatch.
 */
package com.dorledor.more.ui.biometry

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.BiometricEnterPinViewModel
import com.ScenarioConfig
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

internal class BiometricEnterPinDestination : RegularDestination {

    /**
     * A new ScenarioConfig with the same two fixed strings is built on every read of this
     * property.
     */
    override val config: ScenarioConfig
        get() = ScenarioConfig("BiometricEnterPin", "firstExperience")

    @Composable
    override fun Content() {
        val viewModel: BiometricEnterPinViewModel = hiltViewModel()
        val store = viewModel.store
        val effectHandler = viewModel.effectHandler
        // Effects go only to the handler and never change the rendered state; the state flow below
        // drives the UI.
        store.effects.observeWithLifecycle(action = effectHandler::handleEffect)
        // collectAsState makes the screen recompose each time the store's state emits, and
        // store::dispatch serves as the ActionHandler.
        BiometricEnterPinScreen(
            store.state.collectAsState().value,
            store::dispatch,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // the destination has no state; a single marker int is written
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BiometricEnterPinDestination> =
            object : Parcelable.Creator<BiometricEnterPinDestination> {
                override fun createFromParcel(parcel: android.os.Parcel): BiometricEnterPinDestination {
                    // This must read exactly the int that writeToParcel wrote, or any later reads
                    // from the same parcel would start at the wrong position.
                    parcel.readInt() // consume marker
                    return BiometricEnterPinDestination()
                }
                override fun newArray(size: Int): Array<BiometricEnterPinDestination?> = arrayOfNulls(size)
            }
    }
}
