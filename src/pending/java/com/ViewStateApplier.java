/*
 * Function applied to a ViewState that copies four held references onto it and sets density, font
 * scale and view configuration from the source's current snapshot. It changes only the view state
 * it is given and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewStateApplier implements Function1 {
    public final DataStore state;
    public final SnapshotSource source;
    public final ImeOptions mapper;
    public final TextActionItems tracker;
    public final Function1 onApplied;

    public ViewStateApplier(DataStore dataStore, SnapshotSource snapshotSource, ImeOptions imeOptions, TextActionItems textActionItems, Function1 function1) {
        this.state = dataStore;
        this.source = snapshotSource;
        this.mapper = imeOptions;
        this.tracker = textActionItems;
        this.onApplied = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewState viewState = (ViewState) obj;
        // The snapshot field is read once, so all three derived values come from the same snapshot
        // even if the source's field is replaced during the call.
        ViewHost.Snapshot snapshot = this.source.snapshot;
        viewState.state = this.state;
        viewState.imeOptions = this.mapper;
        viewState.tracker = this.tracker;
        viewState.onApplied = this.onApplied;
        // With no snapshot all three fields are set to null, clearing any earlier values rather
        // than keeping them.
        viewState.density = snapshot != null ? snapshot.getDensity() : null;
        viewState.fontScale = snapshot != null ? snapshot.getFontScale() : null;
        viewState.viewConfiguration = snapshot != null ? snapshot.getViewConfiguration() : null;
        return Unit.INSTANCE;
    }
}
