/*
 * Several no-argument callbacks share one class: kind picks the branch in invoke, and receiver and
 * argument are cast to the types that branch needs. A kind paired with the wrong objects therefore
 * fails with ClassCastException. Most branches forward an event or navigate and then return Unit,
 * but kind 2 builds and returns an error message string instead.
 */
package com;

import android.webkit.WebView;

import com.dorledor.paymentWebview.main.PaymentWebviewDestination;

import com.dorledor.webview.feature.FeatureWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback2 implements Function0 {

    public final int kind;

    public final Object receiver;

    public final Object argument;

    public ActionCallback2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 have their own branch, and any other value, negative ones included, falls
        // through to the entry-click branch.
        switch (this.kind) {
            case 0:
                ((ValueConsumer) this.receiver).accept(this.argument);
                return Unit.INSTANCE;
            case 1:
                EventHandler eventHandler = (EventHandler) this.receiver;
                CalendarEvent calendarEvent = (CalendarEvent) this.argument;
                eventHandler.onEvent(new CalendarEventAction(calendarEvent.first, calendarEvent.second));
                return Unit.INSTANCE;
            case 2:
                InstrumentState fieldEditor = (InstrumentState) this.receiver;
                ScreenEvent screenEvent = (ScreenEvent) this.argument;
                // Produces text such as "Instrument X volume (12,5) cannot be parsed to
                // BigDecimal", where X is the instrument name and the bracketed part is the raw
                // volume text from the screen state.
                StringBuilder builder = new StringBuilder("Instrument ").append(((InstrumentState.Instrument) fieldEditor).name).append(" volume (");
                return StringBuilders.appendAndBuild(((PriceAlertsEvents) screenEvent).state.volume.text, ") cannot be parsed to BigDecimal", builder);
            case 3:
                FeatureWebView featureWebView = (FeatureWebView) this.receiver;
                PaymentWebviewDestination paymentWebviewDestination = (PaymentWebviewDestination) this.argument;
                WebView webView = featureWebView.webView;
                // Back first steps through the web view's history; the close-sheet flag is raised
                // only when there is no web view or no page to go back to.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    ((StateHolder4) paymentWebviewDestination.closeSheetVisible).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                EventHandler eventHandler2 = (EventHandler) this.receiver;
                ScreenModel.Item.Entry entry = (ScreenModel.Item.Entry) this.argument;
                eventHandler2.onEvent(new ScreenAction.EntryClicked(entry));
                return Unit.INSTANCE;
        }
    }
}
