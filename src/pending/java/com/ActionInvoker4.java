/*
 * Wraps a deferred call: it captures a host, a callback, options and a layout direction, and when
 * invoked hands the last three to the host's update method.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker4 extends kotlin.jvm.internal.Lambda implements Function0<Unit> {
	public final DialogHost receiver;
	public final Function0<Unit> callback;
	public final DialogOptions params;
	public final LayoutDirection data;


	public ActionInvoker4(DialogHost receiver, Function0<Unit> callback, DialogOptions params, LayoutDirection data) {
		// Arity zero matches the no-argument invoke.
		super(0);
		this.receiver = receiver;
		this.callback = callback;
		this.params = params;
		this.data = data;
	}

	@Override
	public final Unit invoke() {
		this.receiver.update(this.callback, this.params, this.data);
		return Unit.INSTANCE;
	}
}
