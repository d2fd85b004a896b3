/*
 * One Function1 class covers several one-argument callbacks: kind selects the branch, and both
 * target and the argument are cast as that branch needs, so all three must agree. Some branches
 * wrap the argument and forward it to a handler, then return Unit. Others return a packed
 * position, a Boolean or a callback object.
 */
package com;

import com.blinkit.droiddex.constants.PerformanceLevel;
import com.pellaza.documents.ui.PickDocumentDestination$CancelImagePickerCallback;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction12 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction12(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object args) {
        switch (this.kind) {
            // Wraps the string argument in a StringKey for the handler.
            case 0: {
                ((ActionHandler) this.target).handle(new StringKey((String) args));
                return Unit.INSTANCE;
            }
            case 1: {
                // Packs the int from LongCaster.roundToInt into the low 32 bits with a zero high
                // half; the mask keeps a negative int from filling the top bits, so -1 becomes
                // 4294967295 rather than -1L.
                long value = ((long) 0 << 32) | (LongCaster.roundToInt(((OffsetProvider) this.target).getOffset()) & 4294967295L);
                return new LongBox(value);
            }
            case 2: {
                String str = (String) this.target;
                PerformanceLevel performanceLevel = (PerformanceLevel) args;
                // Logs the level through a deferred action, then passes the target string and the
                // level's text to io.sentry.Sentry.i.
                Logger3.log("DroidDex", null, new DeferredAction8(3, performanceLevel, str), 2);
                io.sentry.Sentry.i(str, performanceLevel.toString());
                return Unit.INSTANCE;
            }
            case 3: {
                ((EventHandler2) this.target).dispatch(new ChartEventAction((ChartEvent) args));
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) this.target;
                // Right-to-left with a nonzero h() mirrors the x offset; every other case places
                // at a zero offset.
                if (((androidx.compose.ui.layout.Placeable.PlacementScope) args).e() != LayoutDirection.Ltr && ((androidx.compose.ui.layout.Placeable.PlacementScope) args).h() != 0) {
                    // Mirrored x: with h() at 300 and a width of 100, the placeable starts at 200.
                    int h = ((androidx.compose.ui.layout.Placeable.PlacementScope) args).h() - placeable.getWidth();
                    int y = (int) 0L;
                    androidx.compose.ui.layout.Placeable.PlacementScope.b((androidx.compose.ui.layout.Placeable.PlacementScope) args, placeable);
                    // x goes in the high 32 bits and y, which is zero, in the low 32 bits of the
                    // packed offset.
                    vVarPlace(placeable, (((long) y) & 4294967295L) | (((long) (h - y)) << 32));
                } else {
                    androidx.compose.ui.layout.Placeable.PlacementScope.b((androidx.compose.ui.layout.Placeable.PlacementScope) args, placeable);
                    placeable.q0(LongBox.add(0, placeable.e), 0.0f, null);
                }
                return Unit.INSTANCE;
            }
            // Wraps the DataStore argument in an action for the consumer.
            case 5: {
                ((Function1Consumer) this.target).accept(new DataStoreAction((DataStore) args));
                return Unit.INSTANCE;
            }
            case 6: {
                // Membership test on the captured collection.
                return Boolean.valueOf(((Collection) this.target).contains(args));
            }
            case 7: {
                androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) this.target;
                // Clears the held state before returning a cancel callback that keeps the same
                // holder.
                mutableStateHolder.setValue(null);
                return new PickDocumentDestination$CancelImagePickerCallback(mutableStateHolder);
            }
            default: {
                // Any other kind returns a disposer bound to the effect owner.
                EffectOwner effectOwner = (EffectOwner) this.target;
                return new EffectOwnerDisposer(effectOwner);
            }
        }
    }

    /**
     * Shared placement step for the mirrored branch; position is the packed x and y offset built
     * by the caller.
     */
    private static void vVarPlace(androidx.compose.ui.layout.Placeable placeable, long position) {
        placeable.q0(LongBox.add(position, placeable.e), 0.0f, null);
    }
}
