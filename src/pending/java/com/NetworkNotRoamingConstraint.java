/*
 * Tracker filter that accepts work whose required network type is NOT_ROAMING, and then judges a
 * NetworkStatus for it through isAllowed.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NetworkNotRoamingConstraint extends FilteredTrackerBase {

    static {
        Logger2.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingConstraint(CachedValueHolder cachedValueHolder) {
        super(cachedValueHolder);
    }

    @Override
    public final boolean accepts(@NotNull SnapshotSource snapshotSource) {
        return snapshotSource.constraints.requiredNetworkType == NetworkKind.NOT_ROAMING;
    }

    @Override
    public final boolean isAllowed(Object obj) {
        NetworkStatus status = (NetworkStatus) obj;
        // Returns false only when the status is both connected and notRoaming; any disconnected
        // status yields true.
        return !status.connected || !status.notRoaming;
    }
}
