/*
 * A single no-argument function object that runs one of fourteen behaviors on its stored target,
 * chosen by the kind given at construction. Depending on the kind, it reads a value from the
 * target, fires a callback or event, changes state, or tests whether the target is active. It
 * returns that value, a boolean, a message string or Unit.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import com.dorledor.auth.emailCorrection.EmailCorrection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaAdapter implements Function0 {
    public final int kind;
    public final Object target;

    public LambdaAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target must match the cast for its kind, or a ClassCastException is thrown when the
        // function is invoked.
        switch (this.kind) {
            case 0:
                return ((StateHolder) this.target).currentValue;
            case 1:
                // The boxed observable value is unboxed and returned as a float.
                return ((Number) ((ObservableValue) this.target).getValue()).floatValue();
            case 2:
                ActionRunner.execute((Function0) this.target);
                return Unit.INSTANCE;
            case 3:
                {
                    Function0<Unit> function = ((ClickHandler) this.target).onClick;
                    if (function != null) {
                        function.invoke();
                    }
                    // Returns true even when no click function is set.
                    return Boolean.TRUE;
                }
            case 4:
                {
                    LayoutNode node = NodeUtils.requireLayoutNode((NodeDelegate) this.target);
                    // The owner call runs only while the node's s flag is false, and Unit is
                    // returned either way.
                    if (!node.s) {
                        OwnerLookup.requireOwner(node).m(node);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                // Returns the negation of isActive, so true means the node is inactive.
                return !((ActivatableNode) this.target).isActive();
            case 6:
                ((EmailCorrection.FunctionListener) this.target).onEvent(EmailCorrectionAction.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                {
                    String message = ((Exception) this.target).getMessage();
                    // When the exception has no message, the fixed text is returned instead.
                    return message == null ? "caching failed" : message;
                }
            case 8:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                return ((SpringConfig) this.target).getCurrent();
            case 10:
                ((ScreenContract.FunctionAdapter) this.target).onEvent(ScreenAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((OnboardingManager) this.target).setEnabled(false);
                return Unit.INSTANCE;
            case 12:
                ((DialogContract.Function1Consumer) this.target).onEvent(DialogAction.INSTANCE);
                return Unit.INSTANCE;
            // Any other kind, including negative values and values above 12, takes this branch and
            // sends the transaction details action.
            default:
                ((com.dorledor.funds.transactionDetails.TransactionDetails.Function1Adapter) this.target).onEvent(TransactionDetailsAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
