/*
 * Adapts several unrelated one-argument callbacks into one Function1 chosen by mode, with first
 * and second as captured values whose types depend on that mode. Each case casts its captures and
 * the argument to the types it expects, so a mode paired with the wrong objects throws
 * ClassCastException.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher3 implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ActionDispatcher3(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                BooleanHolder holder = (BooleanHolder) this.first;
                BoundsProvider boundsProvider = (BoundsProvider) this.second;
                StateSnapshot stateSnapshot = (StateSnapshot) obj;
                // Mode 0 ORs the holder's flag with whether any snapshot entry matches the bounds
                // and scope; the scan stops at the first match, and an empty list leaves the flag
                // unchanged. Bounds and scope are fetched again for each entry checked.
                boolean z = holder.value;
                boolean z2 = false;
                List<ValueResult> list = stateSnapshot.entries;
                int size = list.size();
                int i = 0;
                while (true) {
                    if (i < size) {
                        if (DigitCounter.matches(list.get(i), boundsProvider.getBounds(), boundsProvider.getScope())) {
                            z2 = true;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                holder.value = z | z2;
                return Unit.INSTANCE;
            case 1:
                FunctionCallback functionCallback = (FunctionCallback) this.first;
                TpSlValueType tpSlValueType = (TpSlValueType) this.second;
                DataStore dataStore = (DataStore) obj;
                // The values false and 24 are passed to the settings constructor as they are.
                functionCallback.accept(new ChartSettings(dataStore, tpSlValueType, false, 24));
                return Unit.INSTANCE;
            case 2:
                DefinedStorage definedStorage = (DefinedStorage) this.first;
                CallbackStorage callbackStorage = (CallbackStorage) this.second;
                definedStorage.accept(obj);
                // The second consumer is optional; the first always receives the value.
                if (callbackStorage != null) {
                    callbackStorage.accept(obj);
                }
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 to 2 ends up here; the argument is cast but otherwise
                // unused, and each call returns a new binding.
                androidx.compose.runtime.MutableState stateHolder = (androidx.compose.runtime.MutableState) this.first;
                StateHandler stateHandler = (StateHandler) this.second;
                ScopeArgument scopeArgument = (ScopeArgument) obj;
                return new StateHandlerBinding(stateHolder, stateHandler);
        }
    }
}
