/*
 * One object serving two unrelated roles, with the two Object fields read differently by each. As
 * a camera completer, they are a CameraController and a FocusMeteringAction, and a
 * FocusMeteringRunnable is scheduled on the controller's executor. As a Sentry event writer, they
 * are a symbol string and an Interval, and both are written as event data. Calling the method that
 * does not match the constructor arguments throws ClassCastException.
 */
package com;

import androidx.camera.core.FocusMeteringAction;

public final class FocusMeteringResolver implements CameraFutureContract.Completer, SentryEventWriter {
    public final Object controller; // Can be either CameraController or String symbol
    public final Object action; // Can be either FocusMeteringAction or Interval

    public FocusMeteringResolver(Object controller, Object action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public Object attachCompleter(CameraFutureContract.CompleterCallback callback) {
        CameraController cameraController = (CameraController) controller;
        FocusMeteringAction focusMeteringAction = (FocusMeteringAction) action;
        // The work runs later on the controller's executor, and the runnable gets the callback, so
        // the tag string below is returned at once.
        cameraController.mExecutor.execute(
                new FocusMeteringRunnable(cameraController, callback, focusMeteringAction, 2));
        return "startFocusAndMetering";
    }

    @Override
    public void writeEventData(io.sentry.e event) {
        String symbol = (String) controller;
        Interval missingInterval = (Interval) action;
        event.k("symbol", symbol);
        // The seconds value is turned into text with String.valueOf, so the event stores it as a
        // string.
        event.k("missing_interval_seconds", String.valueOf(missingInterval.seconds));
    }
}
