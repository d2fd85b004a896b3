/*
 * Single Function1 whose behaviour is chosen by kind. payload is cast to a different type in each
 * branch, so each kind must be paired with the payload type its branch expects.
 */
package com;

import com.dorledor.password.main.FunctionCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction2 implements Function1 {
    public final int kind;
    public final Object payload;

    public SwitchFunction2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 have their own branches; any other value, not just 4, falls to the default
        // password-change branch.
        switch (this.kind) {
            case 0:
                TimeSource timeSource = (TimeSource) this.payload;
                ((ScopeHolder) obj).set(SelectionHandleKeys.info, new SelectionHandleInfo(HandleType.Cursor, timeSource.getTimeMillis(), HandleAnchor.Middle, true));
                return Unit.INSTANCE;
            case 1:
                // True when the given account has the same id as the payload account.
                return Boolean.valueOf(((FundsUiState.Account) obj).id == ((FundsUiState.Account) this.payload).id);
            case 2:
                return PageStates.resolvePage((PageState) this.payload, (Integer) obj);
            case 3:
                ((EventHandler2) this.payload).dispatch(new StringValue2((String) obj));
                return Unit.INSTANCE;
            default:
                ((FunctionCallbackAdapter) this.payload).onEvent(new PasswordChanged((String) obj));
                return Unit.INSTANCE;
        }
    }
}
