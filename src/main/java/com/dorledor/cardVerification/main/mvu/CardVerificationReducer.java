/*
 * Computes the next card verification state for each message and returns a ReducerResult. The
 * result holds that state plus, in fixed slots, a command, a single Action or a list of Actions.
 * Start, load and failure messages build fresh state. The submit, select, retry and document
 * messages need the Data state and throw IllegalStateException otherwise. Document lists are
 * copied before they change, and the button status is set at each step.
 */
package com.dorledor.cardVerification.main.mvu;

import com.AddDocumentMessage;
import com.ButtonStatus;
import com.ClosingDealException;
import com.IgnoredMessage;
import com.LoadDocumentsCommand;
import com.NoOpCardVerificationMessage;
import com.PickDocumentMessage;
import com.Reducer;
import com.ReducerResult;
import com.RemoveDocumentMessage;
import com.SubmitCardCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CardVerificationReducer implements Reducer {
    @Override
    public final ReducerResult reduce(Object model, Object message) {
        // Both casts throw ClassCastException on an unexpected type. Every message, including the
        // document and no-op messages tested below, must therefore implement
        // CardVerificationAction.
        CardVerificationState state = (CardVerificationState) model;
        CardVerificationAction action = (CardVerificationAction) message;
        if (action instanceof CardVerificationAction.Started) {
            CardVerificationAction.Started started = (CardVerificationAction.Started) action;
            String query = started.query;
            // A null or empty query moves to Loading and issues LoadDocumentsCommand. Any other
            // query goes straight to Data with no documents and a disabled button.
            if (query == null || query.length() == 0) {
                // The trailing mask has one bit per null argument: 28 is 4+8+16, covering the
                // third to fifth slots. 30 adds 2 because the command slot is null as well.
                return new ReducerResult(CardVerificationState.Loading.INSTANCE, LoadDocumentsCommand.INSTANCE, (Object) null, (Object) null, (Object) null, 28);
            }
            return new ReducerResult(new CardVerificationState.Data(started.query, Collections.emptyList(), ButtonStatus.Disabled), (Object) null, (Object) null, (Object) null, (Object) null, 30);
        } else if (action instanceof CardVerificationAction.Failed) {
            return new ReducerResult(CardVerificationState.Error.INSTANCE, (Object) null, (Object) null, (Object) null, (Object) null, 30);
        } else {
            if (action instanceof CardVerificationAction.Loaded) {
                return new ReducerResult(new CardVerificationState.Data(((CardVerificationAction.Loaded) action).code, Collections.emptyList(), ButtonStatus.Disabled), (Object) null, (Object) null, (Object) null, (Object) null, 30);
            }
            if (action instanceof CardVerificationAction.Dismissed) {
                return new ReducerResult(state, (Object) null, Action.CloseScreen.INSTANCE, (Object) null, (Object) null, 26);
            }
            if (action instanceof NoOpCardVerificationMessage) {
                if (state instanceof CardVerificationState.Data) {
                    CardVerificationState.Data data = (CardVerificationState.Data) state;
                    // Submitting keeps the card and documents, shows the button as loading and
                    // sends both to SubmitCardCommand.
                    return new ReducerResult(data.copy(data.getCardToVerify(), data.getUris(), ButtonStatus.Loading), new SubmitCardCommand(data.getCardToVerify(), data.getUris()), (Object) null, (Object) null, (Object) null, 28);
                }
                throw new IllegalStateException("Check failed.");
            } else if (action instanceof CardVerificationAction.Selected) {
                if (state instanceof CardVerificationState.Data) {
                    return new ReducerResult(((CardVerificationState.Data) state).copy(((CardVerificationState.Data) state).getCardToVerify(), ((CardVerificationState.Data) state).getUris(), ButtonStatus.Enabled), (Object) null, new Action.ShowToast(((CardVerificationAction.Selected) action).phone), (Object) null, (Object) null, 26);
                }
                throw new IllegalStateException("Check failed.");
            } else if (action instanceof CardVerificationAction.Retried) {
                if (state instanceof CardVerificationState.Data) {
                    // The list shows a toast with the email, then closes the screen, in that
                    // order, and leaves the state unchanged.
                    return new ReducerResult(state, (Object) null, (Object) null, (Object) null, Arrays.asList(new Action[]{new Action.ShowToast(((CardVerificationAction.Retried) action).email), Action.CloseScreen.INSTANCE}), 14);
                }
                throw new IllegalStateException("Check failed.");
            } else if (action instanceof AddDocumentMessage) {
                if (state instanceof CardVerificationState.Data) {
                    CardVerificationState.Data data2 = (CardVerificationState.Data) state;
                    List documents = data2.getUris();
                    // Adding to a copy leaves the old state's list untouched. A uri that is
                    // already present is added again, and the button becomes enabled because the
                    // list is now non-empty.
                    ArrayList arrayList = new ArrayList(documents);
                    arrayList.add(((AddDocumentMessage) action).uri);
                    return new ReducerResult(data2.copy(data2.getCardToVerify(), arrayList, ButtonStatus.Enabled), (Object) null, (Object) null, (Object) null, (Object) null, 30);
                }
                throw new IllegalStateException("Check failed.");
            } else if (action instanceof RemoveDocumentMessage) {
                if (state instanceof CardVerificationState.Data) {
                    CardVerificationState.Data data3 = (CardVerificationState.Data) state;
                    List documents2 = data3.getUris();
                    ArrayList arrayList2 = new ArrayList(documents2);
                    arrayList2.remove(((RemoveDocumentMessage) action).uri);
                    // The button status follows the resulting list. Removing the only document
                    // leaves it empty and Disabled, while removing one of three leaves two and
                    // Enabled. A uri not in the list leaves the list unchanged.
                    return new ReducerResult(data3.copy(data3.getCardToVerify(), arrayList2, arrayList2.isEmpty() ? ButtonStatus.Disabled : ButtonStatus.Enabled), (Object) null, (Object) null, (Object) null, (Object) null, 30);
                }
                throw new IllegalStateException("Check failed.");
            } else if (action instanceof PickDocumentMessage) {
                // Opening the picker works in any state and only emits the bottom sheet Action.
                return new ReducerResult(state, (Object) null, Action.ShowPickDocumentBottomSheet.INSTANCE, (Object) null, (Object) null, 26);
            } else {
                if (action instanceof IgnoredMessage) {
                    return new ReducerResult(state, (Object) null, (Object) null, (Object) null, (Object) null, 30);
                }
                // Any message type not matched above ends in ClosingDealException.
                throw new ClosingDealException(0);
            }
        }
    }
}
