/*
 * Credential request states, each a nested final class implementing this interface.
 * LoadingRequest, LoadedRequest, AskUpRequest and UpRequest carry no data and are shared through
 * their INSTANCE fields. ValidRequest is the one state that carries data: the ValidCredentials it
 * was built with.
 */
package com;

import com.pellaza.coreSecurity.ValidCredentials;

import org.jetbrains.annotations.NotNull;

public interface CredentialsResult2 {

    final class LoadingRequest implements CredentialsResult2 {
        @NotNull
        public static final CredentialsResult2.LoadingRequest INSTANCE = new CredentialsResult2.LoadingRequest();
    }

    final class ValidRequest implements CredentialsResult2 {
        @NotNull
        public final ValidCredentials credentials;

        /**
         * The credentials are stored as given and are annotated as never null.
         */
        public ValidRequest(@NotNull ValidCredentials validCredentials) {
            this.credentials = validCredentials;
        }
    }

    final class LoadedRequest implements CredentialsResult2 {
        @NotNull
        public static final CredentialsResult2.LoadedRequest INSTANCE = new CredentialsResult2.LoadedRequest();
    }

    final class AskUpRequest implements CredentialsResult2 {
        @NotNull
        public static final CredentialsResult2.AskUpRequest INSTANCE = new CredentialsResult2.AskUpRequest();
    }

    final class UpRequest implements CredentialsResult2 {
        @NotNull
        public static final CredentialsResult2.UpRequest INSTANCE = new CredentialsResult2.UpRequest();
    }
}
