/*
 * Full-screen destination for the processing-accounts screen that obtains a Hilt
 * ProcessingAccountsViewModel, exposes its screenController to descendants through
 * ProcessingAccountsCompositionKey, and renders ProcessingAccountsViews from the store's state. It
 * dispatches ProcessingAction.Load once on entering composition and cancels the view model's job
 * when it leaves. It carries no data, so its parcel form is a single int.
 */
package com.dorledor.processingAccounts.main

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.ProcessingAccountsCompositionKey
import com.ProcessingAccountsViewModel
import com.ProcessingAction
import com.ProcessingContract
import com.pellaza.core.navigation2.RegularDestination

internal class ProcessingAccountsDestination : RegularDestination {

    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<ProcessingAccountsViewModel>()
        // collectAsState recomposes Content each time the store publishes a new state.
        val state = viewModel.store.state.collectAsState()
        val uiContracts = ProcessingAccountsCompositionKey.current
        // remember without keys builds this map once, so later changes to the inherited map are
        // not picked up; adding the pair yields a map in which ProcessingContract::class points to
        // screenController, an entry ProcessingAccountsViews requires or it throws.
        val contracts = remember { uiContracts + (ProcessingContract::class to viewModel.screenController) }
        CompositionLocalProvider(ProcessingAccountsCompositionKey provides contracts) {
            ProcessingAccountsViews.Content(
                state = state.value,
                dispatch = viewModel.store::dispatch
            )
        }

        // Keyed on Unit, this runs once per entry into composition, not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(ProcessingAction.Load)
        }

        DisposableEffect(Unit) {
            // Leaving composition cancels viewModel.job, so work tied to that job stops with the
            // screen.
            onDispose {
                viewModel.job.cancel(null)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this int back and discards it, keeping reads aligned with writes.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ProcessingAccountsDestination> = object : Parcelable.Creator<ProcessingAccountsDestination> {
            override fun createFromParcel(src: Parcel): ProcessingAccountsDestination {
                src.readInt()
                return ProcessingAccountsDestination()
            }

            override fun newArray(size: Int) = arrayOfNulls<ProcessingAccountsDestination>(size)
        }
    }
}
