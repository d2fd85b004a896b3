package com;

import kotlin.jvm.functions.Function0;

/**
 * Hands the funds repository the remote config when it reads it.
 */
public final class RemoteConfigRef implements Function0<RemoteConfig> {
    public final int kind;
    public final RemoteConfig remoteConfig;

    public RemoteConfigRef(int kind, RemoteConfig remoteConfig) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public RemoteConfig invoke() {
        return remoteConfig;
    }
}
