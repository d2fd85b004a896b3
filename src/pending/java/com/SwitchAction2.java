/*
 * A single no-argument callback class whose behaviour is chosen by kind, with first and second
 * cast to the types each branch needs, so a mismatched pair fails with a ClassCastException. Kinds
 * 0 to 3 have their own branches, and any other value falls to the default, which emits an empty
 * UI state.
 */
package com;

import com.dorledor.feature.priceAlerts.createAlert.ObserverFunctionAdapter;
import com.dorledor.funds.transactionDetails.Function1Adapter;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SwitchAction2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchAction2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ObserverFunctionAdapter) this.first).accept(new ScopeHolder2((CoroutineScope3) this.second));
                return Unit.INSTANCE;
            case 1:
                EventHandler2 onEachSafe = (EventHandler2) this.first;
                OpenPositionsState.Position position = (OpenPositionsState.Position) this.second;
                // NullStrategy is dispatched before the close event, and also when there is no
                // position; in that case the close is logged under the dialog's tag and not sent.
                onEachSafe.dispatch(NullStrategy.INSTANCE);
                if (position != null) {
                    onEachSafe.dispatch(new ClosePositionEvent(position.id, position.amount, position.symbol, position.direction));
                } else {
                    Logger3.logWithTag(2, "OpenPositions::OneClickTradingCloseInfoDialog", null, new LazyProvider4(5));
                }
                return Unit.INSTANCE;
            case 2:
                // Builds a descriptor named by first, of Regular kind, with no type-parameter
                // descriptors.
                return DescriptorFactory.build((String) this.first, DescriptorKind.Regular.INSTANCE, new SerialDescriptor[0],
                        new DescriptorBuilder(1, (SerializerSource) this.second));
            case 3:
                NavController navController = (NavController) this.first;
                DestinationEntry destinationEntry = (DestinationEntry) this.second;
                // replaceAll runs, and the factory is called, only when this type comparison finds
                // a difference, so a repeat call for an equal type leaves navigation untouched.
                if (!TypeRefs.of(((NavEntry) CollectionsKt.O(navController.a().a)).destination.getClass()).equals(destinationEntry.type)) {
                    dev.olshevski.navigation.reimagined.NavControllerExtKt.replaceAll(navController, destinationEntry.factory.invoke());
                }
                return Unit.INSTANCE;
            default:
                ((Function1Adapter) this.first).emit(new UiState3.Empty(0));
                return Unit.INSTANCE;
        }
    }
}
