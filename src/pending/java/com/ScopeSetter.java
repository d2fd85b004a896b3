/*
 * Write-only interface for setting scope values: tags, release, sample rate, environment, message,
 * user and server name.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ScopeSetter {
    void setTags(@NotNull Map<String, String> tags);
    void setRelease(String string);
    void setSampleRate(Double double_);
    void setEnvironment(String string);
    void setMessage(String string);
    void setUser(io.sentry.protocol.q user);
    void setServerName(String string);
}
