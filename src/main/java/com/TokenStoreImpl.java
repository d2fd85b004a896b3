package com;

/**
 * The session's tokens: the stored session, the token calls, and where the session stands, moved
 * on by each session change (a restored session is pending until the server refreshes it).
 */
public final class TokenStoreImpl implements TokenStore {
    public final AccountStore sessionStore;
    public final TokenFetcher authApi;
    private volatile AuthSessionState state = AuthSessionState.Unauthorized.INSTANCE;

    public TokenStoreImpl(AccountStore sessionStore, TokenFetcher authApi) {
        this.sessionStore = sessionStore;
        this.authApi = authApi;
    }

    @Override
    public AuthSessionState getState() {
        return state;
    }

    @Override
    public void dispatch(SessionChange event) {
        switch (event) {
            case LoggedIn:
            case Refreshed:
                state = AuthSessionState.Authorized.INSTANCE;
                break;
            case Restored:
                state = AuthSessionState.Pending.INSTANCE;
                break;
            case LoggedOut:
                sessionStore.clear();
                state = AuthSessionState.Unauthorized.INSTANCE;
                break;
        }
    }
}
