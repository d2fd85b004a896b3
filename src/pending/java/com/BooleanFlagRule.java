/*
 * Tracker rule that applies only to snapshots whose flags are enabled, and that allows a Boolean
 * property only when it is false.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class BooleanFlagRule extends FilteredTrackerBase {
    public BooleanFlagRule(CachedValueHolder cachedValueHolder) {
        super(cachedValueHolder);
    }

    @Override
    public final boolean accepts(@NotNull SnapshotSource snapshotSource) {
        return snapshotSource.flags.enabled;
    }

    @Override
    public final boolean isAllowed(Object property) {
        return !((Boolean) property).booleanValue();
    }
}
