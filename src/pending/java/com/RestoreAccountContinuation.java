/*
 * Continuation for restoreAccountIfNeeded in StartupRequestsManager. On resume it stores the
 * result in data and sets the sign bit of bits. It then calls restoreAccountIfNeeded again,
 * passing itself as the continuation and null for the other two arguments.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "com.dorledor.data.startup.StartupRequestsManager", f = "StartupRequestsManager.kt", l = {502, 508}, m = "restoreAccountIfNeeded")
public final class RestoreAccountContinuation extends SuspendContinuation {
    public CallMetadata metadata;
    public Object data;
    public int bits;
    public final StartupRequestsManager manager;

    public RestoreAccountContinuation(StartupRequestsManager startupRequestsManager, SuspendContinuation continuation) {
        super(continuation);
        this.manager = startupRequestsManager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.data = obj;
        this.bits |= Integer.MIN_VALUE;
        return this.manager.restoreAccountIfNeeded(null, null, this);
    }
}
