/*
 * Builds the event feedback dialog for the economic calendar list. Three localized strings supply
 * the title, description and button label. An EventFeedbackAction over the feedback sink and state
 * becomes the action callback, and a FeedbackContent over the same state, wrapped by
 * rememberHandlerWithKey, becomes the body. All of these, plus the captured ButtonStatus, go to
 * FeedbackDialog.show in one call.
 */
package com.dorledor.feature.economicCalendar.eventList;

import androidx.compose.runtime.a;

import com.ButtonStatus;
import com.ComposableContent2;
import com.ComposableLambda;
import com.ComposeStrings;
import com.ComposeUtils2;
import com.ContentScope;
import com.EventFeedbackAction;
import com.EventFeedbackResult;
import com.EventFeedbackState;
import com.EventHandler2;
import com.FeedbackDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventListFeedbackLambda implements ComposableContent2 {
    public final ButtonStatus $args;
    public final EventHandler2<EventFeedbackResult> $feedbackSink;
    public final EventFeedbackState $feedbackState;

    public EventListFeedbackLambda(ButtonStatus buttonStatus, EventHandler2<? super EventFeedbackResult> eventHandler2, EventFeedbackState eventFeedbackState) {
        this.$args = buttonStatus;
        this.$feedbackSink = (EventHandler2<EventFeedbackResult>) eventHandler2;
        this.$feedbackState = eventFeedbackState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ContentScope contentScope = (ContentScope) p0;
        a $composer = (a) p1;
        if (((((Number) p2).intValue() & 17) ^ 16) == 0 && $composer.j()) {
            $composer.E();
        } else {
            String tmp0 = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_economic_calendar_event_feedback_title, $composer);
            // Description and button text reuse the smart trading feedback string resources, so
            // editing those resources changes this dialog as well.
            String tmp1 = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_leave_feedback_description, $composer);
            String tmp2 = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_leave_feedback_button, $composer);
            $composer.M(-1633490746);
            EventHandler2<EventFeedbackResult> eventHandler2 = this.$feedbackSink;
            // Only the sink is checked by L. The state is captured into a new action only when the
            // sink is flagged or x yields a.a_2.a, so a changed state alone leaves the earlier
            // EventFeedbackAction in place.
            boolean invalid$iv = $composer.L(eventHandler2);
            Object it$iv = $composer.x();
            EventFeedbackState eventFeedbackState = this.$feedbackState;
            if (invalid$iv || it$iv == a.a_2.a) {
                it$iv = new EventFeedbackAction(2, eventHandler2, eventFeedbackState);
                $composer.q(it$iv);
            }
            Function1 tmp4 = (Function1) it$iv;
            $composer.G();
            // Unlike the action, the FeedbackContent is created anew with the current state on
            // every pass that reaches this line.
            ComposableLambda composableLambda = ComposeUtils2.rememberHandlerWithKey(529839825, true, new FeedbackContent(eventFeedbackState), $composer);
            // The ButtonStatus given to the constructor is forwarded untouched as the fourth
            // argument, and the sixth slot is left null.
            FeedbackDialog.show(tmp0, tmp1, tmp2, this.$args, tmp4, null, composableLambda, $composer, 1572864, 32);
        }
        return Unit.INSTANCE;
    }
}
