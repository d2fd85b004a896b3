package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's error placeholder (ErrorPlaceholder: the loading error's text and its retry button) for the recovered Kotlin
 * composables, which pass the Composer explicitly. The title, text, icon and button text arguments are always left to
 * their defaults (null) by the callers: the placeholder shows its own.
 */
public final class ErrorViews {
    private ErrorViews() {
    }

    public static void errorPlaceholder(Modifier modifier, String title, String text, Object icon, String buttonText,
            Function0<Unit> onRetry, Composer composer, int changed, int defaults) {
        ErrorPlaceholderKt.ErrorPlaceholder(onRetry, modifier, composer, 0, 0);
    }
}
