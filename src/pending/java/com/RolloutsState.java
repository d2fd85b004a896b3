/*
 * Value holder for a set of rollout assignments that is compared, hashed and printed through that
 * set alone.
 */
package com;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState extends RolloutsStateBase {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override // com.RolloutsStateBase
    @NonNull
    public final Set<EventMeta> getRolloutAssignments() {
        // Returns the held set itself, so changes made through it also change what equals and
        // hashCode report.
        return this.rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any RolloutsStateBase with an equal assignment set counts as equal, not only a
        // RolloutsState.
        if (obj instanceof RolloutsStateBase) {
            return this.rolloutAssignments.equals(((RolloutsStateBase) obj).getRolloutAssignments());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
