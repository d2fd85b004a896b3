/*
 * Shows an economic calendar event's info as a bottom sheet, identified by an event id and a group
 * id that also travel through a Parcel. On composition it obtains an EventInfoViewModel from the
 * current ViewModelStoreOwner, renders its state machine's state and sends UI requests back to
 * that state machine. Effects go to the view model's presenter only while the lifecycle is at
 * least STARTED.
 */
package com.dorledor.feature.economicCalendar.eventInfo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationTrackInfo
import com.EventInfoEffectHandler
import com.EventInfoRequest
import com.dorledor.feature.economicCalendar.eventInfo.EventInfoFunctionObserver as EventInfoEventsSink
import com.EventInfoScreenOpened
import com.EventInfoViewModel
import com.createViewModelFactory
import com.pellaza.core.navigation2.BottomSheetDestination

class EconomicCalendarEventInfoBottomSheetDestination(
    val calendarEventId: Long,
    val calendarEventGroupId: Long,
) : BottomSheetDestination {

    @Composable
    override fun Content() {
        // The arguments reach the view model only through the factory; the destination itself is
        // stored under KEY_DESTINATION next to the two ids.
        val args = bundleOf(
            "calendar_event_id_key" to calendarEventId,
            "calendar_event_group_id_key" to calendarEventGroupId,
        ).apply {
            putParcelable("KEY_DESTINATION", this@EconomicCalendarEventInfoBottomSheetDestination)
        }

        // Composing this outside any ViewModelStoreOwner throws IllegalStateException with this
        // message.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The store owner keeps the view model, so the factory and its args are used only when no
        // instance exists yet.
        val viewModel = viewModel<EventInfoViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = createViewModelFactory(viewModelStoreOwner, args),
        )

        val stateMachine = viewModel.stateMachine
        val effectsFlow = stateMachine.effectsFlow
        // Each value is cast to EventInfoRequest before dispatch; a value of another type throws
        // ClassCastException.
        val eventsSink: (Any?) -> Unit = { stateMachine.dispatch(it as EventInfoRequest) }

        val presentationHandler: EventInfoEffectHandler = viewModel.presenter

        val lifecycleOwner = LocalLifecycleOwner.current
        // A change of lifecycle owner or presenter cancels collection and restarts it with the new
        // one.
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, presentationHandler) {
            // Collection stops when the lifecycle drops below STARTED and restarts on return.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectsFlow.collect { effect -> presentationHandler.handleEffect(effect) }
            }
        }

        val state = stateMachine.state.collectAsState()

        EventInfoContent(
            eventId = calendarEventId,
            groupId = calendarEventGroupId,
            state = state.value,
            observer = EventInfoEventsSink(eventsSink),
        )

        // Runs once per entry into composition, so re-entering dispatches EventInfoScreenOpened
        // again.
        LaunchedEffect(Unit) {
            viewModel.stateMachine.dispatch(EventInfoScreenOpened)
        }
    }

    override fun trackInfo(): DestinationTrackInfo? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the two ids come back
     * swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(calendarEventId)
        dest.writeLong(calendarEventGroupId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EconomicCalendarEventInfoBottomSheetDestination> {

            override fun createFromParcel(source: Parcel): EconomicCalendarEventInfoBottomSheetDestination {
                return EconomicCalendarEventInfoBottomSheetDestination(
                    calendarEventId = source.readLong(),
                    calendarEventGroupId = source.readLong(),
                )
            }

            override fun newArray(size: Int): Array<EconomicCalendarEventInfoBottomSheetDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
