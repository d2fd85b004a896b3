package com;

/**
 * Remembers the onboarding's progress per session in the key-value store.
 */
public final class OnboardingStore {
    public final KeyValueStore keyValueStore;
    public final AccountStore sessionStore;

    public OnboardingStore(KeyValueStore keyValueStore, AccountStore sessionStore) {
        this.keyValueStore = keyValueStore;
        this.sessionStore = sessionStore;
    }
}
