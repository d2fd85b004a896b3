/*
 * Holds a session's lifecycle tracker and client info, both fixed at construction, plus a logger
 * field that starts null and can be set later.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SessionHolder {
    @NotNull
    public final AppLifecycleTracker credentials;
    @NotNull
    public final ClientInfo clientInfo;
    public SessionLogger logger;

    public SessionHolder(@NotNull AppLifecycleTracker credentials, @NotNull ClientInfo clientInfo) {
        this.credentials = credentials;
        this.clientInfo = clientInfo;
    }
}
