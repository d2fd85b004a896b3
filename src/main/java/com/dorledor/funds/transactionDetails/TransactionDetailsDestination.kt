/*
 * Shows transaction details as a bottom-sheet destination identified by a transaction id, and can
 * be written to and rebuilt from a Parcel. Content puts the destination itself into an argument
 * bundle and gets a DestinationViewModel from a factory built from that bundle. It then renders
 * the collected state and routes effects to the view state holder. Finally it dispatches Init once
 * with the id and the dark-mode flag. Equality, hashing and parceling all depend only on
 * transactionId, so two instances with the same id are interchangeable.
 */
package com.dorledor.funds.transactionDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.AppTheme
import com.DestinationViewModel
import com.TransactionDetailsAction
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination

class TransactionDetailsDestination(
    val transactionId: Long
) : BottomSheetDestination {
    @Composable
    override fun Content() {
        val args = bundleOf()
        // The destination hands itself to the factory inside the bundle under KEY_DESTINATION;
        // that is why it must be parcelable.
        args.putParcelable(KEY_DESTINATION, this)
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Scoped to owner, this returns the same view model across recompositions instead of
        // building a new one each time.
        val destination = viewModel<DestinationViewModel>(
            viewModelStoreOwner = owner,
            factory = createViewModelFactory(owner, args),
        )

        val state = destination.destinationState.value.state.collectAsState()
        val effects = destination.destinationState.value.effects

        effects.observeWithLifecycle(action = destination.viewStateHolder::handleEffect)

        TransactionDetailsContent(
            state.value,
            destination.destinationState.value::dispatch,
            destination.navigator
        )

        val availability = AppTheme.current.isDarkMode

        // Keyed on Unit, this runs once when Content enters composition, so Init is not re-sent on
        // recomposition and keeps the dark-mode value from that first pass.
        LaunchedEffect(Unit) {
            destination.destinationState.value.dispatch(
                TransactionDetailsAction.Init(transactionId, availability)
            )
        }
    }

    override fun toString(): String = buildString {
        append("TransactionDetailsDestination(")

        append("transactionId")
        append('=')
        append(transactionId)
        append(')')
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDetailsDestination) return false

        if (transactionId != other.transactionId) return false

        return true
    }

    /**
     * Uses only transactionId, matching equals.
     */
    override fun hashCode(): Int = transactionId.hashCode()

    /**
     * Only the id is written, so createFromParcel must read back exactly one Long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(transactionId)
    }

    companion object {
        private const val KEY_DESTINATION = "KEY_DESTINATION"

        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionDetailsDestination> {
            override fun createFromParcel(source: Parcel): TransactionDetailsDestination {
                return TransactionDetailsDestination(source.readLong())
            }

            override fun newArray(size: Int): Array<TransactionDetailsDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
