/*
 * Shows the bonus center dialog through DialogHost.show, with a MultiActionFunction over the
 * captured state and result sink as its callback. A new MultiActionFunction is built and passed to
 * q only when L flags either captured value or x yields a.a_2.a. Otherwise the object returned by
 * x is reused.
 */
package com.dorledor.feature.bonusCenter.main;

import androidx.compose.runtime.a;

import com.BonusCenterResult;
import com.BonusCenterState;
import com.ComposableContent2;
import com.ContentScope;
import com.DialogHost;
import com.EventHandler2;
import com.MultiActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BonusCenterDialogLambda implements ComposableContent2 {
    public final BonusCenterState $model;
    public final EventHandler2<BonusCenterResult> $resultSink;

    public BonusCenterDialogLambda(BonusCenterState bonusCenterState, EventHandler2<? super BonusCenterResult> eventHandler2) {
        this.$model = bonusCenterState;
        this.$resultSink = (EventHandler2<BonusCenterResult>) eventHandler2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ContentScope contentScope = (ContentScope) p0;
        a $composer = (a) p1;
        if (((((Number) p2).intValue() & 17) ^ 16) == 0 && $composer.j()) {
            $composer.E();
        } else {
            $composer.M(-1633490746);
            BonusCenterState bonusCenterState2 = this.$model;
            boolean invalid = $composer.L(bonusCenterState2);
            EventHandler2<BonusCenterResult> eventHandler2 = this.$resultSink;
            // Bitwise | rather than || means L is still called for the sink even when the state
            // check has already returned true.
            boolean invalid$iv = invalid | $composer.L(eventHandler2);
            Object it$iv = $composer.x();
            if (invalid$iv || it$iv == a.a_2.a) {
                it$iv = new MultiActionFunction(0, bonusCenterState2, eventHandler2);
                $composer.q(it$iv);
            }
            Function1 function = (Function1) it$iv;
            $composer.G();
            // Only the ninth argument, the callback, carries data from this class here; the six
            // leading slots and the eighth are null and the seventh is false.
            DialogHost.show(null, null, null, null, null, null, false, null, function, $composer, 0, 511);
        }
        return Unit.INSTANCE;
    }
}
