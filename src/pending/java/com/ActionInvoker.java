/*
 * Runs one of fifteen small actions picked by an integer code against a single captured target, as
 * a Kotlin Function0 callers can hold as a no-argument callback. The constructor fixes both code
 * and target, and invoke casts the target to whatever type the chosen branch expects. A mismatched
 * code and target pair therefore fails with a ClassCastException only when invoked, not when
 * built.
 */
package com;

import com.pellaza.core.navigation2.RegularDestination;
import com.dorledor.auth.auth2.FunctionCallbackWrapper;
import com.dorledor.feature.depositBonus.dialogs.promoCode.FunctionAdapter;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 whose action is picked by the action code; target's type must match that branch. Most
 * branches return Unit, but 2 and 3 return strings and 13 returns a payload or null.
 */
public final class ActionInvoker implements Function0 {
    /**
     * Selects the branch in invoke; the value is never range-checked, so any unlisted code runs
     * the default branch.
     */
    public final int action;
    /**
     * Held as a plain Object and cast per branch; for example, code 3 expects a String and code 6
     * a NavController.
     */
    public final Object target;

    public ActionInvoker(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Starts as null and is only replaced on a successful decode, so branch 13 returns null
        // for a failed token.
        AuthToken.Payload payload = null;
        switch (this.action) {
            case 0:
                SetupKt.configure((StartupHost) this.target);
                return Unit.INSTANCE;
            case 1:
                ((FunctionCallbackWrapper) this.target).send(AuthAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                BaseStreamManager baseStreamManager = (BaseStreamManager) this.target;
                Logger3 logger3 = Logger3.INSTANCE;
                return CoreUtils.createNamedTag(baseStreamManager.logTag);
            case 3:
                return MiscUtils.concat("PushToken: ", (String) this.target);
            case 4:
                TimeMath.throttle((Function0) this.target);
                return Unit.INSTANCE;
            case 5:
                ((FunctionAdapter) this.target).send(PromoCodeAction.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                dev.olshevski.navigation.reimagined.NavControllerExtKt.pop((NavController) this.target);
                return Unit.INSTANCE;
            case 7:
                // Pops the controller reached through the handler's navigation holder, unlike case
                // 6 which pops a controller passed in directly.
                NavController<RegularDestination> navController = ((FullVerificationCheckerHandler) this.target).navigation.controller;
                dev.olshevski.navigation.reimagined.NavControllerExtKt.pop(navController);
                return Unit.INSTANCE;
            case 8:
                ((OnboardingManager) this.target).nextStep(true);
                return Unit.INSTANCE;
            case 9:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                ((Function1Consumer) this.target).accept(new SwitchStateEvent(false));
                return Unit.INSTANCE;
            case 11:
                ((Function1) this.target).invoke(ScreenAction.Close.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((FunctionCallback) this.target).accept(NoOpImpl.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                // Decodes the token payload, turning any thrown error into a failure value instead
                // of propagating it.
                AuthToken authToken = (AuthToken) this.target;
                AuthToken.Companion tokenCompanion = AuthToken.Companion;
                Object result;
                // Catching Throwable, not just Exception, means every error thrown by
                // decodePayload is turned into a Failure value instead of leaving invoke.
                try {
                    Result4.Companion companion = Result4.Companion;
                    result = authToken.decodePayload();
                } catch (Throwable throwable) {
                    Result4.Companion companion = Result4.Companion;
                    result = new Result4.Failure(throwable);
                }
                Throwable error = Result4.exceptionOrNull(result);
                // Decode errors are logged only for a non-empty raw token, so an empty token fails
                // silently.
                if (error != null && authToken.rawValue.length() > 0) {
                    Logger3.INSTANCE.error("TokenModel", error, new LogMessageFactory(6));
                }
                // A failed decode yields null rather than an exception.
                if (!(result instanceof Result4.Failure)) {
                    // A non-failure result is the payload object itself, so it is cast straight to
                    // AuthToken.Payload and returned.
                    payload = (AuthToken.Payload) result;
                }
                return payload;
            // Any action code outside 0 to 13 lands here.
            default:
                // Unlike case 4, this throttles the action stored inside an ActionEvent.Invoke
                // rather than the target itself, so any unlisted code needs that target type.
                TimeMath.throttle(((ActionEvent.Invoke) this.target).action);
                return Unit.INSTANCE;
        }
    }
}
