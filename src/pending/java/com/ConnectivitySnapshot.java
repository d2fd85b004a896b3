/*
 * Immutable pair of a connectivity state and a TaskRequest status, compared by value. ofState
 * builds one with TaskRequest.DEFAULT and rejects TRANSIENT_FAILURE, so a failure state can only
 * be built through the constructor with an explicit status.
 */
package com;

public final class ConnectivitySnapshot {
    public final ConnectivityState state;
    public final TaskRequest status;

    public ConnectivitySnapshot(ConnectivityState connectivityState, TaskRequest status) {
        this.state = connectivityState;
        // A null status fails here, so equals, hashCode and toString use it without null checks.
        CommonUtils.checkNotNullMessage(status, "status is null");
        this.status = status;
    }

    public static ConnectivitySnapshot ofState(ConnectivityState connectivityState) {
        boolean notFailure;
        if (connectivityState != ConnectivityState.TRANSIENT_FAILURE) {
            notFailure = true;
        } else {
            notFailure = false;
        }
        CommonUtils.checkArgumentMessage("state is TRANSIENT_ERROR. Use forError() instead", notFailure);
        return new ConnectivitySnapshot(connectivityState, TaskRequest.DEFAULT);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectivitySnapshot)) {
            return false;
        }
        ConnectivitySnapshot other = (ConnectivitySnapshot) obj;
        if (this.state.equals(other.state) && this.status.equals(other.status)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of both field hashes keeps hashCode consistent with equals, which compares the same
        // two fields.
        return this.state.hashCode() ^ this.status.hashCode();
    }

    @Override
    public final String toString() {
        TaskRequest taskRequest = this.status;
        // A default status prints the state alone; any other status is appended in parentheses
        // after the state.
        if (taskRequest.isDefault()) {
            return this.state.toString();
        }
        return this.state + "(" + taskRequest + ")";
    }
}
