package com;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsTitleHolder {

	@NotNull
	public static final ComposableLambda appSettingsTitleContent = new ComposableLambda(false, 1512887390, AppSettingsTitleComposable.INSTANCE);
}
