/*
 * Single-method callback that takes a view and an insets value and returns a non-null insets
 * value.
 */
package com;

import android.view.View;

import androidx.annotation.NonNull;

public interface InsetsListener {
    @NonNull
    InsetsValue onApplyWindowInsets(@NonNull View view, @NonNull InsetsValue insets);
}
