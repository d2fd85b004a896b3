/*
 * One Function1 class serves six unrelated callbacks, chosen by the int i given at construction.
 * Each case casts the captured object and the argument to the types it expects. Cases 0, 2 and 4
 * wrap the argument in an event and pass it on. Case 1 builds a SelectionHolder from the captured
 * state, and case 3 sets a graphics layer's rotation. Any other value treats captured as a Date
 * and returns the favourite instrument's coming session boundaries.
 */
package com;

import com.dorledor.auth.countrySocialReg.DelegatingConsumer;
import com.dorledor.verification.email.confirm.FunctionObserver;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class EmailChangeCallback implements Function1 {
    public final int i;
    public final Object captured;

    public EmailChangeCallback(int i, Object capture) {
        this.i = i;
        captured = capture;
    }

    @Override
    public final Object invoke(Object object) {
        // A wrong pairing of i with captured or with the argument fails with a ClassCastException
        // at the cast.
        switch (i) {
            case 0: {
                FunctionObserver observer = (FunctionObserver) captured;
                String text = (String) object;
                observer.onChanged(new EmailInputChanged(text));
                return Unit.INSTANCE;
            }
            case 1: {
                SelectionState2 state = (SelectionState2) captured;
                ScreenState3 state2 = (ScreenState3) object;
                return new SelectionHolder(state);
            }
            case 2: {
                DelegatingConsumer consumer = (DelegatingConsumer) captured;
                String text2 = (String) object;
                consumer.accept(new CountryTextEvent(text2));
                return Unit.INSTANCE;
            }
            case 3: {
                RotationAnimation animation = (RotationAnimation) captured;
                ((GraphicsLayerScope) object).setRotation(((FloatValueHolder) animation.state).floatValue());
                return Unit.INSTANCE;
            }
            case 4: {
                EventHandler2 handler = (EventHandler2) captured;
                DataStore store = (DataStore) object;
                handler.handle(new DataStoreEvent(store));
                return Unit.INSTANCE;
            }
            default: {
                Date date = (Date) captured;
                // When sessionAt gives null, the code falls through to the empty sequence below.
                TradingSession session = ((InstrumentItems.InstrumentFavorite) object).instrument.sessionAt(date);
                Sequence sequence;
                if (session != null) {
                    DateValue close = session.close;
                    DateValue open = session.open;
                    // If the session opens after date, both the open and close times are returned
                    // in order; otherwise only close is left. For a 09:00–17:00 session, a query
                    // at 08:00 yields both, and a query at 10:00 yields only 17:00.
                    if (open.toDate().compareTo(date) > 0) {
                        sequence = ArrayExtensionsKt.asSequence(new Date[]{open.toDate(), close.toDate()});
                    } else {
                        sequence = ArrayExtensionsKt.asSequence(new Date[]{close.toDate()});
                    }
                    if (sequence != null) {
                        return sequence;
                    }
                }
                sequence = EmptySequence.INSTANCE;
                return sequence;
            }
        }
    }
}
