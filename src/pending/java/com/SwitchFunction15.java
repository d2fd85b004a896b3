/*
 * Routes one callback argument to one of six behaviors chosen by the kind set at construction.
 * Each kind casts the stored target and the argument to the types it expects, so a mismatched pair
 * fails with ClassCastException. Most kinds pass the argument on to a state, a handler or a
 * callback and return Unit, while kind 2 returns a flow instead.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.dorledor.markets.instrument.InstrumentDestination;
import com.microsoft.clarity.Clarity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction15 implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchFunction15(int n, Object target) {
        kind = n;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                BaseMainActivity.AppComponents appComponents = (BaseMainActivity.AppComponents)this.target;
                BaseDestination destination = (BaseDestination)object;
                appComponents.remoteConfig.onDestination(destination);
                // Track info is looked up for the new destination against the navigator's current
                // one; when none is found, the screen name is set to null.
                DestinationTrackInfo destinationTrackInfo = DecimalParser.findTrackInfo(destination, appComponents.navigator.currentDestination);
                Clarity.setCurrentScreenName((String)(destinationTrackInfo != null ? destinationTrackInfo.name : null));
                Logger3.log("Navigation", null, new MessageSupplier(3, destination), 2);
                return Unit.INSTANCE;
            case 1:
                TextLayoutInput it = (TextLayoutInput)object;
                ((androidx.compose.runtime.MutableState)this.target).setValue(it);
                return Unit.INSTANCE;
            case 2:
                InstrumentPlatformSource source = (InstrumentPlatformSource)this.target;
                Account instrumentInfo = (Account)object;
                Account.InstrumentPlatform instrumentPlatform = instrumentInfo.platform;
                Account.PlatformDetails details;
                // A null platform, null details or null type each leave the platform type null.
                Account.PlatformType platformType = (instrumentPlatform == null || (details = instrumentPlatform.details()) == null) ? null : details.type;
                // A null type selects -1, which matches no case and falls through to the empty
                // flow, as does every table value other than 1.
                switch (platformType == null ? -1 : InstrumentPlatformSource.a.$SwitchMap$com$x2$h[platformType.ordinal()]) {
                    case 1: {
                        return FlowOps.map(source.repository.observe(), new PlatformMapper(1, source));
                    }
                }
                // Builds a flow from a single pair of EmptyItems and an empty string.
                return ComposeUtils.singleValueFlow(new Pair(EmptyItems.INSTANCE, ""));
            case 3:
                EventHandler2 handler = (EventHandler2)this.target;
                TradingViewDrawToolEnum viewDrawToolEnum = (TradingViewDrawToolEnum)object;
                handler.dispatch(new DrawToolAction(viewDrawToolEnum));
                return Unit.INSTANCE;
            case 4:
                InstrumentDestination.FunctionAdapter functionAdapter = (InstrumentDestination.FunctionAdapter)this.target;
                // Unboxing throws NullPointerException if the argument is null, and the same holds
                // in the default case.
                boolean bl = (Boolean)object;
                functionAdapter.accept(new ViewState2.FlagState(bl));
                return Unit.INSTANCE;
            default:
                FunctionCallback functionCallback = (FunctionCallback)this.target;
                boolean checked = (Boolean)object;
                functionCallback.accept(new ToggleAction(checked));
                return Unit.INSTANCE;
        }
    }
}
