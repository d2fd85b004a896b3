/*
 * Casts each action to ActionEvent and does nothing else with it.
 */
package com;

public final class EventConsumer implements ActionHandler {
    @Override // com.ActionHandler
    public final void onAction(Object obj) {
        ActionEvent actionEvent = (ActionEvent) obj;
    }
}
