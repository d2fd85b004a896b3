/*
 * Reducer that maps each event kind to a result. The singleton marker keeps the state and emits a
 * clear effect, and a payload holder replaces the state with its payload. A plain event keeps the
 * state unchanged, and an event with a payload keeps the state and issues a Deliver command
 * carrying it. Any other event type throws.
 */
package com;

public final class StateReducer2 implements Reducer {
    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        HolderState state = (HolderState) obj;
        StateHolderKinds stateHolderKinds = (StateHolderKinds) obj2;
        if (stateHolderKinds instanceof StateHolderKinds.SingletonMarker) {
            return new ReducerResult<>(state, ClearEffect.INSTANCE, null, null, null, 28);
        }
        if (stateHolderKinds instanceof StateHolderKinds.PayloadHolder) {
            return new ReducerResult<>(((StateHolderKinds.PayloadHolder) stateHolderKinds).payload, null, null, null, null, 30);
        }
        if (stateHolderKinds instanceof HolderEvents.Plain) {
            return new ReducerResult<>(state, null, null, null, null, 30);
        }
        if (stateHolderKinds instanceof HolderEvents.WithPayload) {
            return new ReducerResult<>(state, null, new HolderCommand.Deliver(((HolderEvents.WithPayload) stateHolderKinds).payload), null, null, 26);
        }
        throw new ClosingDealException(0);
    }
}
