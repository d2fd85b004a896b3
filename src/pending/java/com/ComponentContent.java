/*
 * Captures every argument of one FieldComponent.render call so the call can be replayed later as a
 * composable taking (Composer, Integer). When invoked, it passes the captured values back in the
 * order render expects and supplies the current composer. The Integer argument is unboxed but its
 * value is discarded, and the recomposition flags come from the stored changedFlags instead.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentContent extends kotlin.jvm.internal.Lambda implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
	public final FieldComponent component;
	public final boolean enabled;
	public final LayoutCallback interactionSource;
	public final boolean selected;
	public final TextTransformation shape;
	public final StateHandler textStyle;
	public final boolean expanded;
	public final Dimensions elevation;
	public final Function2<androidx.compose.runtime.Composer, Integer, Unit> leadingIcon;
	public final Function2<androidx.compose.runtime.Composer, Integer, Unit> supportingText;
	public final String labelText;
	public final Function2<androidx.compose.runtime.Composer, Integer, Unit> placeholderText;
	public final Function2<androidx.compose.runtime.Composer, Integer, Unit> trailingIcon;
	public final androidx.compose.runtime.internal.ComposableLambda content;
	public final int changedFlags;
	/**
	 * Parameters after the component come in the same order render takes them, so function22 lands
	 * in trailingIcon and function24 in supportingText; keep that mapping when adding or moving
	 * parameters.
	 */
	public ComponentContent(FieldComponent fieldComponent, String str, Function2 function2, boolean z, boolean z2, TextTransformation textTransformation, StateHandler stateHandler, boolean z3, Function2 function22, Function2 function23, Function2 function24, LayoutCallback layoutCallback, Dimensions dimensions, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
		// Passes 2 as the lambda's arity, matching the two arguments of invoke.
		super(2);
		this.component = fieldComponent;
		this.labelText = str;
		this.leadingIcon = function2;
		this.enabled = z;
		this.selected = z2;
		this.shape = textTransformation;
		this.textStyle = stateHandler;
		this.expanded = z3;
		this.trailingIcon = function22;
		this.placeholderText = function23;
		this.supportingText = function24;
		this.interactionSource = layoutCallback;
		this.elevation = dimensions;
		this.content = composableLambda;
		this.changedFlags = i;
	}

	@Override
	public final Unit invoke(androidx.compose.runtime.Composer composer, Integer num) {
		// Unboxing throws if the flags argument is null; the value itself is not used.
		num.intValue();
		// Sets bit 0 on the stored flags so the nested call is forced to recompose; e.g. stored 6
		// becomes 7.
		this.component.render(this.labelText, this.leadingIcon, this.enabled, this.selected, this.shape, this.textStyle, this.expanded, this.trailingIcon, this.placeholderText, this.supportingText, this.interactionSource, this.elevation, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
		// Always returns Unit.INSTANCE, as the Function2 result type requires.
		return Unit.INSTANCE;
	}
}
