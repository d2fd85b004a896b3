/*
 * Function1 with three shared instances chosen by mode. IGNORE accepts a Resettable and does
 * nothing with it. INVALIDATE calls p0(false) on a layout node when b() returns true. FACTORY
 * resolves five dependencies from a service container and builds a FeedbackManager from them.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProviderLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ProviderLambda IGNORE = new ProviderLambda(1, 0);
    public static final ProviderLambda INVALIDATE = new ProviderLambda(1, 1);
    public static final ProviderLambda FACTORY = new ProviderLambda(1, 2);
    public final int mode;

    public ProviderLambda(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public Object invoke(Object argument) {
        switch (this.mode) {
            case 0: {
                Resettable resetter = (Resettable) argument;

                return Unit.INSTANCE;
            }
            case 1: {
                LayoutNode node = (LayoutNode) argument;
                if (node.b()) {
                    node.p0(false);
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0 or 1 lands here, so any such value builds a manager.
            default: {
                ServiceContainer serviceContainer = (ServiceContainer) argument;
                // Each lookup is cast to its requested class; a mismatch throws ClassCastException
                // here.
                SessionHolder session = (SessionHolder) ServiceContainer.resolve(serviceContainer, SessionHolder.class);
                FeedbackConfig feedbackConfig = (FeedbackConfig) ServiceContainer.resolve(serviceContainer, FeedbackConfig.class);
                ClickGuard singleClickGuard = (ClickGuard) ServiceContainer.resolve(serviceContainer, ClickGuard.class);
                IoDispatcher ioDispatcher = (IoDispatcher) ServiceContainer.resolve(serviceContainer, IoDispatcher.class);
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) ServiceContainer.resolve(serviceContainer, kotlinx.coroutines.CoroutineScope.class);

                return new FeedbackManager(session, feedbackConfig, singleClickGuard, ioDispatcher, coroutineScope);
            }
        }
    }
}
