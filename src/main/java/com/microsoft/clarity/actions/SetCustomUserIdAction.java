/*
 * Applies a custom user id under ClarityInternals.lock. With a live session the id is written to
 * that session's config; with none it is kept in ClarityInternals.pendingUserId.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.session.ClaritySession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetCustomUserIdAction extends Lambda<Unit> implements Function0<Unit> {
    public final String $userId;

    public SetCustomUserIdAction(String str) {
        super(0);
        this.$userId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Object obj = ClarityInternals.lock;
        String str = this.$userId;
        Unit unit;
        synchronized (obj) {
            ClaritySession session = ClarityInternals.session;
            if (session != null) {
                session.config.userId = str;
            } else {
                // A later call made before any session exists overwrites the earlier pending id.
                // No flag is raised, unlike the pending-callback path.
                ClarityInternals.pendingUserId = str;
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
