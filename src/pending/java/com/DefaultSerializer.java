/*
 * A stateless SerializerSpec exposed as a single shared instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultSerializer implements SerializerSpec {
	@NotNull
	public static final DefaultSerializer instance = new DefaultSerializer();
}
