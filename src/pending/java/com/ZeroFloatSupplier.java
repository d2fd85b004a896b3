/*
 * Supplies the constant 0.0 as a boxed Float on every call, through one shared instance.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ZeroFloatSupplier extends kotlin.jvm.internal.Lambda implements Function0<Float> {
	public static final ZeroFloatSupplier INSTANCE = new ZeroFloatSupplier(0);

	@Override
	public final Float invoke() {
		return 0.0F;
	}

	public ZeroFloatSupplier(int arity) {
		super(arity);
	}
}
