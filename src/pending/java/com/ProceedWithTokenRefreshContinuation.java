/*
 * Suspension frame for TokenValidatorInterceptor.proceedWithTokenRefresh, keeping the request
 * chain, the call metadata, the resumed result and the state label across the suspension.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.pellaza.authData.token.interceptor.TokenValidatorInterceptor", f = "TokenValidatorInterceptor.kt", l = {102}, m = "proceedWithTokenRefresh")
public final class ProceedWithTokenRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RealRequestChain chain;
    public CallMetadata request;
    public Object result;
    public int label;

    public final TokenValidatorInterceptor this$0;

    public ProceedWithTokenRefreshContinuation(TokenValidatorInterceptor tokenValidatorInterceptor, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tokenValidatorInterceptor;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumed frame; the interceptor held in this$0 is passed
        // explicitly because the function is called statically.
        this.label |= Integer.MIN_VALUE;
        return TokenValidatorInterceptor.proceedWithTokenRefresh(this.this$0, null, this);
    }
}
