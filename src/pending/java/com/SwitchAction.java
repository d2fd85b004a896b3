/*
 * Acts as a no-argument Kotlin function that performs one action, chosen by kind, on the target
 * given at construction. Most kinds send a fixed singleton action to the target and return Unit.
 * Kind 1 returns a Pair, and kind 2 returns whatever the provider supplies.
 */
package com;

import com.dorledor.auth.countrySocialReg.DelegatingConsumer;
import com.dorledor.feature.aiAnalytics.chartAnalysis.ObserverFunctionAdapter;
import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind outside 0 to 5 takes the default branch, which expects an AlertCallbackAdapter;
        // a target of any other type throws ClassCastException.
        switch (kind) {
            case 0:
                ((ObserverFunctionAdapter) target).onChanged(ChartAnalysisAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                AnimatedPointState pointState = (AnimatedPointState) target;
                // Both parts of the pair are read when invoke is called, so each call captures the
                // current point and the current valueState value together.
                PointValue point = pointState.currentPoint();
                Object value = pointState.valueState.getValue();
                return new Pair<>(point, value);
            case 2:
                return ((ValueProvider) target).provide();
            case 3:
                ((DelegatingConsumer) target).accept(CountrySocialRegAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((ScreenActionSink) target).send(NoOpHandler.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((FunctionCallback) target).accept(CallbackAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((AlertCallbackAdapter) target).accept(AllAlertsAction.Trigger.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
