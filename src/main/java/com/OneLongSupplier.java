/*
 * A LongSupplier that returns the constant 1 on every call.
 */
package com;

import java.util.function.LongSupplier;

public final class OneLongSupplier implements LongSupplier {
	@Override
	public final long getAsLong() {
		return 1L;
	}
}
