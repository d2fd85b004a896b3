/*
 * Zero-argument callback whose kind selects one of six actions on a target object. The target must
 * have the type that kind's branch casts it to, or the call throws ClassCastException.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountClickAction implements Function0 {

    public final int kind;
    public final Object target;

    public AccountClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function1) this.target).invoke(DefaultProvider8.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                GoogleAuthorizer googleAuthorizer = (GoogleAuthorizer) this.target;
                // Only this branch returns a Boolean instead of Unit. It returns true when the
                // availability check on the authorizer's context with RequiredVersion.CODE yields
                // 0, and false for any other result.
                if (AvailabilityChecker.INSTANCE.check(googleAuthorizer.context, RequiredVersion.CODE) == 0) {
                    return true;
                }
                return false;
            case 2:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                ((Function1Consumer) this.target).accept(SharedInstance3.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Kinds 5 and above, and negative kinds, all land here.
            default:
                ((FunctionCallback) this.target).accept(DefaultEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
