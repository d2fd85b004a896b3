/*
 * Runnable whose kind picks one of five actions on target: cancel a PendingTask, end a pending
 * image-input timeout, execute a TimeoutTask, pass a completer to Futures.g, or, for any other
 * kind, pass the field view to SNSApplicantDataFieldView.a. target must be the type its kind
 * expects, otherwise the cast throws ClassCastException.
 */
package com;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.Futures;

import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PendingTask) this.target).cancel();
                return;
            case 1:
                ImageInputHandler imageInputHandler = (ImageInputHandler) this.target;
                // Acts only while the timeout is still marked pending; the flag is cleared last,
                // so running this again does nothing.
                if (imageInputHandler.timeoutPending) {
                    Logger.w(imageInputHandler.logTag, "The data didn't reach the expected timestamp before timeout, stop the codec.");
                    imageInputHandler.pendingData = null;
                    imageInputHandler.stopCodec();
                    imageInputHandler.timeoutPending = false;
                    return;
                }
                return;
            case 2:
                ((TimeoutTask) this.target).execute();
                return;
            case 3:
                Futures.g((FutureBuilder.FutureCompleter) this.target);
                return;
            // Every kind other than 0 to 3 lands here.
            default:
                SNSApplicantDataFieldView.a((SNSApplicantDataFieldView) this.target);
                return;
        }
    }
}
