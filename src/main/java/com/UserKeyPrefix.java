package com;

import kotlin.jvm.functions.Function0;

/**
 * The key prefix of the signed-in user's values in the key-value store: the session's account id,
 * empty while signed out.
 */
public final class UserKeyPrefix implements Function0<String> {
    public final int kind;
    public final AccountStore sessionStore;

    public UserKeyPrefix(int kind, AccountStore sessionStore) {
        this.kind = kind;
        this.sessionStore = sessionStore;
    }

    @Override
    public String invoke() {
        AuthToken session = sessionStore.currentSession();
        return session == null ? "" : session.getAccountId() + "_";
    }
}
