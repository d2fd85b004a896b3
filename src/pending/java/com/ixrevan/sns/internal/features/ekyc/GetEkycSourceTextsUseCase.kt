/*
 * Resolves an eKYC source's name or instructions text, preferring a non-empty localized string and
 * falling back to the app config text under the same source key. Both public methods load strings
 * and app config first and return null if either has no data.
 */
package com.ixrevan.sns.internal.features.ekyc

import com.ixrevan.sns.internal.core.common.StringListUtils
import com.ixrevan.sns.internal.features.data.model.common.AppConfig
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class GetEkycSourceTextsUseCase(
    private val dataRepository: DynamicRepository,
) {

    suspend fun getSourceInstructions(sourceId: String): String? {
        val strings = dataRepository.getStrings().data ?: return null
        val appConfig = dataRepository.getAppConfig().data ?: return null
        return resolveText(strings, INSTRUCTIONS_KEY, sourceId, appConfig)
    }

    suspend fun getSourceName(sourceId: String): String? {
        val strings = dataRepository.getStrings().data ?: return null
        val appConfig = dataRepository.getAppConfig().data ?: return null
        return resolveText(strings, NAME_KEY, sourceId, appConfig)
    }

    /**
     * Search text in localized strings
     * sns_ekyc_source_{textKey}::{sourceKey}
     *
     * If not found return text from config
     */
    private fun resolveText(
        strings: DynamicRepository.StringsModel,
        textKey: String?,
        sourceId: String?,
        appConfig: AppConfig?,
    ): String? {
        if (textKey == null || sourceId == null) {
            return null
        }

        // Splits the dotted source id into its parts and passes them to StringListUtils.toKey; the
        // resulting key is used for both the localized lookup and the config lookup.
        val sourceKey = StringListUtils.toKey(sourceId.split('.'))
        val crowdinTextKey = String.format(SOURCE_CROWDIN_PREFIX, textKey, sourceKey)
        // An empty localized string counts as missing, so it falls through to the config text.
        var text = strings.getString(crowdinTextKey)
            ?.takeIf { it.isNotEmpty() }

        if (text != null) {
            return text
        }

        // Null when the source, its texts map or the entry for textKey is absent.
        text = appConfig?.sources?.get(sourceKey)?.texts?.get(textKey)
        return text
    }

    private companion object {
        val SOURCE_CROWDIN_PREFIX = "sns_ekyc_source_%s::%s"
        val NAME_KEY = "name"
        val INSTRUCTIONS_KEY = "instructions"
    }

}
