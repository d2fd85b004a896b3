/*
 * Runnable that performs one of five actions chosen by kind, casting payload to what that action
 * needs.
 */
package com;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class TaskRunner4 implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunner4(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Function0) this.payload).invoke();
                return;
            case 1:
                // Each listener in the set is removed from the registry that the listener itself
                // reports.
                Iterator it = ((LinkedHashSet) this.payload).iterator();
                while (it.hasNext()) {
                    RegisteredListener listener = (RegisteredListener) it.next();
                    listener.registry().unregister(listener);
                }
                return;
            case 2:
                TouchHelperState touchHelperState = (TouchHelperState) this.payload;
                boolean isShowing = touchHelperState.autoCompleteView.isPopupShowing();
                // The callback runs before popupShowing is updated, so during the callback the
                // field still holds the previous state.
                touchHelperState.onPopupShowingChanged(isShowing);
                touchHelperState.popupShowing = isShowing;
                return;
            case 3:
                ((AnimationHost) this.payload).animator.start();
                return;
            // Any kind above 3 lands here, and the payload must then be a View.
            default:
                com.ixrevan.sns.internal.core.common.i.h((View) this.payload);
                return;
        }
    }
}
