/*
 * Runnable whose kind selects one action on the stored target. Kinds 1 to 3 invalidate a player
 * view or call a static hook on a surface edge or a bottom sheet view. Any higher kind calls h on
 * the final target type, and kind 0 holds a pending task.
 */
package com;

import androidx.camera.core.processing.SurfaceEdge;
import androidx.media3.ui.PlayerView;

import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This constructor always sets kind 0 and keeps only the task.
     */
    public ViewActionRunnable(TaskQueue.Entry entry, PendingTask task, TaskListener listener) {
        this.kind = 0;
        this.target = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PendingTask) this.target).getClass();
                return;
            case 1:
                ((PlayerView) this.target).invalidate();
                return;
            case 2:
                SurfaceEdge.a((SurfaceEdge) this.target);
                return;
            case 3:
                SNSCommonBottomSheetView.a((SNSCommonBottomSheetView) this.target);
                return;
            // Any kind above 3 casts the target to this type, so the target must match the kind
            // given at construction or a ClassCastException follows.
            default:
                ((io.sentry.android.core.performance.d) this.target).h();
                return;
        }
    }
}
