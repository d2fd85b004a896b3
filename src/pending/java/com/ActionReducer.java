/*
 * Maps each ActionResult2 variant to a ReducerResult. Loaded, empty and started results rebuild
 * the ActionSpec through StateUpdater with a variant-specific mapper. Closed and failed results
 * keep the state unchanged and carry an ActionEffect instead. reduce is the untyped entry point
 * that casts both arguments and delegates to toState.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ActionReducer implements Reducer {

    @NotNull
    public static ReducerResult toState(@NotNull final ActionSpec state, @NotNull ActionResult2 actionResult2) {
        if (actionResult2 instanceof ActionResult2.Loaded) {
            // The loaded mapper also captures the result itself, so the new state can take its
            // payload.
            return new ReducerResult(StateUpdater.update(state, new PayloadStateMapper(1, actionResult2)), null, null, null, null, 30);
        }
        if (actionResult2 instanceof ActionResult2.Empty) {
            return new ReducerResult(StateUpdater.update(state, new StateMapper(3)), null, null, null, null, 30);
        }
        if (actionResult2 instanceof ActionResultStarted) {
            // Started is the only variant that also issues a LoadingCommand next to the state
            // change.
            return new ReducerResult(StateUpdater.update(state, new StateTransform(2)), new LoadingCommand(null), null, null, null, 28);
        }
        if (actionResult2 instanceof ActionResultClosed) {
            return new ReducerResult(state, null, new ActionEffect.Reset(0), null, null, 26);
        }
        if (actionResult2 instanceof ActionResultFailed) {
            // The failure message is passed straight into a Message effect for display handling.
            return new ReducerResult(state, null, new ActionEffect.Message(((ActionResultFailed) actionResult2).message), null, null, 26);
        }
        // Any subtype not matched above ends in ClosingDealException.
        throw new ClosingDealException(0);
    }

    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        return toState((ActionSpec) obj, (ActionResult2) obj2);
    }
}
