/*
 * Tears down a profile screen's editing session when disposed: it cancels any pending edit action,
 * clears the position editor, then finishes and forgets the current action mode.
 */
package com;

import android.view.ActionMode;

public final class ActionModeDestroyListener implements Callback3 {
    public final ProfileViewModel host;

    public ActionModeDestroyListener(ProfileViewModel profileViewModel) {
        this.host = profileViewModel;
    }

    @Override
    public final void dispose() {
        ProfileViewModel profileViewModel = host;
        PositionEditor positionEditor = profileViewModel.positionEditor;
        PendingAction pendingAction = positionEditor.pending;
        if (pendingAction != null) {
            pendingAction.cancel();
        }
        positionEditor.clear();
        ActionMode actionMode = profileViewModel.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        // Cleared even when it was already null, so later code sees no active mode.
        profileViewModel.actionMode = null;
    }
}
