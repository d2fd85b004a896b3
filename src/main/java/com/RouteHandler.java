/*
 * Answers an ObserveRoutes action with a RouteFlow built over the promo-codes repository's data,
 * passing this handler to it. The superclass is given the ObserveRoutes Kotlin class, which
 * matches the cast in handleCommand2.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;

public final class RouteHandler extends AbstractFlowUseCase<BonusCenterAction.ObserveRoutes, BonusCenterAction, BonusCenterResult> {
    @NotNull
    public final PromoCodesRepository store;

    @NotNull
    public final ResourceProvider router;

    public RouteHandler(@NotNull ResourceProvider resourceProvider, @NotNull PromoCodesRepository bonusCenterStore) {
        super(Reflection.getOrCreateKotlinClass(BonusCenterAction.ObserveRoutes.class), false);
        this.store = bonusCenterStore;
        this.router = resourceProvider;
    }

    @Override
    public final Object handleCommand2(Continuation continuation, Object obj) {
        BonusCenterAction.ObserveRoutes observeRoutes = (BonusCenterAction.ObserveRoutes) obj;
        // The command is only cast here; none of its fields are read.
        return new RouteFlow(this.store.getPromoCodes(), this, 0);
    }
}
