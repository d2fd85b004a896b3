/*
 * Composable content lambda that draws one of three instrument layouts for a given size, picked by
 * the subtype of the captured state. The three layouts are a loading view, the loaded data view
 * with the captured spring, event sink, flags and helper, or an action button with its title and
 * click handler. It skips the whole body when the composer allows skipping and the size is
 * reported as unchanged.
 */
package com;

import kotlin.Unit;

public final class StateContentLambda implements ComposableContentFunction {
    public final InstrumentState state;
    public final SpringConfig spring;
    public final EventSink<ScreenEvent> eventSink;
    public final boolean enabled;
    public final boolean selected;
    public final CrashlyticsRequestHelper crashlyticsHelper;

    public StateContentLambda(InstrumentState fieldEditor, SpringConfig spring, EventSink<? super ScreenEvent> eventSink, boolean enabled, boolean selected, CrashlyticsRequestHelper crashlyticsRequestHelper) {
        this.state = fieldEditor;
        this.spring = spring;
        this.eventSink = (EventSink<ScreenEvent>) eventSink;
        this.enabled = enabled;
        this.selected = selected;
        this.crashlyticsHelper = crashlyticsRequestHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Dimensions size = (Dimensions) obj;
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When neither the 2 nor the 4 flag is set, the caller gave no information about size, so
        // the composer is asked. It then sets 4 if size changed and 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= $composer.changed(size) ? 4 : 2;
        }
        // Skips only when the value under mask 19 is exactly 18, meaning the 2 and 16 flags are
        // set and 1 is clear. For example, 18 with a skipping composer skips, while 20 (size
        // changed) gives 16 under the mask and always recomposes.
        if ((intValue & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            InstrumentState fieldEditor = this.state;
            if (fieldEditor instanceof InstrumentState.Loading) {
                $composer.startReplaceGroup(-504659933);
                // Masking with 14 passes on only those bits, which include the size flags set
                // above, to the child call.
                InstrumentContentKt.Loading(size, $composer, intValue & 14);
                $composer.endReplaceGroup();
            } else if (fieldEditor instanceof InstrumentState.Loaded) {
                $composer.startReplaceGroup(-504657583);
                InstrumentContentKt.Data(size, (InstrumentState.Loaded) fieldEditor, this.spring, this.eventSink, this.enabled, this.selected, this.crashlyticsHelper, $composer, intValue & 14);
                $composer.endReplaceGroup();
            } else if (fieldEditor instanceof InstrumentState.ActionButton) {
                $composer.startReplaceGroup(-504643975);
                InstrumentState.ActionButton actionButton = (InstrumentState.ActionButton) fieldEditor;
                InstrumentContentKt.ActionButton(size, actionButton.title, actionButton.onClick, this.eventSink, $composer, intValue & 14);
                $composer.endReplaceGroup();
            } else {
                // A state that matches none of the three subtypes throws the exception built here.
                throw ComposeExceptions.noWhenBranchMatched(-504660984, $composer);
            }
        }
        return Unit.INSTANCE;
    }
}
