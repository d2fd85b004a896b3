/*
 * Compose content lambda for a password-reset screen, called with dimensions, the composer and a
 * change mask, which draws one screen chosen from the reset state captured at construction. A
 * loading state shows an animated overlay, and an error state shows error content with a
 * remembered callback built from the listener and title. An invalid-token state shows the
 * expired-link screen, and reset data shows the new-password form. Each branch opens its own
 * replace group with a distinct key, so the composer never reuses one branch's slots for another.
 */
package com;

import com.dorledor.password.main.PasswordScreens;
import com.dorledor.password.main.PasswordScreens.FunctionCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordStateContent implements ThreeArgFunction {
    public final ResetPasswordState state;
    public final FunctionCallbackAdapter listener;
    public final String title;

    public PasswordStateContent(ResetPasswordState state, FunctionCallbackAdapter listener, String title) {
        this.state = state;
        this.listener = listener;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Dimensions dimensions = (Dimensions) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changed = ((Number) p3).intValue();
        // The bits under mask 6 carry the change status of the dimensions. When neither is set,
        // the composer is asked and the mask records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(dimensions) ? 4 : 2;
        }
        // Mask 19 equals 18 only when the dimensions are unchanged (2), bit 16 is set and bit 1 is
        // clear. In that case, and only if the composer allows skipping, the whole body is
        // skipped.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ResetPasswordState resetPasswordState = state;
            if (resetPasswordState instanceof ResetPasswordState.LoadingState) {
                composer.startReplaceGroup(-1279027021);
                Overlays.animatedOverlay(null, false, 0L, composer, 0, 7);
                composer.endReplaceGroup();
            } else if (resetPasswordState instanceof ResetPasswordState.ErrorState) {
                composer.startReplaceGroup(-1279024929);
                composer.startReplaceGroup(-1633490746);
                // The callback is rebuilt only when the listener or the title changed, or when
                // nothing has been remembered yet. Otherwise the cached instance is reused, so its
                // identity stays stable across recompositions.
                boolean changedListener = composer.changed(listener);
                FunctionCallbackAdapter listener = this.listener;
                boolean changedTitle = changedListener | composer.changed(title);
                String title = this.title;
                Object nextSlot = composer.rememberedValue();
                if (changedTitle || nextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    nextSlot = new ResendLinkCallback(4, listener, title);
                    composer.updateRememberedValue(nextSlot);
                }
                Function0 function0 = (Function0) nextSlot;
                composer.endReplaceGroup();
                ErrorState.Content(function0, null, false, null, composer, 0, 30);
                composer.endReplaceGroup();
            } else if (resetPasswordState instanceof ResetPasswordState.TokenInvalidState) {
                composer.startReplaceGroup(-1279018210);
                // changed & 14 passes only the dimensions' change bits on to the child screen.
                PasswordScreens.ResetLinkExpiredContent(dimensions, listener, composer, changed & 14);
                composer.endReplaceGroup();
            } else {
                // Any state subtype not handled above throws through ComposeBranches.noMatch.
                if (!(resetPasswordState instanceof ResetPasswordState.ResetPasswordData)) {
                    throw ComposeBranches.noMatch(-1279028150, composer);
                }
                composer.startReplaceGroup(-1279012846);
                PasswordScreens.NewPasswordForm(dimensions, (ResetPasswordState.ResetPasswordData) resetPasswordState, listener, composer, changed & 14);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
