/*
 * Constraint tracker that only accepts work requiring a CONNECTED network. It reports that work as
 * constrained whenever the current NetworkState falls short.
 */
package com;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class ConnectivityConstraintChecker extends FilteredTrackerBase {
    public ConnectivityConstraintChecker(CachedValueHolder context) {
        super(context);
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkState state = (NetworkState) obj;
        // From API 26 the network must be both connected and validated to count as unconstrained.
        // Earlier versions only require it to be connected.
        return Build.VERSION.SDK_INT >= 26 ? (state.isConnected && state.isValidated) ? false : true : !state.isConnected;
    }

    @Override
    public final boolean accepts(@NotNull SnapshotSource workSpec) {
        NetworkType networkType = workSpec.constraints.requiredNetworkType;
        return networkType == NetworkType.CONNECTED;
    }
}
