/*
 * Produces a one-based text label from a zero-based index each time it is invoked.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class LagTrackingLabel implements Function0<String> {
	public final int index;

	public LagTrackingLabel(int index) {
		this.index = index;
	}

	@Override
	public final String invoke() {
		// Index 0 gives label number 1.
		return "= quoteLagTracking" + (this.index + 1) + " =";
	}
}
