/*
 * Click listener whose mode chooses between toggling password masking on a delegate's edit text
 * and forwarding the view and a stored Function0 to m.a.
 */
package com;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PasswordToggleClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) this.target;
                TextView textView = delegate.editText;
                // With no edit text, the click does nothing and refresh is not called.
                if (textView != null) {
                    // The cursor end is read before the swap and restored after it, so the cursor
                    // stays in place; -1 means there is no selection, and it is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView current = delegate.editText;
                    // Masked text becomes visible, and anything else, including no transformation
                    // at all, becomes masked.
                    if (current == null || !(current.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        delegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.refresh();
                    return;
                }
                return;
            }
            default:
                com.ixrevan.sns.internal.core.common.m.a((Function0) this.target, view);
                return;
        }
    }
}
