/*
 * Composable content that shows a spacer built from size 16. When the flags masked with 17 equal
 * 16 and composer.j() returns true, it calls composer.E() instead.
 */
package com;

import kotlin.Unit;

public final class PaddedContentLarge implements ComposableContent2 {
	public static final PaddedContentLarge INSTANCE = new PaddedContentLarge();

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		LayoutScope layoutScope = (LayoutScope) obj;
		androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
		// Example: flags 16 give 16 & 17 = 16 and reach the j() check; flags 17 give 17 and always
		// draw.
		if ((((Number) obj3).intValue() & 17) == 16 && composer.j()) {
			composer.E();
		} else {
			SpacerComposable.show(composer, androidx.compose.foundation.layout.h.c(androidx.compose.ui.d.a.a, 16));
		}
		return Unit.INSTANCE;
	}
}
