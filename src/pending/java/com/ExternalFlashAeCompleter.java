/*
 * Starts enabling external-flash AE mode on the camera controller's executor and hands the future
 * completer to that task.
 */
package com;

public final class ExternalFlashAeCompleter implements FutureBuilder.Attachable {
    public final CameraControlHandler controller;
    public final boolean aeMode;

    public ExternalFlashAeCompleter(CameraControlHandler controller, boolean aeMode) {
        this.controller = controller;
        this.aeMode = aeMode;
    }

    @Override
    public final Object attachCompleter(FutureBuilder.FutureCompleter futureCompleter) {
        CameraControlHandler cameraController = this.controller;
        // The task runs asynchronously, so attachCompleter returns its label before the mode
        // changes.
        cameraController.executor.execute(new EnableExternalFlashAeTask(cameraController, this.aeMode, futureCompleter));
        return "enableExternalFlashAeMode";
    }
}
