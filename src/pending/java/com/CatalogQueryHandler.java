package com;

import org.jetbrains.annotations.NotNull;

public final class CatalogQueryHandler extends AbstractFlowUseCase<BonusCenterAction.Start, BonusCenterAction, BonusCenterResult> {

    @NotNull
    public final PnlCalculator gateway;

    @NotNull
    public final BonusInteractor session;

    public CatalogQueryHandler(@NotNull PnlCalculator pnlCalculator, @NotNull BonusInteractor bonusInteractor) {
        super(ReflectionHolder.createKotlinClass(BonusCenterAction.Start.class), false);
        this.gateway = pnlCalculator;
        this.session = bonusInteractor;
    }

    @Override
    public final Object createFlow(SuspendContinuation continuation, Object obj) {
        BonusCenterAction.Start message = (BonusCenterAction.Start) obj;
        StateStream<PnlState> pnlStates = this.gateway.getPnlState();
        PnlStateEquivalence equivalence = new PnlStateEquivalence();
        KeySelector keySelector = FlowOperators.IDENTITY_KEY;
        TypeChecks.checkArity(2, equivalence);
        DistinctFlow distinctPnl = FlowOperators.distinctUntilChangedBy(pnlStates, keySelector, equivalence);
        BonusInteractor session = this.session;
        BonusFlow bonuses = session.observeBonuses();
        ProductFlow products = session.observeProducts();
        CatalogCombiner combiner = new CatalogCombiner(4, null);
        FlowSource[] sources = {distinctPnl, bonuses, products};
        return new CombinedFlow(sources, combiner);
    }
}
