/*
 * One-argument callback whose work is picked by a type code fixed at construction. The target
 * field holds the object captured for that branch, and invoke casts both target and argument to
 * the types that branch expects, so each construction must pair a code with a matching target.
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ActionCallback3 implements Function1 {
    /**
     * Codes 0 to 3 pick explicit branches; any other value falls to the default branch.
     */
    public final int type;
    public final Object target;

    public ActionCallback3(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int status = this.type;
        Object obj2 = this.target;
        switch (status) {
            case 0:
                ((ActionDispatcher) obj2).dispatch(new BooleanAction(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj2;
                Country country = (Country) obj;
                // Pairs the int from StringsKt.F over the country's localized text and the
                // captured string with the country itself.
                return new Pair(Integer.valueOf(StringsKt.F(country.localized, str, 0, true, 2)), country);
            case 2:
                StateHolder stateHolder = (StateHolder) obj2;
                DrawScope2.drawLineWithDefaults((DrawScope2) obj, ((DrawStyleSpec) stateHolder.value).brush, 0.0f, 0L, null, 0, 126);
                return Unit.INSTANCE;
            case 3:
                LazyItemsCache.Slot slot = (LazyItemsCache.Slot) obj2;
                return new SlotNode(slot);
            default:
                ((EventFeedbackState) obj2).updateHeight((int) (((LayoutBounds) obj).packedValue() & 4294967295L));
                return Unit.INSTANCE;
        }
    }
}
