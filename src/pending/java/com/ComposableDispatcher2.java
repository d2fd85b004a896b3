/*
 * Acts as a two-argument composable call that takes a Composer and an Integer, then forwards the
 * Composer with fixed changed flags to one captured target. Kind 0 draws an account-list
 * destination, kind 1 renders a captured composable lambda, and other kinds draw a ScrollPicker's
 * content.
 */
package com;

import com.dorledor.accountSettings.accountList.AccountListDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Runs one of several captured composable bodies, selected by kind.
public final class ComposableDispatcher2 implements Function2 {
    public final int kind;
    public final Object capture;

    /**
     * The first argument is ignored; only the second selects the branch.
     */
    public ComposableDispatcher2(int i, int i1, Object obj) {
        this.kind = i1;
        this.capture = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 or 1, including negative values, falls through to the ScrollPicker
        // branch.
        switch (this.kind) {
            case 0: {
                AccountListDestination destination = (AccountListDestination) this.capture;
                // The second argument is unboxed but its value is not used, so a null or
                // non-Integer argument throws.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AccountListDestination instance = AccountListDestination.INSTANCE;
                // Passes the changed flags derived from 1 to the content.
                destination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.internal.ComposableLambda selector = (androidx.compose.runtime.internal.ComposableLambda) this.capture;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the changed flags derived from 7 to the renderer.
                DecimalParser.render(selector, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                ScrollPicker picker = (ScrollPicker) this.capture;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The picker receives flags derived from 1 and then the composer, in the same
                // order as the kind 0 call.
                picker.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer3);
                return Unit.INSTANCE;
            }
        }
    }
}
