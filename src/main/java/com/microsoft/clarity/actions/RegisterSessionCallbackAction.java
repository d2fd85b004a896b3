/*
 * Registers a session-started callback. If a session is live, the callback goes straight onto that
 * session's config. If not, it is stored in ClarityInternals as the pending callback and
 * pendingSessionCallbackSet is raised. The check and the write both happen under
 * ClarityInternals.lock, so they cannot interleave with other code that holds that lock.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.SessionStartedCallback;
import com.microsoft.clarity.session.ClaritySession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterSessionCallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final SessionStartedCallback $callback;

    public RegisterSessionCallbackAction(SessionStartedCallback sessionStartedCallback) {
        super(0);
        this.$callback = sessionStartedCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Object obj = ClarityInternals.lock;
        SessionStartedCallback sessionStartedCallback = this.$callback;
        Unit unit;
        // Reading session inside the lock keeps a session from appearing between the null check
        // and the write.
        synchronized (obj) {
            ClaritySession session = ClarityInternals.session;
            if (session != null) {
                session.config.registerCallback(sessionStartedCallback);
            } else {
                // Only one pending callback is kept, so a second call before any session exists
                // replaces the first.
                ClarityInternals.pendingSessionCallback = sessionStartedCallback;
                ClarityInternals.pendingSessionCallbackSet = true;
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
