/*
 * Turns a check-email screen state plus an action into a ReducerResult that carries the next
 * state, an optional submit effect, an optional content-load request and an int code. An Unchanged
 * action keeps the state as it is. A continue click switches the button to Loading and emits a
 * SubmitEffect with the current text. Text edits update the text and button status. ShowText,
 * ShowUrl and ShowResult keep or rebuild the state and request content from a text, URL or file
 * source. Any other action type throws UnmatchedCaseException, so each new ScreenAction subtype
 * needs its own branch here.
 */
package com;

import com.dorledor.auth.checkEmail.ScreenAction;
import com.dorledor.auth.checkEmail.ScreenState;
import com.dorledor.auth.checkEmail.SubmitEffect;
import com.dorledor.auth.checkEmail.TextChanged;

public final class FeatureStateReducer implements Reducer {
    @Override
    public final ReducerResult reduce(Object stateObject, Object actionObject) {
        ScreenState state = (ScreenState) stateObject;
        ScreenAction action = (ScreenAction) actionObject;
        if (action instanceof ScreenAction.Unchanged) {
            // The state object is returned as it is, with no effect and no load request.
            return new ReducerResult<>(state, null, null, null, null, 30);
        }
        boolean isSubmit = action instanceof ContinueClickedEvent;
        ContentSource.FileSource noSource = null;
        if (isSubmit) {
            String text = state.text;
            ButtonStatus buttonStatus = ButtonStatus.Loading;
            // The submitted text is kept so the field still shows it while the button is Loading.
            ScreenState loadingState = new ScreenState(buttonStatus, text, null);
            SubmitEffect effect = new SubmitEffect(text);
            return new ReducerResult<>(loadingState, effect, null, null, null, 28);
        }
        if (action instanceof TextChanged) {
            String text = ((TextChanged) action).text;
            ButtonStatus currentStatus = state.status;
            ButtonStatus buttonStatus = ButtonStatus.Loading;
            // While a submit is in flight the status stays Loading, so typing cannot re-enable the
            // button. Otherwise "" gives Disabled and "a" gives Enabled.
            if (currentStatus != buttonStatus) {
                if (text.length() == 0) {
                    buttonStatus = ButtonStatus.Disabled;
                } else {
                    buttonStatus = ButtonStatus.Enabled;
                }
            }
            ScreenState nextState = new ScreenState(buttonStatus, text, null);
            return new ReducerResult<>(nextState, null, null, null, null, 30);
        }
        if (action instanceof ScreenAction.ShowText) {
            ButtonStatus buttonStatus = ButtonStatus.Enabled;
            ScreenState nextState = ScreenState.copyOf(state);
            String text = ((ScreenAction.ShowText) action).text;
            ContentSource.TextSource loadAction = new ContentSource.TextSource(text);
            return new ReducerResult<>(nextState, null, loadAction, null, null, 26);
        }
        if (action instanceof ScreenAction.ShowUrl) {
            ButtonStatus buttonStatus = ButtonStatus.Enabled;
            ScreenState nextState = ScreenState.copyOf(state);
            String url = ((ScreenAction.ShowUrl) action).url;
            ContentSource.UrlSource loadAction = new ContentSource.UrlSource(url);
            return new ReducerResult<>(nextState, null, loadAction, null, null, 26);
        }
        // Any action that matched none of the branches above lands here.
        if (!(action instanceof ScreenAction.ShowResult)) {
            throw new UnmatchedCaseException(0);
        }
        String text = state.text;
        ScreenAction.ShowResult result = (ScreenAction.ShowResult) action;
        String content = result.content;
        boolean openAsContent = result.openAsContent;
        // Content is used either as an inline message or as a file to open, never both: content
        // "x" with openAsContent false gives message "x" and no load request, and with true gives
        // message null and a FileSource("x").
        String message = content == null || openAsContent ? null : content;
        ScreenState nextState = new ScreenState(text, message, 2);
        String sourceContent = result.content;
        if (!openAsContent) {
            sourceContent = null;
        }
        // A null content or a false openAsContent leaves the load request null.
        ContentSource.FileSource loadAction = sourceContent != null ? new ContentSource.FileSource(sourceContent) : noSource;
        return new ReducerResult<>(nextState, null, loadAction, null, null, 26);
    }
}
