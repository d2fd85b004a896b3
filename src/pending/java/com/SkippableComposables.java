package com;

import org.jetbrains.annotations.NotNull;

public final class SkippableComposables {
	/**
	 * Shared ComposableLambda over SkippableComposable.INSTANCE, built once when the class loads.
	 */
	@NotNull
	public static final ComposableLambda contentLambda = new ComposableLambda(false, 210148896, SkippableComposable.INSTANCE);
}
