/*
 * Packs three unrelated no-argument actions into one Function0, chosen by switchId, with target
 * and argument cast to that action's types. Case 0 sends a RemoveDocumentMsg for a Uri to a
 * callback. Case 1 builds an event query from an EventsRequest and returns a lifecycle-bound flow
 * of the streamed results. Any other id passes the text of an observable value, run through
 * StringsKt.X, to a callback as a String.
 */
package com;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ConfigurableFunction0 implements Function0 {
    public final int switchId;
    public final Object target;
    public final Object argument;

    public ConfigurableFunction0(int switchId, Object target, Object argument) {
        this.switchId = switchId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                final Function1 function1 = (Function1)this.target;
                final Uri uri = (Uri)this.argument;
                function1.invoke(new RemoveDocumentMsg(uri));
                return Unit.INSTANCE;
            }
            case 1: {
                final EconomicCalendarStreams economicCalendarStreams = (EconomicCalendarStreams)this.target;
                final EventsRequest request = (EventsRequest)this.argument;
                // getClass() is used only as a null check: it throws NullPointerException before
                // any work if the streams object is null.
                economicCalendarStreams.getClass();
                final EventsProto.EventQuery defaultInstance = EventsProto.EventQuery.DEFAULT_INSTANCE;
                final EventsProto.EventQuery.EventQueryBuilder builder = defaultInstance.toBuilder();
                final String fromUpdatedAt = request.fromUpdatedAt;
                // Same null check for fromUpdatedAt, so a missing timestamp fails here rather than
                // inside the builder.
                fromUpdatedAt.getClass();
                builder.fromUpdatedAt = fromUpdatedAt;
                // After each field assignment, the matching bit is set in bitField0 and onChanged
                // is called. Keep this pattern when adding fields to the query.
                builder.bitField0 |= 0x1;
                builder.onChanged();
                builder.queryId = request.queryId;
                builder.bitField0 |= 0x80;
                builder.onChanged();
                final EventsProto.EventQuery eventQuery = builder.build();
                // The client is fetched from lazyService on every invocation. The event stream for
                // the query is wrapped in EventsResultMapper and then in
                // BaseStreamManager.lifecycleFlow, and that flow is returned; the other cases
                // return Unit.
                return BaseStreamManager.lifecycleFlow(new EventsResultMapper(CalendarService.Client.streamEvents((CalendarService.Client)economicCalendarStreams.lazyService.getValue(), eventQuery), 0));
            }
            // Matches every switchId other than 0 and 1.
            default: {
                final Function1 function2 = (Function1)this.target;
                // The observable's value is cast to String, so a value of any other type throws
                // ClassCastException here.
                final CharSequence text = StringsKt.X((String)((ObservableValue)this.argument).getValue());
                function2.invoke(text.toString());
                return Unit.INSTANCE;
            }
        }
    }
}
