/*
 * Renders ExpressVerificationScreen.Screen as a composable lambda, using the verifier state and
 * content adapter captured at construction. The composer comes from the first argument. The second
 * argument is read as an int but not used, and the changed flags passed on are always computed
 * from 1.
 */
package com;

import com.dorledor.verification.express.ExpressVerificationScreen;
import com.dorledor.verification.express.ExpressVerificationScreen.ConsumerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerificationComposable implements Function2 {
    public final NameAndBirthDateState $verifier;
    public final ConsumerAdapter $content;

    public VerificationComposable(NameAndBirthDateState nameAndBirthDateEvent, ConsumerAdapter consumerAdapter, int i) {
        this.$verifier = nameAndBirthDateEvent;
        this.$content = consumerAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1, not from the incoming argument, so they are the same
        // on every call.
        int iChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        NameAndBirthDateState nameAndBirthDateEvent = this.$verifier;
        ConsumerAdapter consumerAdapter = this.$content;
        ExpressVerificationScreen.Screen(nameAndBirthDateEvent, consumerAdapter, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
