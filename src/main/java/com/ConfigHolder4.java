/*
 * Wraps a single AccountCreationFeature in a final public field set once.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder4 {
	public final AccountCreationFeature config;

	public ConfigHolder4(@NotNull AccountCreationFeature config) {
		this.config = config;
	}
}
