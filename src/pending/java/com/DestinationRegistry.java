/*
 * Keeps a map from destination classes to the factories that create them, taken from the given
 * destination map.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DestinationRegistry {
	@NotNull
	public final Map<Class<? extends BaseDestination>, DestinationFactory> destinations;

	public DestinationRegistry(@NotNull DestinationMap destinations) {
		this.destinations = destinations;
	}

}
