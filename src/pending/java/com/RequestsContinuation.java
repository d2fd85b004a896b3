/*
 * Stores the suspended state of StartupRequestsManager.requests and resumes it by calling requests
 * again, with itself as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.startup.StartupRequestsManager", f = "StartupRequestsManager.kt", l = {206, 211}, m = "requests")
public final class RequestsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // The L and Z fields keep locals alive across suspension, and label records where to resume.
    public SyncLock L$0;
    public StartupRequestsManager.Request L$1;
    public TaskHandle L$2;
    public SyncLock L$3;
    public boolean Z$0;
    public int label;
    public Object result;
    public final StartupRequestsManager this$0;

    public RequestsContinuation(StartupRequestsManager startupRequestsManager, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = startupRequestsManager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the top bit of label lets requests tell this resumed call apart from a fresh
        // one.
        this.label |= 0x80000000;
        return StartupRequestsManager.requests(this.this$0, null, false, null, this);
    }
}
