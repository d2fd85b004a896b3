/*
 * Behaves like NoOpContentA: an empty composable body that only skips to the group end when the
 * flags' low two bits are 2 and the composer is skipping.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpContentB implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
	public static final NoOpContentB INSTANCE = new NoOpContentB();

	@Override
	public final Unit invoke(androidx.compose.runtime.Composer composer, Integer num) {
		if ((num.intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
