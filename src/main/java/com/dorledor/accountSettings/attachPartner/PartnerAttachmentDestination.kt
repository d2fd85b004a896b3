/*
 * Makes the partner-attachment sheet a bottom-sheet destination that can be written to and read
 * from a Parcel. Content gets a TradingViewModel through Hilt and sends its one-off effects to the
 * effect handler. It also collects its state flow and hands that state, with dispatch as the
 * action handler, to PartnerAttachmentContent. Writing to a Parcel stores one int, and reading
 * consumes that int and returns the same singleton object.
 */
package com.dorledor.accountSettings.attachPartner

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.TradingViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination

object PartnerAttachmentDestination : BottomSheetDestination {

    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel: TradingViewModel = hiltViewModel()

        val uiStateFlowHolder = viewModel.uiStateFlowHolder
        val handler = viewModel.effectHandler

        // Effects are collected only while the lifecycle is at least STARTED
        uiStateFlowHolder.effects.observeWithLifecycle(action = handler::handleEffect)

        // Each new state emitted by the flow recomposes this function and passes the fresh state
        // down.
        val state by uiStateFlowHolder.state.collectAsState()

        PartnerAttachmentContent.Content(state = state, onAction = uiStateFlowHolder::dispatch)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Exactly one int is written here, and createFromParcel reads exactly one back, so the two
        // must stay paired to keep the Parcel's read position aligned.
        dest.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<PartnerAttachmentDestination> {

        override fun createFromParcel(source: Parcel): PartnerAttachmentDestination {
            source.readInt()
            return PartnerAttachmentDestination
        }

        override fun newArray(size: Int): Array<PartnerAttachmentDestination?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PartnerAttachmentDestination> = ParcelCreator()
}
