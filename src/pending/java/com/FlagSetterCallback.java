/*
 * ClearableAction that marks its ObservableValueState as disposed when cleared. It never sets the
 * flag back to false.
 */
package com;

public final class FlagSetterCallback implements ClearableAction {

    public final ObservableValueState target;

    public FlagSetterCallback(ObservableValueState state) {
        this.target = state;
    }

    @Override
    public final void clear() {
        this.target.disposed = true;
    }
}
