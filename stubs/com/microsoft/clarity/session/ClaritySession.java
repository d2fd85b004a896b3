// Stand-in for a Clarity SDK recording session (Clarity is not served; recording is not rebuilt):
// holds the session's settings that the actions change.
package com.microsoft.clarity.session;

import com.microsoft.clarity.SessionStartedCallback;

import java.util.ArrayList;
import java.util.List;

public final class ClaritySession {
    public final Config config = new Config();

    /** The settings of a running session. */
    public static final class Config {
        public String userId;
        public final List<SessionStartedCallback> callbacks = new ArrayList<>();

        public void registerCallback(SessionStartedCallback callback) {
            callbacks.add(callback);
        }
    }
}
