/*
 * Shows a bottom-sheet destination whose composable content gets a DemoDepositViewModel from the
 * current ViewModelStoreOwner, passing the analytics context to the factory as a bundle argument.
 * The view model's store supplies state, collected with lifecycle awareness, and effects, sent to
 * the view model's effect handler. State and store are then handed to DemoDepositContent. The
 * destination is Parcelable and carries only analyticsContext.
 */
package com.pellaza.demoDeposit.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.DemoDepositContent
import com.DemoDepositViewModel
import com.DestinationConfig
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.createViewModelFactory
import com.currentViewModelStoreOwner
import com.createViewModel as obtainViewModel

import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination

class DemoDepositDestination(
    val analyticsContext: String = "funds",
) : BottomSheetDestination {
    override val config: DestinationConfig?
        get() = null

    @Composable
    override fun Content() {
        val arguments = bundleOf("key_analytics_context" to analyticsContext)
        // Throws IllegalStateException with this message when no owner is present in the
        // composition.
        val owner = checkNotNull(currentViewModelStoreOwner()) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(owner, arguments)
        // Use the owner's default creation extras when it provides them
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel = obtainViewModel(DemoDepositViewModel::class.java, owner, factory, extras)
        val store = viewModel.store

        // Reading data.value during composition makes this content recompose on each new state.
        val data = store.state.collectAsStateWithLifecycle()

        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        DemoDepositContent(data.value, store)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(analyticsContext)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DemoDepositDestination> {
            override fun createFromParcel(parcel: Parcel): DemoDepositDestination {
                // The string is written non-null, so the non-null assertion holds only while reads
                // match the writeToParcel order.
                return DemoDepositDestination(
                    analyticsContext = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<DemoDepositDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
