/*
 * Gives a view access to the platform InputMethodManager, fetched from the view's context, and
 * forwards selection and composing ranges to it for that view. A TextInputHelper for the same view
 * is built alongside.
 */
package com;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@Serializer
public final class InputMethodBridge {
    @NotNull
    public final Object inputMethodManagerLazy;
    @NotNull
    public final View view;
    @NotNull
    public final TextInputHelper textInputHelper;

    public InputMethodBridge(@NotNull View view) {
        this.view = view;
        final class InputMethodManagerProvider extends kotlin.jvm.internal.Lambda implements Function0 {
            public InputMethodManagerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (InputMethodManager) InputMethodBridge.this.view.getContext().getSystemService("input_method");
            }
        }
        // The lookup is wrapped in a provider handed to LazyFactory with LazyMode.NONE instead of
        // being run directly in the constructor.
        this.inputMethodManagerLazy = LazyFactory.createByMode(LazyMode.NONE, new InputMethodManagerProvider());
        this.textInputHelper = new TextInputHelper(view);
    }

    /**
     * Passes all four offsets unchanged; the cast requires the lazy holder to be a LazyValue.
     */
    public final void updateSelection2(int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        ((InputMethodManager) ((LazyValue) inputMethodManagerLazy).getValue()).updateSelection(view, selectionStart, selectionEnd, composingStart, composingEnd);
    }
}
