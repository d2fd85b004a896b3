/*
 * Builds a new ConfigController from four values fixed at construction each time provideConfig is
 * called, and compares factories by those same values.
 */
package com

import android.content.Context

public class ConfigControllerFactory(
	val context: Context,
	val preferences: TimeRequest,
	val delayMillis: Long,
	val store: ConfigStore
) : ConfigProvider2 {
	/**
	 * Each call returns a fresh controller, and nothing is cached between calls.
	 */
	override fun provideConfig(): ConfigController {
		val currentStore = store
		val delay = delayMillis
		val prefs = preferences
		val ctx = context
		return ConfigController(ctx, prefs, delay, currentStore)
	}

	/**
	 * Equal only when the runtime classes match and all four fields are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as ConfigControllerFactory
		if (context != other.context) return false
		if (preferences != other.preferences) return false
		if (delayMillis != other.delayMillis) return false
		if (store != other.store) return false
		return true
	}

	/**
	 * Mixes the same four fields with multiplier 31, so equal factories hash alike.
	 */
	override fun hashCode(): Int {
		var result = context.hashCode()
		result = 31 * result + preferences.hashCode()
		result = 31 * result + delayMillis.hashCode()
		return 31 * result + store.hashCode()
	}
}
