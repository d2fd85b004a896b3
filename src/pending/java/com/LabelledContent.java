/*
 * Compose content callback for one labelled item: it reads the label, rejects a blank one, and
 * passes the scope, content and click handler to LabelledItems.labelledItem, skipping the work
 * when the flags allow it.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class LabelledContent implements kotlin.jvm.functions.Function3 {
    public final Function2<androidx.compose.runtime.Composer, Integer, String> $label;
    public final kotlin.jvm.functions.Function3<PackedColor, androidx.compose.runtime.Composer, Integer, Unit> $content;
    public final Function0<Unit> $onClick;

    public LabelledContent(Function2 function2, kotlin.jvm.functions.Function3 composableContent2, Function0 function0) {
        this.$label = function2;
        this.$content = composableContent2;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If the caller left bits 1 and 2 clear, the Composer is asked whether scope changed: 4
        // means changed, 2 means the same.
        if ((intValue & 6) == 0) {
            intValue |= aVar.changed(scope) ? 4 : 2;
        }
        // Skipping is possible only when the masked flags equal 18, that is, an unchanged scope
        // (2) plus bit 16 with force bit 0 clear. For example, flags 0 with an unchanged scope
        // give 2, so the body runs.
        if (aVar.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            String label = this.$label.invoke(aVar, 0);
            if (StringsKt.isBlank(label)) {
                Preconditions.throwIllegalArgument("Label must not be blank");
            }
            androidx.compose.ui.Modifier.Companion contentModifier = androidx.compose.ui.Modifier.Companion;
            // The shift by 6 and the mask 896 move the scope's bits 1–3 to bits 7–9, so 4 becomes
            // 256.
            LabelledItems.labelledItem(label, scope, contentModifier, this.$content, this.$onClick, aVar, (intValue << 6) & 896);
        } else {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
