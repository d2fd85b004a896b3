/*
 * Suspend block taking a quote, an amount, an unread third value and a continuation, and turning
 * them into a price-quotes event. invoke makes a fresh instance holding the quote and amount and
 * runs invokeSuspend at once; the body has no suspension point. It reads the repository's current
 * wizard step, and only if that step's actions include the label "OpenPositionItem" does it build
 * one deal with fixed "TEST" labels from the calculator's min and max values, the quote's ask
 * price and the amount. The event always has an empty map and "$", with a list of zero or one
 * deals.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;
import com.WizardStep.StepLabel;
import com.dorledor.data.trading.model.order.OrderType;
import com.dorledor.data.trading.model.position.TradeDirection;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(c = "com.dorledor.onboarding.fakePositions.mvu.commandHandler.FakeInitOpenPositionsCommandHandler$handleCommand$2", f = "FakeInitOpenPositionsCommandHandler.kt", l = {}, m = "invokeSuspend")
public final class FakeInitOpenPositionsSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Set by invoke on each fresh instance just before invokeSuspend reads it.
    public Quote accountState;
    public BigDecimal amount;
    public final FakeInitOpenPositionsCommandHandler this$0;

    public FakeInitOpenPositionsSuspend(FakeInitOpenPositionsCommandHandler commandHandler, Continuation<? super FakeInitOpenPositionsSuspend> continuation) {
        // Arity 4 matches Function4; the fourth argument is the continuation.
        super(4, (Continuation) continuation);
        this$0 = commandHandler;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        Quote quote = (Quote) o;
        BigDecimal bigDecimal = (BigDecimal) o1;
        // The third argument o2 is never read.
        Continuation continuation = (Continuation) o3;
        // A new instance per call keeps each call's quote and amount apart from every other call.
        FakeInitOpenPositionsSuspend fakeInitOpenPositionsSuspend = new FakeInitOpenPositionsSuspend(this$0, continuation);
        fakeInitOpenPositionsSuspend.accountState = quote;
        fakeInitOpenPositionsSuspend.amount = bigDecimal;
        return fakeInitOpenPositionsSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; otherwise the body runs straight to its
        // return.
        ResultKt.throwOnFailure(obj);
        Quote quote = this.accountState;
        BigDecimal bigDecimal = this.amount;
        FakeInitOpenPositionsCommandHandler commandHandler = this.this$0;
        CalculatorScope calculatorScope = commandHandler.calculatorScope;
        // Takes the step's value at call time; a null step leaves the list empty.
        WizardStep wizardStep = (WizardStep) commandHandler.repository.currentStepFlow.getValue();
        List emptyList = CollectionsKt.emptyList();
        if (wizardStep != null) {
            List<StepLabel> actions = wizardStep.actions;
            // A null action list is skipped by this check. Only a list
            // that is not null and not empty is scanned.
            if (actions != null && !actions.isEmpty()) {
                Iterator<StepLabel> it = actions.iterator();
                while (it.hasNext()) {
                    // Labels are compared exactly; the break after the first match keeps the list
                    // at most one deal long.
                    if (it.next().label.equals("OpenPositionItem")) {
                        InstrumentSymbol.Companion instrumentSymbolCompanion = InstrumentSymbol.Companion;
                        String string = commandHandler.context.getString(OrderType.BUY.toStringRes());
                        TradeDirection tradeDirection = TradeDirection.BUY;
                        String minLimitText = NumberFormatter.formatDecimal((BigDecimal) calculatorScope.minValue.getValue(), 0, 3);
                        BigDecimal minLimit = (BigDecimal) calculatorScope.minValue.getValue();
                        String maxLimitText = NumberFormatter.formatDecimal((BigDecimal) calculatorScope.maxValue.getValue(), 2, 2);
                        String askPriceText = NumberFormatter.formatDecimal(quote.getAskPrice(), 2, 2);
                        String formatCurrency = NumberFormatter.formatCurrency(bigDecimal, "$", 0, 6);
                        // Signum of the amount: -1, 0 or 1.
                        int signum = bigDecimal.signum();
                        // The max value is passed both as formatted text and as a double.
                        double doubleValue = ((BigDecimal) calculatorScope.maxValue.getValue()).doubleValue();
                        DealContract.Deal deal = new DealContract.Deal(0L, "TEST", "TEST", 2, string, tradeDirection, minLimitText, minLimit, false, false, maxLimitText, askPriceText, bigDecimal, formatCurrency, signum, doubleValue, "TEST", 0L);
                        emptyList = Collections.singletonList(deal);
                        break;
                    }
                }
            }
        }
        // Only the list depends on the step; the map and the "$" symbol are fixed.
        return new TabBarEvent.PriceQuotes(MapsKt.emptyMap(), "$", emptyList);
    }
}
