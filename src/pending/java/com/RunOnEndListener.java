/*
 * Adapts a Runnable to a ViewTransition listener that reacts only to the end of a transition. The
 * start, pause, resume and cancel callbacks do nothing.
 */
package com;

import androidx.annotation.NonNull;

public final class RunOnEndListener implements ViewTransition.Listener {
    public final Runnable endAction;

    public RunOnEndListener(Runnable runnable) {
        this.endAction = runnable;
    }

    @Override // com.ViewTransition.Listener
    public final void onPaused() {
    }

    @Override // com.ViewTransition.Listener
    public final void onEnded(@NonNull ViewTransition transition) {
        // The runnable runs on each end callback; onCancelled does nothing, so the action runs
        // only when onEnded is called.
        this.endAction.run();
    }

    @Override // com.ViewTransition.Listener
    public final void onResumed() {
    }

    @Override // com.ViewTransition.Listener
    public final void onStarted(@NonNull ViewTransition transition) {
    }

    @Override // com.ViewTransition.Listener
    public final void onCancelled(@NonNull ViewTransition transition) {
    }
}
