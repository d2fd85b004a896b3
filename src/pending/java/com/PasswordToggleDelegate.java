/*
 * End-icon handler that gives a text field a checkable password-toggle icon, a click listener and
 * a content description. It refreshes the icon state whenever an edit text is attached or set, and
 * masks text by installing PasswordTransformationMethod on the current edit text.
 */
package com;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;

public final class PasswordToggleDelegate extends EndIconHandler {
    public EditText editText;
    public int iconRes = R.drawable.design_password_eye;
    public final PasswordToggleClickListener toggleListener = new PasswordToggleClickListener(0, this);

    public PasswordToggleDelegate(@NonNull com.google.android.material.textfield.a aVar, int i) {
        super(aVar);
        // 0 keeps the default eye icon; any other value is used as the icon resource.
        if (i != 0) {
            this.iconRes = i;
        }
    }

    @Override
    public final void onEditTextAttached() {
        refreshIconState();
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.toggleListener;
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final boolean isPasswordHidden() {
        EditText editText = this.editText;
        // True when no edit text is set or its transformation is not a
        // PasswordTransformationMethod, and false while the text is masked.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final void maskPasswordInput() {
        EditText editText = this.editText;
        if (editText != null) {
            // Masks only when the input type equals one of these four values; any other input type
            // is left alone.
            if (editText.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224) {
                this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public final void maskPassword() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
