/*
 * Acts as a parcelable navigation destination for one economic-calendar event, keyed by an event
 * id and a group id. Content builds the view model from both ids and sends its effects to the
 * effect handler. It then renders EventInfoScaffold from the store state and dispatches Init once.
 */
package com.dorledor.feature.economicCalendar.eventInfo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.DestinationTrackInfo
import com.EventInfoRequest
import com.EventInfoViewModel
import com.Init
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class EconomicCalendarEventInfoRegularDestination(
    val eventId: Long,
    val groupId: Long,
) : RegularDestination {

    /**
     * No tracking info is supplied: the getter returns null on every read.
     */
    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        val vm = vmByArgs<EventInfoViewModel>(
            "calendar_event_id_key" to eventId,
            "calendar_event_group_id_key" to groupId,
        )
        vm.store.effects.observeWithLifecycle(action = vm.effectHandler::handleEffect)
        val state = vm.store.state.collectAsState().value
        // Screen events go straight to the store, and any value that is not an EventInfoRequest
        // fails the cast.
        val observer = ScaffoldFunctionObserver { vm.store.dispatch(it as EventInfoRequest) }
        EventInfoScaffold(eventId, groupId, state, observer)
        // Sends the initial message once the screen enters the composition
        LaunchedEffect(Unit) { vm.store.dispatch(Init) }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: eventId first, then groupId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeLong(groupId)
    }

    companion object CREATOR : Parcelable.Creator<EconomicCalendarEventInfoRegularDestination> {
        /**
         * Kotlin evaluates arguments left to right, so the first readLong becomes eventId and the
         * second becomes groupId.
         */
        override fun createFromParcel(p0: Parcel): EconomicCalendarEventInfoRegularDestination =
            EconomicCalendarEventInfoRegularDestination(p0.readLong(), p0.readLong())

        override fun newArray(p0: Int): Array<EconomicCalendarEventInfoRegularDestination?> =
            arrayOfNulls(p0)
    }
}
