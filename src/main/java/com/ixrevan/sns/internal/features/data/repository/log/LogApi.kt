package com.ixrevan.sns.internal.features.data.repository.log

import retrofit2.http.Path as B72
import retrofit2.http.Body as HC
import retrofit2.http.POST as q42
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse

internal interface LogApi {

    /**
     * The type argument fills the {type} placeholder in the path.
     */
    @q42("resources/serviceLogger/{type}")
    suspend fun postLog(
        @B72("type") type: String,
        @HC data: Map<String, String>
    ) : RemoteCommonResponse

}
