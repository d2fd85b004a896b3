/*
 * Dispatches a single-argument call on kind: it casts the two stored slots and the argument to
 * that kind's types, acts, and returns Unit. Kind 0 stores paragraph info in a state cell and
 * forwards it. Kind 1 sends a bitmap paired with a string as an event. Kind 2 lays out one list
 * item per event. Kind 3 turns a measured width into dp state. Kind 4 reports a formatted
 * take-profit or stop-loss value. Any other kind adds or removes a registry entry.
 */
package com;

import android.graphics.Bitmap;
import android.os.Parcelable;

import com.dorledor.app.ui.Fbs2MainDestination;
import com.dorledor.feature.economicCalendar.eventList.FilterItemContent;
import com.dorledor.feature.economicCalendar.eventList.FilterLabelProvider;
import com.dorledor.feature.economicCalendar.eventList.ItemKeyProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback selected by kind; the argument type differs per kind.
 */
public final class MultiActionCallback implements Function1 {
    /**
     * Any value outside 0 to 4 runs the registry branch. The slots and the argument must match
     * that branch's casts, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the same ParagraphInfo to both the state cell and the callback, so
                // the two see identical data.
                ParagraphState paragraphState = (ParagraphState) this.first;
                Function1 function1 = (Function1) this.second;
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                // Either target may be null; each is updated independently.
                if (paragraphState != null) {
                    ((StateCell) paragraphState.current).setValue(paragraphInfo);
                }
                if (function1 != null) {
                    function1.invoke(paragraphInfo);
                }
                return Unit.INSTANCE;
            case 1:
                ((EventHandler) this.first).send(new NamedBitmap((Bitmap) obj, (String) this.second));
                return Unit.INSTANCE;
            case 2:
                ComposeOwner composeOwner = (ComposeOwner) this.first;
                EventHandler eventHandler = (EventHandler) this.second;
                ComposerScope composerScope = (ComposerScope) obj;
                Provider<ComposeOwner.EventItem> events = composeOwner.getEvents();
                // The item count is the event count. The label provider, the key provider and the
                // composable content all read the same events provider, and the content also gets
                // the handler.
                composerScope.items(events.size(), new FilterLabelProvider(new IndexKeyFactory(1), events), new ItemKeyProvider(events), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, new FilterItemContent(events, eventHandler)));
                return Unit.INSTANCE;
            case 3:
                DensityScope densityScope = (DensityScope) this.first;
                androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) this.second;
                // The mask keeps the low 32 bits of the packed size; for example
                // 0x0000000A00000014 gives 20 px.
                float dp = densityScope.intPxToDp((int) (((LayoutBounds) obj).getPackedSize() & 4294967295L));
                Parcelable.Creator<Fbs2MainDestination> creator = Fbs2MainDestination.CREATOR;
                // The dp value is wrapped before it is written, so readers of this state get a
                // ColorUtils2 and not a raw float.
                mutableStateHolder.setValue(new ColorUtils2(dp));
                return Unit.INSTANCE;
            case 4:
                PositionState.Model model = (PositionState.Model) this.first;
                FunctionCallback functionCallback = (FunctionCallback) this.second;
                float floatValue = ((Float) obj).floatValue();
                // The value type is read before formatting because it decides the decimal count
                // and is also passed on with the result.
                TpSlValueType tpSlValueType = model.tpSlState.config.valueType;
                // Pips values are formatted with no decimals; other types use the instrument
                // precision.
                int i2 = tpSlValueType == TpSlValueType.PIPS ? 0 : (int) model.instrument.precision;
                // The formatted text goes into a copy of the current price field value. For an
                // instrument with precision 3 in a price mode, the text has 3 decimals; in pips it
                // has none.
                functionCallback.onChange(new TpSlInputValue(DataStore.copy(model.priceField.value, NumberFormatter.format(floatValue, i2), 0L, 6), tpSlValueType, true, 8));
                return Unit.INSTANCE;
            default:
                EntryRegistry registry = (EntryRegistry) this.first;
                RegistryKey key = (RegistryKey) this.second;
                ValueHolder7 valueHolder7 = (ValueHolder7) obj;
                // Adds or removes under the registry lock so concurrent updates to the same key
                // stay consistent.
                synchronized (registry.lock) {
                    // A disabled holder removes the key; an enabled one replaces any existing
                    // entry.
                    if (valueHolder7.isEnabled()) {
                        ValueHolder7 previous = registry.entries.put(key, valueHolder7);
                    } else {
                        ValueHolder7 removed = registry.entries.remove(key);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
