/*
 * Single-argument callback whose behaviour is chosen by kind: kind 0 forwards a picked country to
 * a consumer, and any other kind adds content items to a composer scope. captured must match the
 * kind, a DelegatingConsumer for 0 and a MutableState otherwise, or the cast fails.
 */
package com;

import com.pellaza.countries.data.api.models.Country;
import com.dorledor.auth.countrySocialReg.DelegatingConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback2 implements Function1 {
    public final int kind;
    public final Object captured;

    public ResultCallback2(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                DelegatingConsumer delegatingConsumer = (DelegatingConsumer) captured;
                // Wraps the country in a CountrySelected event before handing it to the consumer.
                delegatingConsumer.accept(new CountrySelected((Country) p0));
                return Unit.INSTANCE;
            }
            default: {
                ComposerScope composerScope = (ComposerScope) p0;
                FirstItemContent firstItemContent = new FirstItemContent((androidx.compose.runtime.MutableState) captured);
                // Adds the first-item block and then the closed-positions tabs, both reading the
                // same captured state, so they are added in that order.
                ComposerScope.item(composerScope, null, null, new ComposableBlock(true, -1103579223, firstItemContent), 3);
                ClosedPositionsTabs closedPositionsTabs = new ClosedPositionsTabs((androidx.compose.runtime.MutableState) captured);
                ComposerScope.item(composerScope, null, null, new ComposableBlock(true, -347963502, closedPositionsTabs), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
