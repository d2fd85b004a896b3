/*
 * Shows the advanced verification screen as a navigation destination backed by a Hilt view model.
 * The view model's effects go to its effect handler, its state drives the screen, and screen
 * events are dispatched back to its model. A successful picked-document result becomes an
 * AddDocumentMsg. The view model's dependency key is added to the model provider for the screen's
 * children, and ManualScreenAction is dispatched once on entry.
 */
package com.dorledor.verification.full.advanced

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.AddDocumentMsg
import com.AdvancedVerificationScreen
import com.AdvancedVerificationViewModel
import com.DependencyKey
import com.DestinationConfig
import com.FetchResult
import com.HandleResult
import com.LocalModelProvider
import com.ManualScreenAction
import com.PickedDocument
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.RegularDestination

class AdvancedVerificationDestination : DestinationWithResult(), RegularDestination {

    /**
     * The getter returns null on every read, so this destination supplies no config.
     */
    override val config: DestinationConfig? get() = null

    @Composable
    override fun Content() {
        val vm: AdvancedVerificationViewModel = hiltViewModel()

        // Effects are only handled while the screen is at least started
        vm.model.effects.observeWithLifecycle(action = vm.effectHandler::handleEffect)

        val state = vm.model.state.collectAsState()

        HandleResult(this) { result ->
            if (result is FetchResult.FetchSuccess) {
                // Any FetchSuccess is treated as holding a PickedDocument; another value type
                // would throw ClassCastException here.
                val d = result.value as PickedDocument
                vm.model.dispatch(AddDocumentMsg(d.fileUri))
            }
        }

        // Adds the dependency key to the dependencies already provided above this screen
        val dependencyKey = vm.dependencyKey
        val currentDependencies = LocalModelProvider.current
        // With no keys, this map is built once and kept across recompositions, even if the
        // provider or key changes later.
        val dependencies = remember { currentDependencies + (DependencyKey::class to dependencyKey) }
        CompositionLocalProvider(LocalModelProvider provides dependencies) {
            AdvancedVerificationScreen(state = state.value, onEvent = vm.model::dispatch)
        }

        // The Unit key runs this once when Content enters composition, not on each recomposition.
        LaunchedEffect(Unit) {
            vm.model.dispatch(ManualScreenAction)
        }

    }

    override fun describeContents() = 0
    /**
     * The destination holds no fields, so a single int is all it writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    companion object CREATOR : Parcelable.Creator<AdvancedVerificationDestination> {
        override fun createFromParcel(parcel: Parcel): AdvancedVerificationDestination {
            // The int is read only to consume what writeToParcel wrote; its value is ignored and a
            // fresh instance is returned.
            parcel.readInt()
            return AdvancedVerificationDestination()
        }

        override fun newArray(size: Int) = arrayOfNulls<AdvancedVerificationDestination?>(size)
    }
}
