/*
 * Continuation for a suspended startInputMethod call on a text-input session scope. Resuming
 * records the result, flags the label and calls startInputMethod again with itself as the
 * continuation.
 */
package com;

@DebugMetadata(c = "androidx.compose.ui.platform.ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1", f = "PlatformTextInputModifierNode.kt", l = 230, m = "startInputMethod")
public final class StartInputMethodContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TextInputInterceptorChain.SessionScope scope;
    public Object result;
    public int label;

    public StartInputMethodContinuation(TextInputInterceptorChain.SessionScope sessionScope, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.scope = sessionScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method that it is resuming, not starting a new call.
        this.label |= Integer.MIN_VALUE;
        this.scope.startInputMethod(null, this);
        // The suspension marker is returned whatever the re-entered call produces.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
