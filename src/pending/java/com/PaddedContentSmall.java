/*
 * Composable content that shows a spacer built from size 10. When the flags masked with 17 equal
 * 16 and composer.j() returns true, it calls composer.E() instead.
 */
package com;

import kotlin.Unit;

public final class PaddedContentSmall implements ComposableContent2 {
	public static final PaddedContentSmall INSTANCE = new PaddedContentSmall();

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		LayoutScope layoutScope = (LayoutScope) obj;
		androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
		if ((((Number) obj3).intValue() & 17) == 16 && composer.j()) {
			composer.E();
		} else {
			// The int 10 widens to the float 10.0 passed as the size, where PaddedContentLarge
			// passes 16.
			float size = 10;
			SpacerComposable.show(composer, androidx.compose.foundation.layout.h.c(androidx.compose.ui.d.a.a, size));
		}
		return Unit.INSTANCE;
	}
}
