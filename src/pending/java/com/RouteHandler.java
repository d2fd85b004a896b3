package com;

import org.jetbrains.annotations.NotNull;

public final class RouteHandler extends AbstractFlowUseCase<BonusCenterAction.ObserveRoutes, BonusCenterAction, BonusCenterResult> {
    @NotNull
    public final BonusCenterStore store;

    @NotNull
    public final ResourceProvider router;

    public RouteHandler(@NotNull ResourceProvider resourceProvider, @NotNull BonusCenterStore bonusCenterStore) {
        super(ReflectionHolder.createKotlinClass(BonusCenterAction.ObserveRoutes.class), false);
        this.store = bonusCenterStore;
        this.router = resourceProvider;
    }

    /**
     * Ignores the action's contents and streams the store routes together with this handler.
     */
    @Override
    public final Object handle(Continuation continuation, Object obj) {
        BonusCenterAction.ObserveRoutes observeRoutes = (BonusCenterAction.ObserveRoutes) obj;
        return new RouteFlow(this.store.routes, this, 0);
    }
}
