package com;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public interface AuthService {

    Object loadAccount(@NotNull ContinuationImpl continuationImpl);
     Object restoreSession(@NotNull ContinuationImpl continuation);

    Object verifyCredential(BasicCredentials basicCredentials, SocialCredentials credentials, LoginMethod loginMethod, @NotNull ContinuationImpl continuation);


    void lock();
    void clear();


    boolean isSupported();

    Boolean isAvailable();


    boolean isLocked();
    boolean isLoggedIn();
    Object signOut(@NotNull ContinuationImpl continuation);
    Object signIn(@NotNull ContinuationImpl continuation);
    void disconnect();


    @NotNull
    CopyOnWriteArrayList<StateListener> getListeners();

    interface StateListener {
        Object onStateChanged(boolean isLoggedIn, @NotNull ContinuationImpl continuation);
    }

    /**
     * Each constant carries a lowercase string value. NONE carries the empty string.
     */
    public static enum LoginMethod {
        GOOGLE("google"),
        FACEBOOK("facebook"),
        CLASSIC("classic"),
        PASSWORD("password"),
        PIN("pin"),
        BIOMETRIC("biometric"),
        NONE("");

        @NotNull
        public final String value;

        private LoginMethod(String value) {
            this.value = value;
        }

    }
}
