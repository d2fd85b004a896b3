package com;

/**
 * A binding type of the app graph: the session's tokens and where the session stands; AppComponent
 * provides it through TokenStoreImpl.
 */
public interface TokenStore {
    AuthSessionState getState();

    void dispatch(SessionChange event);
}
