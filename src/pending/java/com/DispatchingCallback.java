/*
 * One-argument callback whose behavior is chosen by kind, fixed at construction, with the target
 * cast to a different type in each branch. Every branch returns Unit.
 */
package com;

import androidx.compose.ui.geometry.Offset;
import android.view.ActionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingCallback implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 ignores the argument and asks the target's action mode, if there is one, to
            // refresh its menu.
            case 0:
                ActionMode actionMode = ((ProfileViewModel) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            // Kind 1 receives an Offset, but whether the target's stored action runs depends only
            // on the target's flag, not on the position.
            case 1:
                OZ clickableNode = (OZ) this.target;
                Offset offset = (Offset) obj;
                if (clickableNode.v) {
                    clickableNode.w.invoke();
                }
                return Unit.INSTANCE;
            // Kind 2 sets a test tag on the received scope; for example, a target of "42" gives
            // the tag pin_button_42.
            case 2:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                StringBuilder sb = new StringBuilder();
                sb.append("pin_button_");
                String str = (String) this.target;
                sb.append(str);
                BundleWriter.setTestTag(scopeHolder, sb.toString());
                return Unit.INSTANCE;
            // Any other kind forwards the offset's packed value to onSeekTo; a target of the wrong
            // type for its kind fails with ClassCastException.
            default:
                ((PlaybackCallbacks) this.target).onSeekTo(((Offset) obj).packedValue);
                return Unit.INSTANCE;
        }
    }
}
