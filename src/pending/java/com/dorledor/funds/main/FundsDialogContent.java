/*
 * Fills the funds dialog. The captured args, UI state, controller, result sink, visibility flag
 * and panel mode are passed to FundsDestinationKt.FundsContent. A CollectFundsFlow over the
 * controller and sink is then handed to EffectHost.effect with Unit as its key. That
 * CollectFundsFlow is rebuilt only when z flags the controller, L flags the sink, or x yields
 * a.a_2.a.
 */
package com.dorledor.funds.main;

import androidx.compose.runtime.a;

import com.ComposableContent2;
import com.ContentScope;
import com.EffectHost;
import com.EventHandler2;
import com.FundsAction;
import com.FundsController;
import com.FundsPanelMode;
import com.FundsScreenArgs;
import com.FundsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundsDialogContent implements ComposableContent2 {
    public final FundsScreenArgs $args;
    public final FundsController $controller;
    public final FundsPanelMode $mode;
    public final EventHandler2<FundsAction> $resultSink;
    public final FundsUiState $state;
    public final boolean $visible;

    public FundsDialogContent(FundsScreenArgs args, FundsUiState state, FundsController controller, EventHandler2<? super FundsAction> eventHandler2, boolean z, FundsPanelMode mode) {
        this.$args = args;
        this.$state = state;
        this.$controller = controller;
        this.$resultSink = (EventHandler2<FundsAction>) eventHandler2;
        this.$visible = z;
        this.$mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ContentScope $this$DialogEffect = (ContentScope) p0;
        a composer = (a) p1;
        if (((((Number) p2).intValue() & 17) ^ 16) == 0 && composer.j()) {
            composer.E();
        } else {
            // Content is composed before the effect is set up, so FundsContent runs first on each
            // pass that does not skip.
            FundsDestinationKt.FundsContent(this.$args, this.$state, this.$controller, this.$resultSink, this.$visible, this.$mode, composer, 512);
            // Unit serves as the effect's key argument, and it is the same object on every call.
            Unit unit = Unit.INSTANCE;
            composer.M(-1633490746);
            FundsController fundsController = this.$controller;
            // The controller is checked with z and the sink with L. The non-short-circuit | keeps
            // both checks running even when the first returns true.
            boolean invalid$iv = composer.z(fundsController);
            EventHandler2<FundsAction> eventHandler2 = this.$resultSink;
            boolean invalid$iv2 = invalid$iv | composer.L(eventHandler2);
            Object it$iv = composer.x();
            if (invalid$iv2 || it$iv == a.a_2.a) {
                it$iv = new CollectFundsFlow(fundsController, eventHandler2, null);
                composer.q(it$iv);
            }
            Function2 function = (Function2) it$iv;
            composer.G();
            EffectHost.effect(composer, unit, function);
        }
        return Unit.INSTANCE;
    }
}
