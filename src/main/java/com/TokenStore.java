package com;

/**
 * A binding type of the app graph: the session's tokens; AppComponent provides it through
 * TokenStoreImpl.
 */
public interface TokenStore {
}
