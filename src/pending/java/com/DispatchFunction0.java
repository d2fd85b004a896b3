/*
 * Each kind casts the single captured object to the type that kind needs, so kind and capture must
 * match or invoke throws ClassCastException. Some kinds send a fixed signal to a captured sink and
 * return Unit. Others return a computed value: a Boolean, a string, a Vibrator or a float.
 */
package com;

import android.content.Context;
import android.os.Vibrator;

import com.dorledor.feature.depositBonus.dialogs.promoCode.FunctionAdapter;
import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several captured no-argument bodies, selected by kind.
public final class DispatchFunction0 implements Function0 {
    public final int kind;
    public final Object capture;

    public DispatchFunction0(int i, Object obj) {
        this.kind = i;
        this.capture = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.capture;
        switch (i) {
            // Runs the holder's callback and reports true.
            case 0:
                ((CallbackHolder) obj).callback.invoke();
                return Boolean.TRUE;
            case 1:
                return ((ValueSource) obj).get();
            case 2:
                return StringConcat.join("Consent: ", (String) obj);
            case 3:
                return ((ValueSupplier) obj).current();
            case 4:
                ((FunctionAdapter) obj).accept(PromoCodeSignal.INSTANCE);
                return Unit.INSTANCE;
            // Builds the message from the prefix, the entry's key and the suffix through
            // StringBuilderUtil.appendAndBuild; the key must be a String for the cast to succeed.
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                StringBuilder sb = new StringBuilder("Value for key ");
                return StringBuilderUtil.appendAndBuild((String) entry.getKey(), " cannot be null", sb);
            }
            // Any Throwable from the lookup or from the Vibrator cast is wrapped in
            // Outcome.Failure, which is then turned into null. This case therefore never throws
            // but may return null.
            case 6: {
                Context context = (Context) obj;
                Object systemService;
                try {
                    Outcome.Companion companion = Outcome.companion;
                    systemService = (Vibrator) context.getSystemService("vibrator");
                } catch (Throwable e) {
                    Outcome.Companion companion = Outcome.companion;
                    systemService = new Outcome.Failure(e);
                }
                // A failed lookup yields no vibrator.
                return (Vibrator) (systemService instanceof Outcome.Failure ? null : systemService);
            }
            case 7:
                ((com.dorledor.forgotPassword.main.ObserverAdapter) obj).onChanged(ForgotPasswordSignal.INSTANCE);
                return Unit.INSTANCE;
            // Caps ticks at 20 and divides by 20, so 5 ticks give 0.25 and 40 give 1.0, while
            // negative ticks stay negative.
            case 8: {
                long ticks = ((FundsSheetState) obj).ticks;
                return (ticks > 20L ? 20L : ticks) / 20.0f;
            }
            case 9:
                ((ComposableContentFunction) obj).invoke(NoSelection.INSTANCE, PositionsContract.PositionFilter.NONE, Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                ((SheetEventSink) obj).accept(SheetAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((FunctionCallback) obj).accept(new Toggle(false));
                return Unit.INSTANCE;
            case 12:
                ((AlertCallbackAdapter) obj).accept(AlertsEvent.Clicked.INSTANCE);
                return Unit.INSTANCE;
            // Every kind above 12 returns the owner's state field.
            default:
                return ((StateOwner) obj).state;
        }
    }

    /**
     * Sets kind 6 and keeps only the context, which the vibrator lookup reads.
     */
    public DispatchFunction0(VibratorOwner owner, Context context) {
        this.kind = 6;
        this.capture = context;
    }
}
