/*
 * Declares access to applicant identifiers, a session UUID, network type, a device id and a
 * settings-dialog flag. The cached applicant id is synchronous, while the other applicant lookups
 * suspend.
 */
package com.ixrevan.sns.internal.features.data.repository.settings

import java.util.UUID

internal interface SettingsRepository {

    fun getCachedApplicantId(): String?

    suspend fun getApplicantId(): String

    suspend fun getApplicantActionId(): String

    fun setSessionId(id: UUID)

    fun getSessionId(): UUID?

    fun setNetworkType(type: String)

    fun getNetworkType(): String

    fun getDeviceId(): String

    fun isSettingsDialogDismissed(): Boolean

    fun dismissSettingsDialog()

}
