/*
 * Sends a filled-in campaign form to a campaign submission service. submitCampaignPost assembles
 * device and app metadata, the current page's data and the form's custom variables into one JSON
 * payload. It then posts that payload asynchronously and hands the mapped result to a collector,
 * along with this manager and the form. observeCampaignPost builds the matching patch request from
 * the stored token and id and returns the error-handling flow for the caller to collect.
 */
package com

import com.usabilla.sdk.ubform.AppInfo
import com.usabilla.sdk.ubform.Logger
import com.usabilla.sdk.ubform.sdk.form.model.FormModel

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class CampaignSubmissionManager(
    val appInfo: AppInfo,
    val submissionRepository: CampaignSubmissionRepository,
    val payloadBuilder: PayloadBuilder,
    val scope: TaskScope,
) {

    var submitted: Boolean = false
    /**
     * Read when each request is built, not when the manager is created. The post uses only
     * campaignId, while the patch uses both values.
     */
    var campaignToken: String = ""
    var campaignId: String = ""

    fun submitCampaignPost(model: FormModel) {

        // Metadata is taken from the AppInfo fields plus the default locale's language, so it
        // reflects the device at the moment of submission.
        val metadata = JSONObject().apply {
            put("app_version", appInfo.b)
            put("app_name", appInfo.a)
            put("battery", appInfo.g)
            put("device", appInfo.h)
            put("language", Locale.getDefault().language)
            put("network_connection", appInfo.i)
            put("orientation", appInfo.j)
            put("os_version", appInfo.e)
            put("screen", appInfo.m)
            put("sdk_version", appInfo.f)
            put("system", appInfo.l)
            // The time is formatted with ISO_OFFSET_DATE_TIME using the device's current UTC
            // offset, so the string ends with that offset.
            val currentTimeMillis = System.currentTimeMillis()
            val offset = OffsetDateTime.now().offset
            put(
                "timestamp",
                Instant.ofEpochMilli(currentTimeMillis).atOffset(offset).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            )
        }

        val appId = appInfo.c
        val formVersion = model.version.toInt()
        // Only the page at currentPageIndex goes into the payload, not the whole form.
        val data = payloadBuilder.build(listOf(model.pages[model.currentPageIndex]))
        val customVariables = model.customVariables
        val variables = HashMap<String, String>()
        // Custom variables whose string value is null are skipped, so the context holds only
        // non-null string entries.
        for (key in customVariables.keySet()) {
            val value = customVariables.getString(key) ?: continue
            variables[key] = value
        }
        val context = JSONObject(variables)

        // If building the payload throws JSONException, the error is logged and an empty
        // JSONObject is posted instead.
        val postCampaignPayload = try {

            JSONObject().apply {
                put("app_id", appId)
                put("form_version", formVersion)
                put("data", data)
                put("metadata", metadata)
                // The post always marks the submission as incomplete.
                put("complete", false)
                put("context", context)
            }

        } catch (e: JSONException) {
            Logger.logError("${e.message}Create campaign post payload exception ")
            null
        } ?: JSONObject()

        // The request runs in the task scope. This method returns before the post is sent, and any
        // error in the flow is logged at info level.
        scope.launch {
            val repository = submissionRepository
            val request = repository.service.postCampaign(campaignId, postCampaignPayload)
            CatchingFlow(
                FlowOps.mapResult(
                    FlowOps.execute(repository.client, request),
                    PostResponseMapper(repository),
                    PostErrorMapper(request)
                )
            ) { error ->
                Logger.logInfo(error.localizedMessage)
            }.collect(PostResultCollector(SubmissionDefaults.instance, this@CampaignSubmissionManager, model))
        }
    }

    companion object {
        /**
         * Builds the patch request for the stored token and id and wraps the mapped result so that
         * PatchErrorHandler receives failures. Unlike the post path, nothing is collected here.
         */
        @JvmStatic
        fun observeCampaignPost(
            manager: CampaignSubmissionManager,
            jsonObject: JSONObject
        ): CatchingFlow {
            val repository = manager.submissionRepository
            val request = repository.service.patchCampaign(
                manager.campaignToken,
                manager.campaignId,
                jsonObject
            )
            val flow = FlowOps.mapResult(
                FlowOps.execute(repository.client, request),
                PatchResponseMapper.instance,
                PatchErrorMapper(request, 0)
            )
            return CatchingFlow(flow, PatchErrorHandler(manager, null))
        }
    }
}
