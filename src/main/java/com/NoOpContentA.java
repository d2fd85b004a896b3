/*
 * An empty composable body: it skips to the group end when the changed flags' low two bits equal 2
 * and the composer is skipping, and otherwise does nothing.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpContentA implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
	public static final NoOpContentA INSTANCE = new NoOpContentA();

	@Override
	public final Unit invoke(androidx.compose.runtime.Composer composer, Integer num) {
		// Example: flags 6 give 6 & 3 = 2, so getSkipping is checked; flags 1 give 1 and fall
		// through.
		if ((num.intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
