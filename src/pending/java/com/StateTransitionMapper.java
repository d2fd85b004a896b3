package com;

/**
 * Keeps the screen state and adds one follow-up per sentinel kind. NoOpSentinel issues the initial
 * command, SentinelImpl the default effect, and AiOnboardingShown nothing.
 */
public final class StateTransitionMapper implements Reducer {
    @Override
    public final ReducerResult reduce(Object p1, Object p2) {
        ScreenState screenState = (ScreenState) p1;
        Sentinel sentinel = (Sentinel) p2;
        if(sentinel instanceof NoOpSentinel) {
            return new ReducerResult<>(screenState, InitialCommand.INSTANCE, null, null, null, 28);
        }

        if(sentinel instanceof Sentinel.SentinelImpl) {
            return new ReducerResult<>(screenState, null, ScreenEffects.Default.INSTANCE, null, null, 26);
        }

        // Any other sentinel kind throws.
        if(!(sentinel instanceof AiOnboardingShown)) {
            throw new ClosingDealException(0);
        }

        return new ReducerResult<>(screenState, null, null, null, null, 30);
    }
}
