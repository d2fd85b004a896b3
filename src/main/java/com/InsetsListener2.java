/*
 * Declares a callback that receives a view and its window insets and returns the insets to use.
 */
package com;

import androidx.core.view.WindowInsetsCompat;
import android.view.View;

import androidx.annotation.NonNull;

public interface InsetsListener2 {
   WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets);
}
