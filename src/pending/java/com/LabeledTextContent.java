/*
 * Composable slot content that draws the placeholder text in the given color and text style while
 * the value is empty, then invokes the passed inner content. Its three arguments are the inner
 * content, the Composer and an integer of changed flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTextContent implements kotlin.jvm.functions.Function3 {
    public final String value;
    public final String placeholder;
    public final long color;
    public final PositionRepository textStyle;

    public LabeledTextContent(String str, String str2, long j, PositionRepository positionRepository) {
        this.value = str;
        this.placeholder = str2;
        this.color = j;
        this.textStyle = positionRepository;
    }

    @Override // com.ComposableContent2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 function2 = (Function2) obj;
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If the low two flag bits are unset, the inner content's change state is filled in: 4 if
        // the lambda instance changed, 2 if not, e.g. flags 0 with an unchanged lambda give 2.
        int i = (intValue & 6) == 0 ? intValue | (aVar.changedInstance(function2) ? 4 : 2) : intValue;
        // The body runs unless the flags masked with 19 equal 18 and the composer allows skipping;
        // in that case the whole group is skipped.
        if ((i & 19) != 18 || !aVar.getSkipping()) {
            aVar.startReplaceGroup(-2057690493);
            // The placeholder is shown only while the value is empty.
            if (this.value.length() == 0) {
                TextComponents.text(this.placeholder, null, this.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, this.textStyle, aVar, 0, 0, 65530);
            }
            aVar.endReplaceGroup();
            // The inner content always runs when the body does, and receives the flags masked with
            // 14.
            function2.invoke(aVar, Integer.valueOf(i & 14));
        } else {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
