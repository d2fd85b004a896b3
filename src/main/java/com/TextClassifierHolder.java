/*
 * Pairs a TextView with a TextClassifier in two public fields, and offers a static lookup that
 * resolves a view's classifier from the TextClassificationManager service of its context.
 */
package com;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextClassifierHolder {
    public TextClassifier textClassifier;
    @NonNull
    public TextView textView;

    public static final class TextClassifierApi {
        @NonNull
        public static TextClassifier getTextClassifier(@NonNull TextView textView) {
            TextClassificationManager textClassificationManager = textView.getContext().getSystemService(TextClassificationManager.class);
            // getSystemService gives null when the service is unavailable, so TextClassifier.NO_OP
            // is returned instead of failing.
            return textClassificationManager != null ? textClassificationManager.getTextClassifier() : TextClassifier.NO_OP;
        }
    }
}
