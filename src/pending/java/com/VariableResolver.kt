/*
 * Resolves a form variable from an in-memory cache. On a miss it collects the settings flow once
 * to fill the cache, then falls back to the given variableValue.
 */
package com

import com.usabilla.sdk.ubform.sdk.form.model.VariableName

import kotlinx.coroutines.flow.firstOrNull

class VariableResolver(val settings: ContextRef, val keyPrefix: String) :
    VariableValueResolver {

    val cache = LinkedHashMap<VariableName, String>()

    val percentageKey = "percentage"

    val percentageLimit: Double = 99.0

    override suspend fun resolveVariable(
        variableName: VariableName,
        variableValue: Int?,
        context: Map<VariableName, Any?>
    ): Any? {
        // Only a cache miss triggers loading the settings.
        val encodedValue = cache[variableName] ?: run {
            // Loads the settings once so that the cache gets filled, errors are ignored.
            SettingsCatchFlow(
                SettingsOnEachFlow(settings.settingsFlow(), CacheVariablesAction(this, context, null)),
                IgnoreSettingsError(3, null)
            ).firstOrNull()
            cache[variableName] ?: return variableValue
        }
        // For example, "42" is returned as the Int 42, while "abc" is returned as the string
        // itself.
        return try {
            encodedValue.toInt()
        } catch (e: NumberFormatException) {
            encodedValue
        }
    }
}
