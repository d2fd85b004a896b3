/*
 * Three-argument composable body that draws a filled box for a DividerStyle. The box uses the
 * style's color with Shapes.DEFAULT and the sizes in DividerDimens, or aVar.E() is called when
 * aVar.p returns false.
 */
package com;

import kotlin.Unit;

public final class ContentLambda implements ComposableContentFunction {
    public static final ContentLambda INSTANCE = new ContentLambda();

    public ContentLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DividerStyle header = (DividerStyle) obj;
        androidx.compose.runtime.a aVar = (androidx.compose.runtime.a) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 1 and 2 are clear, the flags gain 4 or 2 depending on aVar.L(header). For
        // example, flags 0 become 4, and (4 & 19) != 18 passes true to aVar.p. Flags 18 stay 18
        // and pass false.
        if ((intValue & 6) == 0) {
            intValue |= aVar.L(header) ? 4 : 2;
        }
        if (aVar.p(intValue & 1, (intValue & 19) != 18)) {
            Boxes.render(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.h.c(androidx.compose.foundation.layout.f.h(androidx.compose.ui.d.a.a, 0.0f, DividerDimens.verticalPadding, 1).l(androidx.compose.foundation.layout.h.a_4), DividerDimens.thickness), header.color, Shapes.DEFAULT), aVar, 0);
        } else {
            aVar.E();
        }
        return Unit.INSTANCE;
    }
}
