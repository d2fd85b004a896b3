package com;

import org.jetbrains.annotations.NotNull;

public final class TradingHoursComposables {
	/**
	 * Shared lambdas for the two disclaimer texts, created once when the class loads.
	 */
	@NotNull
	public static final ComposableLambda localTimeDisclaimer = new ComposableLambda(false, -1796863900, LocalTimeDisclaimer.INSTANCE);
	@NotNull
	public static final ComposableLambda tradingHoursDisclaimer = new ComposableLambda(false, -1166235987, TradingHoursDisclaimer.INSTANCE);
}
