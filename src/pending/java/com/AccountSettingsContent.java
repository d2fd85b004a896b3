/*
 * A composable lambda that renders a CopyableRow from the stored title, subtitle and EventHandler2
 * state.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountSettingsContent implements Function2<androidx.compose.runtime.a, Integer, Unit> {
	public final String subtitle;
	public final EventHandler2 state;
	public final String title;

	public AccountSettingsContent(String str, String str2, EventHandler2 eventHandler, int i) {
		this.title = str;
		this.subtitle = str2;
		this.state = eventHandler;
	}

	@Override
	public final Unit invoke(androidx.compose.runtime.a composer, Integer num) {
		// getClass() throws NullPointerException if the flags argument is null. The flags value is
		// otherwise ignored, and ComposeUtils.updateChangedFlags(1) is passed in its place.
		num.getClass();
		com.dorledor.accountSettings.main.AccountSettingsContent2.CopyableRow(this.title, this.subtitle, this.state, composer, ComposeUtils.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
