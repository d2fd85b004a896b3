/*
 * Turns the current active-price-alerts state and one event into a ReducerResult. The result holds
 * the next state and, where needed, a command to run and an effect for the screen. Started and
 * Retry request a Fetch for the state's symbol; Loaded and Failed then store the outcome. Deleting
 * an alert either opens a confirmation dialog state or, when the stored deleteWithoutConfirmation
 * flag is set, issues the delete at once. The incoming state is never mutated; every change goes
 * through ActivePriceAlertsState.copy.
 */
package com;

import java.util.Arrays;
import java.util.List;

public final class ActivePriceAlertsReducer implements Reducer {
    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        // Both arguments are cast up front, so a state of another type, or an event that is not an
        // AlertsViewState, fails with ClassCastException before any branch runs.
        ActivePriceAlertsState activePriceAlertsState = (ActivePriceAlertsState) obj;
        AlertsViewState event = (AlertsViewState) obj2;
        // Keeps the state and only asks for the alerts of its symbol; the Retry branch below
        // returns the same result.
        if (event instanceof AlertsViewState.Started) {
            String symbol = activePriceAlertsState.symbol;
            Command.Fetch fetch = new Command.Fetch(symbol);
            return new ReducerResult<>(activePriceAlertsState, fetch, null, null, null, 28);
        }
        boolean isLoaded = event instanceof AlertsViewState.Loaded;
        ActivePriceAlertsEffect.Close close = null;
        if (isLoaded) {
            AlertsViewState.Loaded loaded = (AlertsViewState.Loaded) event;
            // The new state takes the loaded content and the deleteWithoutConfirmation flag
            // carried by the event, and drops any confirmation dialog.
            ActivePriceAlertsState newState = ActivePriceAlertsState.copy(activePriceAlertsState, loaded.lce, loaded.deleteWithoutConfirmation, false, null, 51);
            ActivePriceAlertsState.AlertsListState content = LoadableUtils.contentOrNull(loaded.lce);
            // Close is emitted only when content is present and its alert list is non-null and
            // empty. A missing content or a null list yields no effect.
            if (content != null) {
                List alerts = content.alerts;
                if (alerts != null && alerts.isEmpty()) {
                    close = ActivePriceAlertsEffect.Close.INSTANCE;
                }
            }
            return new ReducerResult<>(newState, null, close, null, null, 26);
        }
        if (event instanceof AlertsViewState.Failed) {
            // The load state becomes an AlertsRequest.Error and the delete flag and dialog are
            // cleared. The failure message goes to the screen as a Result effect.
            ActivePriceAlertsState newState = ActivePriceAlertsState.copy(activePriceAlertsState, new AlertsRequest.Error(3, null), false, false, null, 59);
            String message = ((AlertsViewState.Failed) event).message;
            ActivePriceAlertsEffect.Result result = new ActivePriceAlertsEffect.Result(message);
            return new ReducerResult<>(newState, null, result, null, null, 26);
        }
        if (event instanceof AlertDialogState) {
            boolean deleteWithoutConfirmation = activePriceAlertsState.deleteWithoutConfirmation;
            String ticker = activePriceAlertsState.ticker;
            ActivePriceAlertsState newState;
            // With the flag set, the state stays unchanged and a DeleteAlert for the tapped alert
            // and the state's ticker is returned. Otherwise a dialog state holding that alert id
            // and ticker is stored, and no command is returned.
            if (deleteWithoutConfirmation) {
                newState = activePriceAlertsState;
            } else {
                long dialogAlertId = ((AlertDialogState) event).alertId;
                newState = ActivePriceAlertsState.copy(activePriceAlertsState, null, false, true, new ConfirmDeletePriceAlertState(4, dialogAlertId, ticker), 15);
            }
            long alertId = ((AlertDialogState) event).alertId;
            Command.DeleteAlert deleteAlert = new Command.DeleteAlert(alertId, ticker);
            // Tests the same flag as above, so the command is non-null exactly when no dialog was
            // opened.
            Command.DeleteAlert command = activePriceAlertsState.deleteWithoutConfirmation ? deleteAlert : null;
            return new ReducerResult<>(newState, command, null, null, null, 28);
        }
        if (event instanceof Refresh) {
            ActivePriceAlertsState newState = ActivePriceAlertsState.copy(activePriceAlertsState, null, false, false, null, 47);
            return new ReducerResult<>(newState, null, null, null, null, 30);
        }
        if (event instanceof SetDeleteWithoutConfirmation) {
            SetDeleteWithoutConfirmation setDeleteWithoutConfirmation = (SetDeleteWithoutConfirmation) event;
            boolean deleteWithoutConfirmation = setDeleteWithoutConfirmation.deleteWithoutConfirmation;
            ButtonStatus buttonStatus = ButtonStatus.Enabled;
            // Stores the chosen flag and resets the dialog to one with alert id 0 and no ticker.
            ActivePriceAlertsState newState = ActivePriceAlertsState.copy(activePriceAlertsState, null, deleteWithoutConfirmation, false, new ConfirmDeletePriceAlertState(3, 0L, null), 23);
            boolean saved = setDeleteWithoutConfirmation.deleteWithoutConfirmation;
            Command.SaveDeleteWithoutConfirmation save = new Command.SaveDeleteWithoutConfirmation(saved);
            // The id must come from the old state's dialog, because the new state's dialog already
            // holds 0. This requires that old dialog state to be non-null.
            long alertId = activePriceAlertsState.confirmDeletePriceAlertState.alertId;
            String ticker = activePriceAlertsState.ticker;
            // Two commands, in order: first persist the flag, then delete the alert the dialog was
            // opened for.
            List list = Arrays.asList(new Command[]{save, new Command.DeleteAlert(alertId, ticker)});
            return new ReducerResult<>(newState, list);
        }
        if (event instanceof AlertsViewState.NavigateToChart) {
            ActivePriceAlertsState newState = ActivePriceAlertsState.copy(activePriceAlertsState, null, false, false, null, 47);
            String route = ((AlertsViewState.NavigateToChart) event).route;
            ActivePriceAlertsEffect.Result result = new ActivePriceAlertsEffect.Result(route);
            return new ReducerResult<>(newState, null, result, null, null, 26);
        }
        if (event instanceof AlertsViewState.ConfirmDelete) {
            ConfirmDeletePriceAlertState confirmState = activePriceAlertsState.confirmDeletePriceAlertState;
            ButtonStatus buttonStatus = ButtonStatus.Enabled;
            // Keeps the open dialog but replaces it with its enabled copy, and shows the event's
            // message.
            ActivePriceAlertsState newState = ActivePriceAlertsState.copy(activePriceAlertsState, null, false, false, ConfirmDeletePriceAlertState.copyEnabled(confirmState), 31);
            String message = ((AlertsViewState.ConfirmDelete) event).message;
            ActivePriceAlertsEffect.Result result = new ActivePriceAlertsEffect.Result(message);
            return new ReducerResult<>(newState, null, result, null, null, 26);
        }
        // Navigates to the state's symbol without changing state.
        if (event instanceof OpenSymbol) {
            String symbol = activePriceAlertsState.symbol;
            ActivePriceAlertsEffect.Navigate navigate = new ActivePriceAlertsEffect.Navigate(symbol);
            return new ReducerResult<>(activePriceAlertsState, null, navigate, null, null, 26);
        }
        if (event instanceof Retry) {
            String symbol = activePriceAlertsState.symbol;
            Command.Fetch fetch = new Command.Fetch(symbol);
            return new ReducerResult<>(activePriceAlertsState, fetch, null, null, null, 28);
        }
        if (event instanceof BackPressed) {
            ActivePriceAlertsEffect.Back back = ActivePriceAlertsEffect.Back.INSTANCE;
            return new ReducerResult<>(activePriceAlertsState, null, back, null, null, 26);
        }
        // ActiveAlertsScreen leaves everything unchanged. Any other unlisted event throws
        // ClosingDealException.
        if (!(event instanceof ActiveAlertsScreen)) {
            throw new ClosingDealException(0);
        }
        return new ReducerResult<>(activePriceAlertsState, null, null, null, null, 30);
    }
}
