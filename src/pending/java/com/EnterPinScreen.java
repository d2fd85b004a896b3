package com;

import com.pellaza.pa.markets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnterPinScreen {
    /**
     * Builds the PIN screen from pinLoginState. Every user action is routed to function1.
     */
    public static final void enterPinScreen(PinLoginState pinLoginState, Function1<? super PinEvent, Unit> function1, androidx.compose.runtime.a aVar, int i) {
        androidx.compose.runtime.b composer = aVar.i(-141045341);
        // Each argument gets two bits: 4 or 2 for pinLoginState, and 32 or 16 for function1. For
        // example, with i 0 and both checks false, i2 is 18 and (18 & 0x13) == 18 takes the first
        // branch. If pinLoginState's check passes instead, i2 is 20 and 20 & 0x13 is 16.
        int i2 = (composer.L(pinLoginState) ? 4 : 2) | i | (composer.z(function1) ? 32 : 16);
        if ((i2 & 0x13) == 18 && composer.j()) {
            composer.E();
        } else {
            String pin = pinLoginState.pin;
            String title = ComposeStrings.stringResource(R.string.app_enter_pin_screen_title, composer);
            PinState pinState = pinLoginState.pinState;
            int pinIndicatorCount = pinLoginState.pinIndicatorCount;
            String logoutText = ComposeStrings.stringResource(R.string.app_auth_pin_screen_log_out_button, composer);
            boolean isLogoutInProgress = pinLoginState.isLogoutInProgress;
            boolean isBiometricEnabled = pinLoginState.isBiometricEnabled;
            composer.M(5004770);
            // All five callbacks wrap function1. Each is cached, and is rebuilt only when
            // onEventBits is 32 or nothing is cached yet.
            int onEventBits = i2 & 0x70;
            int changed = onEventBits == 32 ? 1 : 0;
            Object remembered = composer.x();
            Object empty = androidx.compose.runtime.a.a_2.a;
            if (changed != 0 || remembered == empty) {
                remembered = new ScreenCallback(4, function1);
                composer.q(remembered);
            }
            Function1 onPinChanged = (Function1) remembered;
            composer.U(false);
            composer.M(5004770);
            int changed1 = onEventBits == 32 ? 1 : 0;
            Object remembered1 = composer.x();
            if (changed1 != 0 || remembered1 == empty) {
                remembered1 = new EventForwarder(1, function1);
                composer.q(remembered1);
            }
            Function1 onSecondEvent = (Function1) remembered1;
            composer.U(false);
            composer.M(5004770);
            int changed2 = onEventBits == 32 ? 1 : 0;
            Object remembered2 = composer.x();
            if (changed2 != 0 || remembered2 == empty) {
                remembered2 = new DispatchAction2(1, function1);
                composer.q(remembered2);
            }
            Function0 firstAction = (Function0) remembered2;
            composer.U(false);
            composer.M(5004770);
            int changed3 = onEventBits == 32 ? 1 : 0;
            Object remembered3 = composer.x();
            if (changed3 != 0 || remembered3 == empty) {
                remembered3 = new EventDispatcher(1, function1);
                composer.q(remembered3);
            }
            Function0 secondAction = (Function0) remembered3;
            composer.U(false);
            composer.M(5004770);
            int changed4 = onEventBits == 32 ? 1 : 0;
            Object remembered4 = composer.x();
            if (changed4 != 0 || remembered4 == empty) {
                remembered4 = new ActionInvoker(11, function1);
                composer.q(remembered4);
            }
            Function0 thirdAction = (Function0) remembered4;
            composer.U(false);
            PinDotsKt.pinScreen(pin, title, pinState, onPinChanged, onSecondEvent, firstAction, secondAction, logoutText, isLogoutInProgress, pinIndicatorCount, isBiometricEnabled, thirdAction, composer, 0, 0);
        }
        androidx.compose.runtime.f scope = composer.W();
        if (scope != null) {
            // The callback receives the caller's i, not i2, together with both original arguments.
            scope.d = new RecomposeCallback(i, 1, pinLoginState, function1);
        }
    }
}
