/*
 * Reduces a ReloadState for each ReloadAction. ReloadRequested and RefreshRequested keep the state
 * and emit the Reload or Refresh effect. SetReloading and SetRefreshing replace only their own
 * flag and keep the other one. NoChangeAction returns the state unchanged, and any other action
 * throws ClosingDealException.
 */
package com;

public final class StateReducer3 implements Reducer {
  @Override
  public final ReducerResult reduce(Object state, Object action) {
    ReloadState $this$assignField = (ReloadState) state;
    ReloadAction action2 = (ReloadAction) action;
    if (action2 instanceof ReloadRequested) {
      return new ReducerResult($this$assignField, ReloadEffect.Reload.INSTANCE, null, null, null, 28);
    }
    if (action2 instanceof ReloadAction.SetReloading setIsReloading) {
      return new ReducerResult(new ReloadState(setIsReloading.value, $this$assignField.isRefreshing), null, null, null, null, 30);
    }
    if (action2 instanceof RefreshRequested) {
      return new ReducerResult($this$assignField, ReloadEffect.Refresh.INSTANCE, null, null, null, 28);
    }
    if (action2 instanceof ReloadAction.SetRefreshing setIsRefreshing) {
      return new ReducerResult(new ReloadState($this$assignField.isReloading, setIsRefreshing.value), null, null, null, null, 30);
    }
    if (action2 instanceof NoChangeAction) {
      return new ReducerResult($this$assignField, null, null, null, null, 30);
    }
    throw new ClosingDealException(0);
  }
}
