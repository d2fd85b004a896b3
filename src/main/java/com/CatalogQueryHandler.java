/*
 * Handles the Start action by building one flow of results from three sources: the PnL state, the
 * bonuses and the products. The PnL StateFlow is first filtered with a custom equivalence, so
 * equivalent states in a row are dropped, and is then combined with the two interactor flows.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import org.jetbrains.annotations.NotNull;

public final class CatalogQueryHandler extends AbstractFlowUseCase<BonusCenterAction.Start, BonusCenterAction, BonusCenterResult> {

    @NotNull
    public final PnlCalculator gateway;

    @NotNull
    public final BonusInteractor session;

    public CatalogQueryHandler(@NotNull PnlCalculator pnlCalculator, @NotNull BonusInteractor bonusInteractor) {
        // Binds this handler to the Start action class, with the base-class flag set to false.
        super(Reflection.getOrCreateKotlinClass(BonusCenterAction.Start.class), false);
        this.gateway = pnlCalculator;
        this.session = bonusInteractor;
    }

    @Override
    public final Object handleCommand2(Continuation continuation, Object obj) {
        BonusCenterAction.Start message = (BonusCenterAction.Start) obj;
        StateFlow<PnlState> pnlStates = this.gateway.getPnlState();
        PnlStateEquivalence equivalence = new PnlStateEquivalence();
        Flow<PnlState> distinctPnl = FlowKt.distinctUntilChanged(pnlStates, equivalence);
        BonusInteractor session = this.session;
        Flow bonuses = session.observeBonuses();
        Flow products = session.observeProducts();
        BonusInfoCommandFunction combiner = new BonusInfoCommandFunction(4, null);
        // combine emits again whenever any of the three flows emits, once each has emitted at
        // least once; the Start message itself is not read.
        return FlowKt.combine(distinctPnl, bonuses, products, combiner);
    }
}
