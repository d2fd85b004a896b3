package com;

import com.google.android.gms.tasks.Task;

import kotlin.Function;

/**
 * The middleware function that hands the realtime socket the Firebase installation id and the
 * analytics app instance id, from their pending lookups.
 */
public final class FirebaseIdsSource implements Function<Object> {
    public final int kind;
    public final Task<String> installationId;
    public final Task<String> appInstanceId;

    public FirebaseIdsSource(int kind, Task<String> installationId, Task<String> appInstanceId) {
        this.kind = kind;
        this.installationId = installationId;
        this.appInstanceId = appInstanceId;
    }
}
