package com;

/**
 * A binding type of the app graph; AppComponent provides it through PushTokenStoreImpl.
 */
public interface PushTokenStore {
}
