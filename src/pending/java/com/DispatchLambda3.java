/*
 * One Function1 whose behaviour is chosen by kind. Each branch casts the captured object and the
 * argument to the types it needs and returns Unit. The branches check PIN entry, forward query or
 * password text as events, hand a captured placeable to the placement scope, or run decimal input
 * filtering on a DataStore.
 */
package com;

import com.dorledor.markets.search.SearchContent.Function1Adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda3 implements Function1 {
    public final int kind;
    public final Object captured;

    public DispatchLambda3(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                Function2 function2 = (Function2) this.captured;
                String str = (String) p0;
                // Accepts only text of up to five characters that matches digitRegex. The Boolean
                // tells the callback whether entry is complete: "1234" passes false, "12345"
                // passes true and "123456" is ignored.
                if (str.length() <= 5 && PinInputKt.digitRegex.matches(str)) {
                    function2.invoke(str, Boolean.valueOf(str.length() == 5));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1Adapter function1Adapter = (Function1Adapter) this.captured;
                String str2 = (String) p0;
                // Each query text change is wrapped in a QueryChangedEvent and handed to the
                // captured adapter.
                function1Adapter.accept(new QueryChangedEvent(str2));
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) this.captured;
                androidx.compose.ui.layout.Placeable.PlacementScope.o((androidx.compose.ui.layout.Placeable.PlacementScope) p0, placeable, 0, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                com.dorledor.password.main.PasswordContent.FunctionCallbackAdapter functionCallbackAdapter = (com.dorledor.password.main.PasswordContent.FunctionCallbackAdapter) this.captured;
                String str3 = (String) p0;
                // Password text is forwarded the same way, as a PasswordChangedEvent.
                functionCallbackAdapter.accept(new PasswordChangedEvent(str3));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 to 3 takes this branch.
            default: {
                EventHandler2 eventHandler2 = (EventHandler2) this.captured;
                // The captured handler is wrapped in a HandlerLambda of kind 2, which serves as
                // the callback filterDecimalInput receives with the DataStore.
                com.pellaza.transfers.transfer.ui.TransferScreenKt.filterDecimalInput((DataStore) p0, new HandlerLambda(eventHandler2, 2));
                return Unit.INSTANCE;
            }
        }
    }
}
