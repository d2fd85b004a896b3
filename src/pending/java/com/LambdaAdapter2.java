/*
 * One Function1 class serves nine unrelated callbacks, chosen by kind, and each branch casts
 * target and the argument to the types it needs. Most branches push the argument into state or a
 * handler held by target and return Unit; kinds 0 and 6 return a computed value instead. A kind
 * paired with the wrong target type fails with a ClassCastException at the first cast.
 */
package com;

import androidx.compose.animation.Animatable;
import com.google.zxing.pdf417.decoder.BoundingBox;
import androidx.core.graphics.ColorUtils;
import androidx.compose.runtime.FloatState;
import androidx.compose.ui.text.TextLayoutInput;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaAdapter2 implements Function1 {
    public final int kind;
    public final Object target;

    public LambdaAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Renders one element for a collection's string form, printing a placeholder when
                // the element is the collection itself so that a self-containing collection does
                // not recurse forever.
                return p0 == (BaseCollection) this.target ? "(this Collection)" : String.valueOf(p0);
            case 1:
                boolean booleanValue = (Boolean) p0;
                ((EventHandler2) this.target).handle(new BooleanValue(booleanValue));
                return unit;
            case 2:
                String text = (String) p0;
                // Texts longer than 16 characters are dropped without notifying the handler; a
                // text of exactly 16 characters still passes.
                if (text.length() <= 16) {
                    ((ActionHandler) this.target).handle(new TextValue(text));
                }
                return unit;
            case 3:
                ((FloatState) ((FloatHolder) this.target).state).setFloat(((Number) ((Animatable) p0).getValue()).floatValue());
                return unit;
            case 4:
                androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) this.target;
                androidx.compose.foundation.text.modifiers.b.a aVar = (androidx.compose.foundation.text.modifiers.b.a) p0;
                // Stores aVar.b when aVar.c is true, and aVar.a otherwise.
                mutableStateHolder.setValue(aVar.c ? aVar.b : aVar.a);
                return unit;
            case 5:
                // Draws with the packed value of the colour held by target; every other argument
                // is fixed.
                DrawScope2.drawLineWithDefaults((DrawScope2) p0, ((ColorUtils) ((ColorHolder) this.target).color).packedValue, 0.0f, 0L, null, 0, 126);
                return unit;
            case 6:
                return ((MapperHolder) this.target).mapper.map(((NsValue) p0).value);
            case 7:
                TextLayoutHost textLayoutHost = (TextLayoutHost) this.target;
                TextLayoutInput textLayoutInput = (TextLayoutInput) p0;
                TextLayoutState textLayoutState = textLayoutHost.state;
                textLayoutState.input = textLayoutInput;
                // The bounding box is recomputed only when an update was flagged, and a refresh is
                // forced only if the new box exists and differs from the last one; either way, the
                // flag is cleared afterwards.
                if (textLayoutState.needsUpdate) {
                    BoundingBox boxNew = textLayoutState.computeBox();
                    if (boxNew != null && !textLayoutState.isSameBox(boxNew, textLayoutState.lastBox)) {
                        textLayoutState.shouldRefresh = true;
                        textLayoutState.refresh();
                    }
                }
                textLayoutState.needsUpdate = false;
                return unit;
            default:
                ((EventFeedbackState) this.target).onEvent((int) (((UnsignedInt) p0).value & 4294967295L));
                return unit;
        }
    }
}
