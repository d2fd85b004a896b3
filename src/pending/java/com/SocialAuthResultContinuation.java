/*
 * A coroutine continuation for resolveValue on a ComponentFilter. When resumed, it stores the
 * result, sets the highest bit of label without touching the lower bits, and calls resolveValue
 * again with null and itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.pellaza.socials.SocialRepo", f = "SocialRepo.kt", l = 31, m = "getSocialAuthResult")
public final class SocialAuthResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ComponentFilter this$0;

    public SocialAuthResultContinuation(ComponentFilter componentFilter, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = componentFilter;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveValue(null, this);
    }
}
