/*
 * Suspension frame for attachRefreshedToken: its fields keep the headers, the call and the result
 * across a suspension, and invokeSuspend re-enters that function with this frame.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.pellaza.authData.token.interceptor.MutableForwardingClientCall", f = "TokenGrpcInterceptor.kt", l = 150, m = "attachRefreshedToken")
public final class AttachTokenContinuation extends ContinuationFrame {
    public CallMetadata headers;
    public final TokenAuthClientCall<Object, Object> interceptor;
    public ForwardingCall call;
    public Object result;
    public int resumeState;

    public AttachTokenContinuation(TokenAuthClientCall interceptor, ContinuationFrame completion) {
        super(completion);
        this.interceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Stores the resumed value and sets the sign bit of resumeState before handing this frame
        // back to attachRefreshedToken, which receives null in place of its second argument.
        this.resumeState |= Integer.MIN_VALUE;
        return TokenAuthClientCall.attachRefreshedToken(this.interceptor, null, this);
    }
}
