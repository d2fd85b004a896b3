/*
 * Suspension state for a getUser call on Api. The L$ and Z$ fields keep locals across suspension
 * points, and label records where to resume.
 */
package com;

import org.jetbrains.annotations.NotNull;

@SuspendDebugMetadata(c = "com.dorledor.userData.repo.UserRepo", f = "UserRepo.kt", l = {52, 176, 52, 176, 52}, m = "getUser")
public final class GetUserContinuation extends SuspendContinuationBase {
    public BaseRepository.CacheEntry L$0;
    public String L$1;
    public UserFetchState L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final Api this$0;

    public GetUserContinuation(Api api, SuspendContinuationBase continuation) {
        super(continuation);
        this.this$0 = api;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering getUser with this object, so the call can
        // be told apart as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUser(false, false, this);
    }
}
