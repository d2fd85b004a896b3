/*
 * Exposes one shared composable lambda, under a fixed key and untracked, that runs
 * AppSettingsTitleComposable to draw the settings title.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsTitleHolder {

	@NotNull
	public static final androidx.compose.runtime.internal.ComposableLambda appSettingsTitleContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1512887390, false, AppSettingsTitleComposable.INSTANCE);
}
