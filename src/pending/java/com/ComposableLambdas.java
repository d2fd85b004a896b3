/*
 * Creates ComposableLambda wrappers when the class loads. Two are kept in public fields; two more,
 * around NoOpContentA and NoOpContentB, are built and not stored.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas {

	@NotNull
	public static final ComposableLambda paddedContentSmall = new ComposableLambda(false, 222920162, PaddedContentLarge.INSTANCE);

	@NotNull
	public static final ComposableLambda paddedContentLarge = new ComposableLambda(false, 1504111065, PaddedContentSmall.INSTANCE);
	static {
		new ComposableLambda(false, -1174308964, NoOpContentA.INSTANCE);
		new ComposableLambda(false, -809496035, NoOpContentB.INSTANCE);
	}
}
