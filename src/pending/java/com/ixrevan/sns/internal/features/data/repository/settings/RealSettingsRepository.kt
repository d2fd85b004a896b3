/*
 * Serves settings from two sources: applicant ids come from the AppConfig provider, while session
 * id, network type, device id and the dialog flag live in SharedPreferences under the keys
 * declared below. Every write uses commit = true, so it is saved synchronously before the call
 * returns.
 */
package com.ixrevan.sns.internal.features.data.repository.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ixrevan.sns.internal.core.domain.ValueProvider
import com.ixrevan.sns.internal.features.data.model.common.AppConfig
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import java.util.UUID

private const val DEVICE_ID_KEY = "device_id"
private const val KEY_SESSION_ID = "key_session_id"
private const val KEY_NETWORK_TYPE = "key_network_type"
private const val DONT_SHOW_SETTINGS_DIALOG = "dont_show_settings_dialog"

internal class RealSettingsRepository(
    private val applicantProvider: ValueProvider<Applicant>,
    private val configProvider: ValueProvider<AppConfig>,
    private val preferences: SharedPreferences
) : SettingsRepository {

    override fun getCachedApplicantId(): String? {
        return configProvider.getCached()?.applicantId
    }

    override suspend fun getApplicantId(): String {
        // A missing config or applicant id yields an empty string rather than null.
        return configProvider.get()?.applicantId ?: ""
    }

    override suspend fun getApplicantActionId(): String {
        return configProvider.get()?.actionConfig?.actionId ?: ""
    }

    override fun setSessionId(id: UUID) {
        preferences.edit(commit = true) {
            putString(KEY_SESSION_ID, id.toString())
        }
    }

    override fun getSessionId(): UUID? {
        // An unset key reads as an empty string, which UUID.fromString rejects; runCatching turns
        // that and any malformed stored value into null.
        return runCatching { UUID.fromString(preferences.getString(KEY_SESSION_ID, "")) }.getOrNull()
    }

    override fun setNetworkType(type: String) {
        preferences.edit(commit = true) {
            putString(KEY_NETWORK_TYPE, type)
        }
    }

    override fun getNetworkType(): String {
        return preferences.getString(KEY_NETWORK_TYPE, "") ?: ""
    }

    override fun getDeviceId(): String {
        var id = preferences.getString(DEVICE_ID_KEY, null)
        // A missing or empty stored id is replaced by a random UUID, and the write runs on every
        // call, so the same id is returned after the first one.
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
        }
        preferences.edit(commit = true) { putString(DEVICE_ID_KEY, id) }
        return id
    }

    override fun isSettingsDialogDismissed(): Boolean {
        return preferences.getBoolean(DONT_SHOW_SETTINGS_DIALOG, false)
    }

    override fun dismissSettingsDialog() {
        preferences.edit(commit = true) { putBoolean(DONT_SHOW_SETTINGS_DIALOG, true) }
    }

}
