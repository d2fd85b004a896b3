/*
 * Text-field view for a text box. It sets the hint from the presenter's model and turns off
 * single-line mode, and it sets the text from the model only when the model's b() check is true.
 */
package com;

import android.content.Context;
import android.widget.EditText;

import com.usabilla.sdk.ubform.sdk.field.model.TextBoxModel;

import org.jetbrains.annotations.NotNull;

public final class TextBoxFieldRenderer extends TextFieldView<TextBoxFieldPresenter> {
    @Override
    public final void updateHint(@NotNull EditText text) {
        text.setHint(((TextBoxModel) ((TextBoxFieldPresenter) getFieldPresenter()).model).j);
        text.setSingleLine(false);
    }

    @Override
    public final void updateText(@NotNull EditText text) {
        if (((TextBoxFieldPresenter) getFieldPresenter()).model.b()) {
            text.setText((String) ((TextBoxModel) ((TextBoxFieldPresenter) getFieldPresenter()).model).a);
        }
    }

    public TextBoxFieldRenderer(Context context, FormFieldPresenter presenter) {
        super(context, presenter);
    }
}
