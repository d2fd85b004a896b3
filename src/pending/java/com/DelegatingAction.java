/*
 * Packs many small no-argument actions into one Function0. The kind chosen at construction selects
 * a branch of invoke, and target is the single object that branch casts and acts on. Most branches
 * send a fixed action or state to a listener or state holder and return Unit. A few return a value
 * instead: a message string, a string got by blocking on a coroutine, the largest item extent, or
 * a negated selection flag. Any throwable from a branch leaves invoke unchanged through rethrow.
 */
package com;

import com.dorledor.markets.instrument.InstrumentDestination.FunctionAdapter;
import com.dorledor.more.ui.biometry.BiometryScreen.FunctionDelegateListener;

import dev.olshevski.navigation.reimagined.NavController;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0 {
    /**
     * Kinds 0 through 11 have their own cases; any other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Must have the type the selected branch casts to; a mismatch fails with ClassCastException
     * only when invoke runs.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ((Function1) this.target).invoke(DismissRequested.INSTANCE);
                    return Unit.INSTANCE;
                case 1:
                    ((FunctionDelegateListener) this.target).accept(BiometryAction.INSTANCE);
                    return Unit.INSTANCE;
                case 2:
                    ((ObservableBooleanState) this.target).set(true);
                    return Unit.INSTANCE;
                case 3:
                    ((com.dorledor.verification.email.verify.VerifyEmailScreen.ActionCallback) this.target).accept(VerifyEmailAction.INSTANCE);
                    return Unit.INSTANCE;
                case 4:
                    return MiscUtils.concat("Reusing existing view for placeholder ", (String) this.target);
                case 5:
                    // Blocks the calling thread until the task built from the use case finishes,
                    // then returns its string result.
                    return (String) CoroutineRunner.runBlocking(EmptyCoroutineContext.INSTANCE, new VerificationStringTask((VerificationUseCase) this.target, null));
                case 6:
                    ((MutableValue) this.target).setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                case 7:
                    // item with the largest extent, or 0 when the list is empty
                    ArrayList arrayList = ((ItemCollection) this.target).items;
                    MeasuredItem item = null;
                    if (!arrayList.isEmpty()) {
                        item = (MeasuredItem) arrayList.get(0);
                        int size = arrayList.size() - 1;
                        float n = item.content.metrics.extent();
                        int i = 1;
                        // size is the last index here, so for a one-item list 1 <= 0 is false and
                        // the loop is skipped.
                        if (1 <= size) {
                            while (true) {
                                MeasuredItem next = (MeasuredItem) arrayList.get(i);
                                float n2 = next.content.metrics.extent();
                                // Strict less-than keeps the earlier item on ties, so extents [2,
                                // 5, 5, 3] pick index 1 and return 5.0.
                                if (Float.compare(n, n2) < 0) {
                                    item = next;
                                    n = n2;
                                }
                                if (i == size) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    return item != null ? Float.valueOf(item.content.metrics.extent()) : Float.valueOf(0.0f);
                case 8:
                    ((FunctionAdapter) this.target).accept(new ViewState2.EnabledState(false));
                    return Unit.INSTANCE;
                case 9:
                    ((com.dorledor.accountSettings.attachPartner.AttachPartnerScreen.FunctionObserverAdapter) this.target).accept(AttachPartnerAction.INSTANCE);
                    return Unit.INSTANCE;
                case 10:
                    dev.olshevski.navigation.reimagined.NavControllerExtKt.pop((NavController) this.target);
                    return Unit.INSTANCE;
                case 11:
                    ((TradingOrderEditScreen.Function1Consumer) this.target).accept(OrderEditAction.INSTANCE);
                    return Unit.INSTANCE;
                default:
                    // Reached for kind 12 and every other unlisted value; returns the inverse of
                    // the target's selected flag.
                    return Boolean.valueOf(!((SelectionState2) this.target).selected);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the given throwable as is; the unchecked generic cast lets checked exceptions leave
     * invoke without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public DelegatingAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
