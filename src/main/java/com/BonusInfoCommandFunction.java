/*
 * Turns three inputs into a loaded bonus-center result: an amount-and-currency state, a pair of
 * display text and expiration urgency, and a pair of bonus status and a boolean. invoke creates a
 * new instance for each call, stores the three arguments in its fields and runs invokeSuspend at
 * once. invokeSuspend reads those fields back, formats the amount and packs everything into a
 * BonusUiBlock inside BonusCenterResult.Loaded.
 */
package com;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function4;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.dorledor.feature.bonusCenter.main.mvu.commandHandler.ListenBonusInfoCommandHandler$handleCommand$3", f = "ListenBonusInfoCommandHandler.kt", l = {}, m = "invokeSuspend")
public final class BonusInfoCommandFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Holds a String first and an ExpirationUrgency second; invokeSuspend casts both.
    public Pair infoPair;
    public PnlState state;
    // Holds a BonusStatus first and a Boolean second; invokeSuspend reads both.
    public Pair statusPair;

    public BonusInfoCommandFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object bonusInfoState, Object pair, Object pair2, Object continuation) {
        // A fresh instance per call keeps concurrent invocations from sharing these fields.
        BonusInfoCommandFunction bonusInfoCommandFunction = new BonusInfoCommandFunction(4, (Continuation) continuation);
        bonusInfoCommandFunction.state = (PnlState) bonusInfoState;
        bonusInfoCommandFunction.infoPair = (Pair) pair;
        bonusInfoCommandFunction.statusPair = (Pair) pair2;
        return bonusInfoCommandFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any field is read.
        ResultUtils.throwIfFailed(obj);
        PnlState bonusInfoState = this.state;
        Pair pair = this.infoPair;
        Pair pair2 = this.statusPair;
        List<String> list = CurrencySymbols.legacyCurrencyCodes;
        // The symbol goes into formatAmount with two fraction digits.
        String currencySymbol = CurrencySymbols.getCurrencySymbol(bonusInfoState.currencyCode);
        // The last flag is true whenever the status pair's first item is anything other than
        // BonusStatus.Unavailable.
        return new BonusCenterResult.Loaded(new BonusUiBlock(FundsInfoKt.formatAmount(bonusInfoState.amount, currencySymbol, 2), (String) pair.getFirst(), (ExpirationUrgency) pair.getSecond(), ((Boolean) pair2.getSecond()).booleanValue(), pair2.getFirst() != BonusStatus.Unavailable));
    }
}
