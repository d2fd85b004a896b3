/*
 * Coordinates two load requests under one shared lock: a primary request, and an error request
 * that starts only after the primary fails. It tracks each request's state with the codes listed
 * below and combines them to answer queries. Success of either request, and failure of the error
 * request, are passed up to the optional parent. The constructor does not set primary or error, so
 * both must be assigned before begin, pause, clear or the queries run. Every method except
 * isEquivalentTo holds requestLock.
 */
package com;

public final class ThrottledRequestCoordinator implements RequestParent, LoadRequest {

    public volatile LoadRequest primary;
    public volatile LoadRequest error;

    // Request states: 1 running, 2 paused, 3 cleared, 4 complete, 5 failed.
    public int primaryState;
    public int errorState;

    public final Object requestLock;
    public final RequestParent parent;

    public ThrottledRequestCoordinator(Object lock, RequestParent parent) {
        // Both requests start as cleared, so isCleared is true and begin will start the primary.
        this.primaryState = 3;
        this.errorState = 3;
        this.requestLock = lock;
        this.parent = parent;
    }

    @Override
    public final void pause() {
        synchronized (this.requestLock) {
            // Only running requests are paused; paused, cleared, complete and failed ones keep
            // their state.
            if (this.primaryState == 1) {
                this.primaryState = 2;
                this.primary.pause();
            }
            if (this.errorState == 1) {
                this.errorState = 2;
                this.error.pause();
            }
        }
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.requestLock) {
            // Asks the requests themselves rather than reading the stored states.
            z = this.primary.isAnyResourceSet() || this.error.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.requestLock) {
            // Either request finishing counts, so after a primary failure, success of the error
            // request completes the coordinator.
            z = this.primaryState == 4 || this.errorState == 4;
        }
        return z;
    }

    @Override
    public final boolean canNotifyCleared(LoadRequest request) {
        synchronized (this.requestLock) {
            RequestParent parent = this.parent;
            // Only the primary may report being cleared, and only when there is no parent or the
            // parent agrees.
            return (parent == null || parent.canNotifyCleared(this)) && request.equals(this.primary);
        }
    }

    @Override
    public final void clear() {
        synchronized (this.requestLock) {
            this.primaryState = 3;
            this.primary.clear();
            // The primary is cleared unconditionally. The error request is cleared only if it has
            // left state 3, so it is not cleared twice.
            if (this.errorState != 3) {
                this.errorState = 3;
                this.error.clear();
            }
        }
    }

    @Override
    public final boolean canSetImage(LoadRequest request) {
        synchronized (this.requestLock) {
            RequestParent parent = this.parent;
            // The request argument is not checked: any child may set an image when there is no
            // parent or the parent allows it.
            return parent == null || parent.canSetImage(this);
        }
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.requestLock) {
            // True only when both requests are in state 3.
            z = this.primaryState == 3 && this.errorState == 3;
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(LoadRequest request) {
        synchronized (this.requestLock) {
            RequestParent parent = this.parent;
            boolean z = false;
            if (parent == null || parent.canNotifyStatusChanged(this)) {
                boolean equals;
                // Before the primary fails, only the primary may report status. Once it has failed
                // (5), only the error request may, and only when it is complete or failed; for
                // example, a running error request gets false.
                if (this.primaryState != 5) {
                    equals = request.equals(this.primary);
                } else if (request.equals(this.error)) {
                    int state = this.errorState;
                    if (state == 4 || state == 5) {
                        equals = true;
                    } else {
                        equals = false;
                    }
                } else {
                    equals = false;
                }
                if (equals) {
                    z = true;
                }
            }
            return z;
        }
    }

    @Override
    public final void onRequestSuccess(LoadRequest request) {
        synchronized (this.requestLock) {
            // A request matching neither field changes no state, yet the parent is still told of
            // success.
            if (request.equals(this.primary)) {
                this.primaryState = 4;
            } else if (request.equals(this.error)) {
                this.errorState = 4;
            }
            RequestParent parent = this.parent;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
        }
    }

    @Override
    public final RequestParent getRoot() {
        RequestParent root;
        synchronized (this.requestLock) {
            RequestParent parent = this.parent;
            // Walks up to the topmost parent, or returns this coordinator when it has no parent.
            root = parent != null ? parent.getRoot() : this;
        }
        return root;
    }

    @Override
    public final void onRequestFailed(LoadRequest request) {
        synchronized (this.requestLock) {
            // Failure of the error request is final and reaches the parent. Failure of any other
            // request marks the primary failed and starts the error request unless it is already
            // running, without telling the parent.
            if (request.equals(this.error)) {
                this.errorState = 5;
                RequestParent parent = this.parent;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
                return;
            }
            this.primaryState = 5;
            if (this.errorState != 1) {
                this.errorState = 1;
                this.error.begin();
            }
        }
    }

    @Override
    public final void begin() {
        synchronized (this.requestLock) {
            // begin does nothing while the primary is running. From paused, cleared, complete or
            // failed it sets state 1 and restarts the primary.
            if (this.primaryState != 1) {
                this.primaryState = 1;
                this.primary.begin();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.primaryState == 1 || this.errorState == 1;
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(LoadRequest request) {
        // Equivalent only to another coordinator whose primary and error requests are pairwise
        // equivalent. The fields are read without taking the lock.
        if (request instanceof ThrottledRequestCoordinator) {
            ThrottledRequestCoordinator throttledRequestCoordinator = (ThrottledRequestCoordinator) request;
            if (this.primary.isEquivalentTo(throttledRequestCoordinator.primary) && this.error.isEquivalentTo(throttledRequestCoordinator.error)) {
                return true;
            }
        }
        return false;
    }
}
