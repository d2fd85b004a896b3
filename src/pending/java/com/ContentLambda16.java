/*
 * Stores the eight arguments of one DialogContent call plus its changed bits, so the same call can
 * be made again later with whatever composer is supplied. Every field is final and is only read by
 * invoke.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls DialogContent again with the values captured at construction. Arity 2 matches the composer
 * and changed arguments.
 */
public final class ContentLambda16 extends kotlin.jvm.internal.Lambda implements Function2 {
	public final Function0<Unit> content;
	public final androidx.compose.runtime.internal.ComposableLambda colors;
	public final androidx.compose.ui.Modifier modifier;
	public final Shape state;
	public final float elevation;
	public final DialogBorder border;
	public final DialogOptions params;
	public final androidx.compose.runtime.internal.ComposableLambda contentColors;
	/**
	 * These are the bit flags from the original call. invoke ORs in 1 and passes the result
	 * through updateChangedFlags, instead of using the changed argument it receives.
	 */
	public final int changed;


	public ContentLambda16(Function0<Unit> content, androidx.compose.runtime.internal.ComposableLambda colors, androidx.compose.ui.Modifier modifier, Shape state, float elevation, DialogBorder border, DialogOptions params, androidx.compose.runtime.internal.ComposableLambda contentColors, int changed) {
		super(2);
		this.content = content;
		this.colors = colors;
		this.modifier = modifier;
		this.state = state;
		this.elevation = elevation;
		this.border = border;
		this.params = params;
		this.contentColors = contentColors;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// The first argument must be a Composer, or this cast throws ClassCastException.
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
		((Number) changedArg).intValue();
		// The captured values are passed in constructor order, with the composer and the
		// recomputed flags appended last.
		BoxDefaults.DialogContent(
				this.content,
				this.colors,
				this.modifier,
				this.state,
				this.elevation,
				this.border,
				this.params,
				this.contentColors,
				composer,
				androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
		);
		return Unit.INSTANCE;
	}

}
