/*
 * Calls trigger on the bound receiver as a no-argument function returning Unit; the receiver given
 * at construction must be an ObservedLifecycle, or invoke throws on the cast.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReceiverCallAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0<Object> {
	@Override
	public final Object invoke() {
		((ObservedLifecycle) this.receiver).trigger();
		return Unit.INSTANCE;
	}
	public ReceiverCallAction(int i, Object obj, Class cls, String str, String str2, int i2) {
		super(i, obj, cls, str, str2, i2);
	}
}
