/*
 * Forwards each log through LogApi. The type's value becomes the URL path segment, and
 * LogParamsMapper flattens the params into the string map body. Errors from the call propagate to
 * the caller.
 */
package com.ixrevan.sns.internal.features.data.repository.log

import com.ixrevan.sns.internal.features.data.model.common.LogParams
import com.ixrevan.sns.internal.features.data.model.common.LogType
import com.ixrevan.sns.internal.features.data.model.common.LogParamsMapper
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse

internal class LogRepositoryImpl(private val remote: LogApi) : LogRepository {

    override suspend fun sendLog(type: LogType, params: LogParams): RemoteCommonResponse{
        return remote.postLog(
            type = type.value,
            data = LogParamsMapper.map(params)
        )
    }

}
