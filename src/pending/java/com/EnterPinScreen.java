/*
 * Renders a PIN entry screen in Jetpack Compose. It reads the PIN, PIN state, indicator count,
 * logout-progress and biometric flags from pinLoginState, resolves the title and logout strings,
 * and builds five remembered callbacks that forward user actions to function1. Everything is then
 * passed to PinDotsKt.pinScreen. A restart group wraps the body so that Compose can skip it, and
 * re-invokes it through RecomposeCallback.
 */
package com;

import com.pellaza.pa.markets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnterPinScreen {
    /**
     * Builds the PIN screen from pinLoginState. Every user action is routed to function1.
     */
    public static final void enterPinScreen(PinLoginState pinLoginState, Function1<? super PinEvent, Unit> function1, androidx.compose.runtime.Composer aVar, int i) {
        // This restart group must be closed by endRestartGroup on both the skip and the render
        // branch, or the composer's group stack falls out of balance.
        androidx.compose.runtime.Composer composer = aVar.startRestartGroup(-141045341);
        // Each argument gets two bits: 4 or 2 for pinLoginState, and 32 or 16 for function1. For
        // example, with i 0 and both checks false, i2 is 18 and (18 & 0x13) == 18 takes the first
        // branch. If pinLoginState's check passes instead, i2 is 20 and 20 & 0x13 is 16.
        int i2 = (composer.changed(pinLoginState) ? 4 : 2) | i | (composer.changedInstance(function1) ? 32 : 16);
        // The body is skipped only when the masked bits equal 18 and the composer also reports
        // skipping. Any other bit pattern re-reads the state and rebuilds the screen.
        if ((i2 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String pin = pinLoginState.pin;
            // Strings are resolved through the composer, so a configuration change that recomposes
            // this screen picks up the new text.
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.app_enter_pin_screen_title, composer, 0);
            PinState pinState = pinLoginState.pinState;
            int pinIndicatorCount = pinLoginState.pinIndicatorCount;
            String logoutText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.app_auth_pin_screen_log_out_button, composer, 0);
            boolean isLogoutInProgress = pinLoginState.isLogoutInProgress;
            boolean isBiometricEnabled = pinLoginState.isBiometricEnabled;
            // Each remembered callback sits in its own replace group. All five groups share one
            // key, so each slot is told apart by its order, and reordering these blocks would pair
            // cached callbacks with the wrong slot.
            composer.startReplaceGroup(5004770);
            // All five callbacks wrap function1. Each is cached, and is rebuilt only when
            // onEventBits is 32 or nothing is cached yet.
            int onEventBits = i2 & 0x70;
            int changed = onEventBits == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The empty sentinel marks the first composition. At that point a callback is created
            // even when function1 is reported unchanged.
            if (changed != 0 || remembered == empty) {
                remembered = new ScreenCallback(4, function1);
                composer.updateRememberedValue(remembered);
            }
            Function1 onPinChanged = (Function1) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            int changed1 = onEventBits == 32 ? 1 : 0;
            Object remembered1 = composer.rememberedValue();
            if (changed1 != 0 || remembered1 == empty) {
                // The constructor's first argument selects which forwarding behaviour the instance
                // uses. The same function1 is shared by all five callbacks.
                remembered1 = new EventForwarder(1, function1);
                composer.updateRememberedValue(remembered1);
            }
            Function1 onSecondEvent = (Function1) remembered1;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            int changed2 = onEventBits == 32 ? 1 : 0;
            Object remembered2 = composer.rememberedValue();
            if (changed2 != 0 || remembered2 == empty) {
                remembered2 = new DispatchAction2(1, function1);
                composer.updateRememberedValue(remembered2);
            }
            Function0 firstAction = (Function0) remembered2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            int changed3 = onEventBits == 32 ? 1 : 0;
            Object remembered3 = composer.rememberedValue();
            if (changed3 != 0 || remembered3 == empty) {
                remembered3 = new EventDispatcher(1, function1);
                composer.updateRememberedValue(remembered3);
            }
            Function0 secondAction = (Function0) remembered3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            int changed4 = onEventBits == 32 ? 1 : 0;
            Object remembered4 = composer.rememberedValue();
            if (changed4 != 0 || remembered4 == empty) {
                remembered4 = new ActionInvoker(11, function1);
                composer.updateRememberedValue(remembered4);
            }
            Function0 thirdAction = (Function0) remembered4;
            composer.endReplaceGroup();
            // The three Function0 callbacks fill the positional slots after the two Function1
            // callbacks, so the argument order here decides which action each button triggers.
            PinDotsKt.pinScreen(pin, title, pinState, onPinChanged, onSecondEvent, firstAction, secondAction, logoutText, isLogoutInProgress, pinIndicatorCount, isBiometricEnabled, thirdAction, composer, 0, 0);
        }
        // A null scope means nothing can restart this group, so no recompose callback is
        // registered.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback receives the caller's i, not i2, together with both original arguments.
            scope.updateScope(new RecomposeCallback(i, 1, pinLoginState, function1));
        }
    }
}
