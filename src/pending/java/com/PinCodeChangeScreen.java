package com;

import com.pellaza.pa.markets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PinCodeChangeScreen {
    public static final void PinCodeChangeContent(PinCodeChangeState state, Function1<? super PinCodeChangeEvent, Unit> function1, androidx.compose.runtime.a composerIn, int i) {
        androidx.compose.runtime.b $composer;
        int titleRes;
        androidx.compose.runtime.b composer = composerIn.i(-1628027003);
        // Bits 1–2 describe state (4 or 2); bits 16–32 describe function1 (32 or 16).
        int $dirty = i | (composer.L(state) ? 4 : 2) | (composer.z(function1) ? 32 : 16);
        // Mask 19 gives 18 when state reports 2 and function1 reports 16, for example 2 | 16 = 18;
        // only then, with composer.j() true, is the body bypassed.
        if (($dirty & 19) != 18 || !composer.j()) {
            // Steps 0, 1 and 2 map to the three titles; any other ordinal throws.
            int ordinal = state.step.ordinal();
            if (ordinal == 0) {
                titleRes = R.string.app_pin_code_change_screen_enter_current_pin_title;
            } else if (ordinal == 1) {
                titleRes = R.string.app_pin_code_change_screen_set_new_pin_title;
            } else if (ordinal != 2) {
                throw new ClosingDealException(0);
            } else {
                titleRes = R.string.app_pin_code_change_screen_repeat_new_pin_title;
            }
            String code = state.code;
            String title = ComposeStrings.stringResource(titleRes, composer);
            LoadState5 loadState5 = state.loadState;
            int codeLength = state.codeLength;
            composer.M(5004770);
            // (flags & 112) == 32 holds only when function1 reported 32, so a callback is rebuilt
            // only when function1 changed or its slot is empty.
            boolean callbackChanged = ($dirty & 112) == 32;
            Object callbackValue = composer.x();
            if (callbackChanged || callbackValue == androidx.compose.runtime.a.a_2.a) {
                callbackValue = new ChangeEventCallback(0, function1);
                composer.q(callbackValue);
            }
            Function1 callback = (Function1) callbackValue;
            composer.U(false);
            composer.M(5004770);
            boolean consumerChanged = ($dirty & 112) == 32;
            Object consumerValue = composer.x();
            if (consumerChanged || consumerValue == androidx.compose.runtime.a.a_2.a) {
                consumerValue = new ChangeEventConsumer(0, function1);
                composer.q(consumerValue);
            }
            Function1 consumer = (Function1) consumerValue;
            composer.U(false);
            composer.M(5004770);
            boolean actionChanged = ($dirty & 112) == 32;
            Object actionValue = composer.x();
            if (actionChanged || actionValue == androidx.compose.runtime.a.a_2.a) {
                actionValue = new ChangeEventAction(0, function1);
                composer.q(actionValue);
            }
            Function0 action = (Function0) actionValue;
            composer.U(false);
            composer.M(5004770);
            boolean runnerChanged = ($dirty & 112) == 32;
            Object runnerValue = composer.x();
            if (runnerChanged || runnerValue == androidx.compose.runtime.a.a_2.a) {
                runnerValue = new ActionRunner4(1, function1);
                composer.q(runnerValue);
            }
            composer.U(false);
            $composer = composer;
            // Each callback is read from its own slot in a fixed order, so the order of these four
            // blocks must stay the same.
            PinDotsKt.pinScreen(code, title, loadState5, callback, consumer, action, (Function0) runnerValue, null, false, codeLength, false, null, $composer, 0, 3456);
        } else {
            $composer = composer;
            $composer.E();
        }
        androidx.compose.runtime.f scope = $composer.W();
        if (scope != null) {
            // The restarter receives the original flags i, not $dirty.
            scope.d = new ComposableRestarter(i, 1, state, function1);
        }
    }
}
