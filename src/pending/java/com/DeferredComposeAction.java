/*
 * Acts as a two-argument Compose callback that receives a Composer and an Integer and draws one
 * screen with the two stored objects. caseIndex picks which screen function is called. target and
 * content are cast to the types that case expects. The Integer is unboxed but its value is
 * dropped, and every branch returns Unit.
 */
package com;

import android.graphics.drawable.Icon;

import com.dorledor.forgotPassword.main.ForgotPasswordScreenKt;
import com.dorledor.forgotPassword.main.ObserverAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One composable lambda type for four screens, chosen by caseIndex.
 */
public final class DeferredComposeAction implements Function2 {

    /**
     * Set once in the constructor, so a given instance always takes the same branch on every call.
     */
    public final int caseIndex;
    /**
     * Passed as the first argument of the chosen screen function, or used as the receiver in the
     * icon branch.
     */
    public final Object target;
    /**
     * Passed as the second argument, such as the callback in case 0 or the Icon in the default
     * branch.
     */
    public final Object content;

    /**
     * The placeholder argument is ignored.
     */
    public DeferredComposeAction(int placeholder, int caseIndex, Object target, Object content) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // target and content must have the types that each case casts them to, or a
        // ClassCastException follows.
        switch (this.caseIndex) {
            case 0:
                EnterConfirmationCodeState enterConfirmationCodeState = (EnterConfirmationCodeState) this.target;
                Function1 function1 = (Function1) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The flag value comes from ComposeUtils.T(1) rather than from obj2, so whatever
                // the caller passes as the second argument never reaches the screen function.
                int changed = ComposeUtils.T(1);
                EnterConfirmationCodeScreenKt.a(enterConfirmationCodeState, function1, composer, changed);
                return Unit.INSTANCE;
            case 1:
                ForgotPasswordState forgotPasswordState = (ForgotPasswordState) this.target;
                ObserverAdapter observerAdapter = (ObserverAdapter) this.content;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = ComposeUtils.T(1);
                ForgotPasswordScreenKt.ForgotPasswordScreen(forgotPasswordState, observerAdapter, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                WizardStep wizardStep = (WizardStep) this.target;
                FolderMap folderMap = (FolderMap) this.content;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = ComposeUtils.T(1);
                OnboardingKt.OnboardingShowcase(wizardStep, folderMap, composer3, changed3);
                return Unit.INSTANCE;
            // Any index other than 0 to 2 renders an icon and passes 49 rather than 1 to
            // ComposeUtils.T.
            default:
                IconRenderer iconRenderer = (IconRenderer) this.target;
                Icon icon = (Icon) this.content;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, this calls a method on the stored renderer rather
                // than a static screen function.
                iconRenderer.b(icon, composer4, ComposeUtils.T(49));
                return Unit.INSTANCE;
        }
    }
}
