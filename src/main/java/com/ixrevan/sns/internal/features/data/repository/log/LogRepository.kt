/*
 * Declares sending one log entry of a given type and parameters, suspending until the server's
 * common response arrives.
 */
package com.ixrevan.sns.internal.features.data.repository.log

import com.ixrevan.sns.internal.features.data.model.common.LogParams
import com.ixrevan.sns.internal.features.data.model.common.LogType
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse

internal interface LogRepository {

    suspend fun sendLog(type: LogType, params: LogParams): RemoteCommonResponse

}
