/*
 * Bundles four small no-argument callbacks into one Function0, chosen by the kind field and
 * working on the two stored objects. Kinds 0 and 3 pair a boolean state change with a dispatched
 * close or tabs-closed action, kind 1 builds a message about a part count, and kind 2 dispatches a
 * tab selection.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 takes the default branch, which
     * the two-argument constructor targets with kind 3.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ValueState state = (ValueState) this.first;
                    CallbackWrapper callback = (CallbackWrapper) this.second;
                    // The flag is set to true before the close action is sent.
                    state.setValue(Boolean.TRUE);
                    callback.accept(CloseDialogAction.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List parts = (List) this.first;
                    String description = (String) this.second;
                    // For example, a list of three parts and the description "x" yield "Expected 2
                    // parts, but got 3. Description: x".
                    return "Expected 2 parts, but got " + parts.size() + ". Description: " + description;
                }
            case 2:
                {
                    EventHandler2 handler = (EventHandler2) this.first;
                    TabBarUiState.Tab tab = (TabBarUiState.Tab) this.second;
                    handler.dispatch(new TabSelectedEvent(tab.id));
                    return Unit.INSTANCE;
                }
            default:
                {
                    EventHandler2 handler = (EventHandler2) this.second;
                    ValueState state = (ValueState) this.first;
                    // Here the dispatch happens before the state is set to false, the reverse of
                    // the order in kind 0.
                    handler.dispatch(TabsClosedEvent.INSTANCE);
                    state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Constructor for the default branch; it fixes kind to 3 and keeps the state in first and the
     * handler in second, as invoke expects.
     */
    public ActionFunction(ValueState first, EventHandler2 second) {
        this.kind = 3;
        this.second = second;
        this.first = first;
    }
}
