/*
 * Contract for a binding that exposes its root view, annotated as never null.
 */
package com;

import android.view.View;

import androidx.annotation.NonNull;

public interface RootViewBinding {
    @NonNull
    View getRoot();
}
