/*
 * Stores the arguments of one AccountSettingsView.AccountSettingsScreen call and replays them as a
 * composable, adding the current composer. The text, label and enabled values are forwarded
 * exactly as captured.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
	public final String text;
	public final String label;
	public final boolean enabled;
	public final int changedFlags;
	public final int mask;

	public TextFieldContent(String str, String str2, boolean z, int i, int i2) {
		this.text = str;
		this.label = str2;
		this.enabled = z;
		this.changedFlags = i;
		this.mask = i2;
	}

	@Override
	public final Unit invoke(androidx.compose.runtime.Composer composer, Integer num) {
		// Only checks that the flags argument is not null, throwing if it is; its value is not
		// used.
		num.getClass();
		// The stored flags get bit 0 set as well, and the mask is passed on unchanged.
		AccountSettingsView.AccountSettingsScreen(this.text, this.label, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.mask);
		return Unit.INSTANCE;
	}
}
