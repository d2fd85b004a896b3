/*
 * Captures every argument of a ContentComposer.compose call as a two-argument function taking a
 * Composer and an int, so the call can be repeated later with the same values. On invoke it
 * ignores the int, rebuilds the changed flags from the stored ones and calls compose again,
 * passing the stored bitmask unchanged.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker3 implements Function2 {
	public final String title;

	public final androidx.compose.ui.Modifier modifier;

	public final TextFieldColors textStyle;

	public final Function1 onValueChange;

	public final int minLines;

	public final boolean enabled;

	public final int maxLines;

	public final int variant;

	/**
	 * Changed flags from the original call; invoke sets bit 0 before reusing them.
	 */
	public final int changedFlags;

	/**
	 * Passed through to compose unchanged on every invoke.
	 */
	public final int bitmask;
	public ContentInvoker3(String title, androidx.compose.ui.Modifier modifier, TextFieldColors textStyle, Function1 onValueChange, int minLines, boolean enabled, int maxLines, int variant, int changedFlags, int bitmask) {
		this.title = title;
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.onValueChange = onValueChange;
		this.minLines = minLines;
		this.enabled = enabled;
		this.maxLines = maxLines;
		this.variant = variant;
		this.changedFlags = changedFlags;
		this.bitmask = bitmask;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
		((Integer) p1).intValue();
		// ORs in bit 0 before updateChangedFlags, so the replayed call never reuses the flags
		// exactly as first given.
		int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		ContentComposer.compose(title, modifier, textStyle, onValueChange, minLines, enabled, maxLines, variant, composer, i, bitmask);
		return Unit.INSTANCE;
	}
}
