/*
 * Coroutine body that reads the FeatureWebView's current page state once. It stores in loaded
 * whether that state is anything other than a StatusResult. create copies the web view and the
 * state holder into a new instance for each run. invoke builds that instance and runs
 * invokeSuspend at once, without ever suspending.
 */
package com.dorledor.paymentWebview.main;

import com.Continuation;
import com.CoroutineScope2;
import com.CoroutineSingletons;
import com.DebugMetadata;
import com.MutableStateHolder;
import com.ResultUtils;
import com.StateHolder4;
import com.SuspendLambda;
import com.dorledor.webview.feature.FeatureWebView;
import com.dorledor.webview.feature.FeatureWebViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dorledor.paymentWebview.main.PaymentWebviewDestination$Companion$WarmUpWebview$1$1", f = "PaymentWebviewDestination.kt", l = {}, m = "invokeSuspend")
public final class WarmUpWebviewEffect extends SuspendLambda implements Function2 {

    public final MutableStateHolder<Boolean> loaded;
    public final FeatureWebView webviewFeature;

    public WarmUpWebviewEffect(FeatureWebView featureWebView, MutableStateHolder<Boolean> mutableStateHolder, Continuation<? super WarmUpWebviewEffect> continuation) {
        super(2, (Continuation) continuation);
        this.webviewFeature = featureWebView;
        this.loaded = mutableStateHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per run keeps the continuation separate, while the web view and holder
        // stay the same objects.
        return (Continuation<Unit>) (Continuation) new WarmUpWebviewEffect(this.webviewFeature, this.loaded, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WarmUpWebviewEffect) (Object) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume result carries a failure, it is rethrown before the page state is read.
        ResultUtils.throwIfFailed(obj);
        // The current value is cast to LoadResult, so a value of any other non-null type fails
        // with ClassCastException. A StatusResult sets loaded to false, while any other
        // LoadResult, or null, sets it to true.
        this.loaded.setValue(Boolean.valueOf(!((FeatureWebViewState.LoadResult) ((StateHolder4) this.webviewFeature.pageState).getValue() instanceof FeatureWebViewState.LoadResult.StatusResult)));
        return Unit.INSTANCE;
    }
}
