/*
 * Exposes one shared ComposableLambda wrapping the empty SkippableComposable body under a fixed
 * key, with tracking off.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SkippableComposables {
	@NotNull
	public static final androidx.compose.runtime.internal.ComposableLambda contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(210148896, false, SkippableComposable.INSTANCE);
}
