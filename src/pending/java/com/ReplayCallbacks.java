/*
 * One callback object serves several unrelated interfaces by casting its single target to whatever
 * the called method needs. It expects a StringBuilder for node visits, a CameraController for
 * future attachment, a Runnable for task continuations, and a scope strategy or player for the
 * other two. Each instance must therefore be used only through the interface that matches its
 * target, or the cast throws ClassCastException.
 */
package com;

import com.google.android.gms.tasks.Task;

import kotlin.text.StringsKt;

public final class ReplayCallbacks implements TaskContinuation2, NodeVisitor, ScopeConfigurator.Callback, FutureAdapter.Attachable, CallbackMarker3 {
    public final Object target;

    public ReplayCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public void visit(Node node, int i) {
        StringBuilder sb = (StringBuilder) this.target;
        // Collects only the text of data, comment and CDATA nodes; any other node type adds
        // nothing, and the depth argument is ignored.
        if (node instanceof DataNode) {
            sb.append(((DataNode) node).getText());
        } else if (node instanceof CommentNode) {
            sb.append(((CommentNode) node).getText());
        } else if (node instanceof CDataNode) {
            sb.append(((CDataNode) node).getText());
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.FutureCompleter completer) {
        CameraController cameraController = (CameraController) this.target;
        // The work runs on the controller's executor; the returned string only labels the attached
        // future.
        cameraController.executor.execute(new SwitchRunnable(1, cameraController, completer));
        return "cancelFocusAndMetering";
    }

    @Override
    public Object continueWith(Task task) {
        ((Runnable) this.target).run();
        // Runs the target synchronously, then returns an already-completed task with a null
        // result, whatever the outcome of the input task.
        return TaskUtils.forResult(null);
    }

    @Override
    public void configure(io.sentry.e scope) {
        io.sentry.android.replay.capture.a strategy = (io.sentry.android.replay.capture.D) this.target;
        scope.c(strategy.b());
        String screen = scope.j();
        // A null screen name stays null instead of being shortened.
        String shortScreen = screen != null ? StringsKt.S('.', screen, screen) : null;
        strategy.l.a(shortScreen, io.sentry.android.replay.capture.a.q[2]);
    }

    @Override
    public void invoke(Object obj) {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this.target;
        ((PlayerEvents.Observer) obj).onUpdate(player.N);
    }
}
