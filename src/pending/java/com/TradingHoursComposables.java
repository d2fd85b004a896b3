/*
 * Holds two shared ComposableLambda instances with fixed keys and tracking off. One wraps
 * LocalTimeDisclaimer and the other TradingHoursDisclaimer, so both disclaimer bodies can be
 * reused as composable content.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TradingHoursComposables {
	@NotNull
	public static final androidx.compose.runtime.internal.ComposableLambda localTimeDisclaimer = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1796863900, false, LocalTimeDisclaimer.INSTANCE);
	@NotNull
	public static final androidx.compose.runtime.internal.ComposableLambda tradingHoursDisclaimer = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1166235987, false, TradingHoursDisclaimer.INSTANCE);
}
