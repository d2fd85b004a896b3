/*
 * A composable that renders the PIN change screen through PinDotsKt.pinScreen. The title comes
 * from state.step: ordinal 0 selects the current-PIN title, 1 the new-PIN title and 2 the repeat
 * title, and any other ordinal throws ClosingDealException. Four handlers wrapping function1 are
 * remembered separately and rebuilt only when function1 changes or no value is stored yet. A
 * non-null restart scope receives a ComposableRestarter holding i, state and function1.
 */
package com;

import com.pellaza.pa.markets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PinCodeChangeScreen {
    public static final void PinCodeChangeContent(PinCodeChangeState state, Function1<? super PinCodeChangeEvent, Unit> function1, androidx.compose.runtime.Composer composerIn, int i) {
        androidx.compose.runtime.Composer $composer;
        int titleRes;
        androidx.compose.runtime.Composer composer = composerIn.startRestartGroup(-1628027003);
        // Bits 1 to 2 record whether state changed, as 4, or not, as 2. Bits 4 to 5 record whether
        // the function1 instance changed, as 32, or not, as 16. The caller's flags in i are ORed
        // in.
        int $dirty = i | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(function1) ? 32 : 16);
        // Mask 19 keeps bits 1, 2 and 16. The value 18 means both inputs were reported unchanged
        // and bit 1 is clear, so the body may be skipped if the composer is skipping. For example,
        // i = 0 with both inputs unchanged gives 18, while i = 1 gives 19 and forces the body to
        // run.
        if (($dirty & 19) != 18 || !composer.getSkipping()) {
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
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(titleRes, composer, 0);
            LoadState5 loadState5 = state.loadState;
            int codeLength = state.codeLength;
            // Each handler gets its own replace group, so each has a separate remembered slot and
            // the four values do not overwrite one another.
            composer.startReplaceGroup(5004770);
            // Mask 112 covers bits 16, 32 and 64. The handler is rebuilt when these read exactly
            // 32, that is, when changedInstance reported a new function1.
            boolean callbackChanged = ($dirty & 112) == 32;
            Object callbackValue = composer.rememberedValue();
            if (callbackChanged || callbackValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                callbackValue = new ChangeEventCallback(0, function1);
                composer.updateRememberedValue(callbackValue);
            }
            Function1 callback = (Function1) callbackValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean consumerChanged = ($dirty & 112) == 32;
            Object consumerValue = composer.rememberedValue();
            if (consumerChanged || consumerValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                consumerValue = new ChangeEventConsumer(0, function1);
                composer.updateRememberedValue(consumerValue);
            }
            Function1 consumer = (Function1) consumerValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean actionChanged = ($dirty & 112) == 32;
            Object actionValue = composer.rememberedValue();
            if (actionChanged || actionValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                actionValue = new ChangeEventAction(0, function1);
                composer.updateRememberedValue(actionValue);
            }
            Function0 action = (Function0) actionValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean runnerChanged = ($dirty & 112) == 32;
            Object runnerValue = composer.rememberedValue();
            if (runnerChanged || runnerValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The fourth handler is an ActionRunner4 with variant 1, while the other three use
                // 0. It is cast to Function0 when passed on.
                runnerValue = new ActionRunner4(1, function1);
                composer.updateRememberedValue(runnerValue);
            }
            composer.endReplaceGroup();
            $composer = composer;
            // The stored code, the resolved title, the load state and the four handlers come
            // first. codeLength sits between fixed null and false arguments.
            PinDotsKt.pinScreen(code, title, loadState5, callback, consumer, action, (Function0) runnerValue, null, false, codeLength, false, null, $composer, 0, 3456);
        } else {
            $composer = composer;
            // When skipping, the group's previous output is kept as it is.
            $composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRestarter(i, 1, state, function1));
        }
    }
}
