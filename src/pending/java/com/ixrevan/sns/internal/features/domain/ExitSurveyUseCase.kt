/*
 * Decides whether to offer an exit survey and builds the form listing its reasons. Survey options
 * are read once, lazily, from feature-flag JSON. Showing the survey also needs the app config and
 * the applicant from the dynamic repository: not a module flow, applicant not blocked, review
 * status Init. Any exception on that path yields false rather than an error.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.form.FormModel.Form
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.theme.parseOptions
import com.ixrevan.sns.internal.features.data.model.common.ReviewStatusType
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormItemResponse
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.ff.FeatureFlags
import org.json.JSONObject

internal class ExitSurveyUseCase(serviceLocator: ServiceLocator) {

    companion object;

    val dynamicRepository: DynamicRepository = serviceLocator.dynamicRepository()

    /**
     * Computed on first access and cached without synchronization; a disabled flag or any parse
     * error gives null.
     */
    private val options: List<String>? by lazy(LazyThreadSafetyMode.NONE) {
        FeatureFlags.getSurveyFeature().takeIf { it.isEnabled }?.runCatching {
            val surveyOptions = JSONObject(FeatureFlags.getSurveyConfig().json ?: "")
            val rawOptions = surveyOptions.optJSONArray("options")

            rawOptions?.parseOptions()
        }?.getOrNull()
    }

    suspend fun shouldShowExistSurvey(): Boolean {
        val opts = getOptions()
        // Null or empty options return before any repository call is made.
        return if (opts.isNullOrEmpty()) {
            // no survey options, nothing to show
            return false
        }
        else try {
            val appConfig = dynamicRepository.getAppConfig()
            val applicant = dynamicRepository.getApplicant()

            val isModuleFlow = appConfig.getFlowType() == FlowType.Module
            val isBlocked = applicant.isBlocked()
            val checkReviewStatus = applicant.getReviewStatus() == ReviewStatusType.Init

            // All three conditions must hold; for example, a blocked applicant in Init status
            // still gets false.
            !isModuleFlow && !isBlocked && checkReviewStatus
        } catch (e: Exception) {
            false
        }
    }

    fun getOptions(): List<String>? = options

    fun getOptionsOrEmpty(): List<String> = getOptions() ?: emptyList()

    fun buildReasonsForm(title: String?, options: List<Pair<String, String>>): Form {
        return Form(
            0,
            title,
            null,
            options.map {
                // Each pair becomes an option item with the first value as id and the second as
                // value, all under the same key.
                FormItem.Option(
                    FormItemResponse(
                        id = it.first,
                        value = it.second
                    ),
                    "reasons",
                    null
                )
            }
        )
    }

}
