/*
 * Reducer for the demo deposit screen that maps each action to a new state plus an optional
 * command or effect. Editing the amount asks for validation. A validation result sets the message
 * and button state. A click shows loading and starts the deposit. Success enables the button and
 * closes the screen.
 */
package com;

public final class StateReducer8 implements Reducer {
    @Override
    public final ReducerResult reduce(Object stateObject, Object actionObject) {
        DemoDepositState state = (DemoDepositState) stateObject;
        DemoDepositAction action = (DemoDepositAction) actionObject;
        if (action instanceof DemoDepositAction.AmountValid) {
            // A valid amount shows its message and enables the button; no command or effect is
            // emitted.
            return new ReducerResult(DemoDepositState.copy(state, null, ((DemoDepositAction.AmountValid) action).message, ButtonState.Enabled, 1), null, null, null, null, 0x1E);
        }
        if (action instanceof DemoDepositAction.AmountChanged) {
            // The new amount is stored and a ValidateAmount command carrying it is emitted.
            return new ReducerResult(DemoDepositState.copy(state, ((DemoDepositAction.AmountChanged) action).amount, null, null, 6), new ValidateAmount(((DemoDepositAction.AmountChanged) action).amount), null, null, null, 0x1C);
        }
        if (action instanceof DemoDepositAction.DepositFailed) {
            // A failed deposit re-enables the button so the user can try again.
            return new ReducerResult(DemoDepositState.copy(state, null, null, ButtonState.Enabled, 1), null, null, null, null, 0x1E);
        }
        if (action instanceof DemoDepositAction.AmountInvalid) {
            return new ReducerResult(DemoDepositState.copy(state, null, ((DemoDepositAction.AmountInvalid) action).message, ButtonState.Disabled, 1), null, null, null, null, 0x1E);
        }
        if (action instanceof DemoDepositAction.DepositClicked) {
            // The deposit command uses the amount already held in state, since DepositClicked
            // carries none.
            return new ReducerResult(DemoDepositState.copy(state, null, null, ButtonState.Loading, 3), new DepositToDemo(state.amount), null, null, null, 0x1C);
        }
        if (action instanceof DemoDepositAction.DepositSucceeded) {
            // Success returns the close-screen effect in the effect slot and no command.
            return new ReducerResult(DemoDepositState.copy(state, null, null, ButtonState.Enabled, 3), null, DemoDepositEffect.EffectCloseDemoDeposit.INSTANCE, null, null, 0x1A);
        }
        // Any other action type throws.
        throw new ClosingDealException(0);
    }
}
