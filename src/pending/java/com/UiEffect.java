/*
 * A zero-argument action whose kind selects one of three effects, using its target and snapshot
 * objects.
 */
package com;

import com.dorledor.webview.feature.FeatureWebviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiEffect implements Function0<Object> {
    public final int kind;
    public final Object target;
    public final Object snapshot;

    public UiEffect(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.snapshot = obj2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 stores the snapshot's account-switch account into the target state; the cast
            // requires the switch data to be an AccountCardSwitch.
            case 0:
                ((MutableStateHolder) this.target).setValue(((AccountSettingsWidgetState.AccountCardSwitch) ((AccountSettingsWidgetState) this.snapshot).accountSwitchData).account);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 builds a text describing the event and the view model's current state,
                // and is the only kind that returns something other than Unit.
                return "Event: " + ((FeatureWebviewViewModel.ViewEvent) this.target) + "; State: " + ((FeatureWebviewViewModel) this.snapshot).state.getValue();
            default:
                // Any other kind sends a FoundInstrumentEvent for the snapshot instrument to the
                // target handler.
                InstrumentSearchState.FoundInstrument foundInstrument = (InstrumentSearchState.FoundInstrument) this.snapshot;
                ((EventHandler2) this.target).handle(new FoundInstrumentEvent(foundInstrument));
                return Unit.INSTANCE;
        }
    }
}
