/*
 * Declares a Retrofit POST to v1/chat/completions, with caller-supplied Authorization and
 * Content-Type headers and the request as JSON body.
 */
package com

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ChatCompletionsService {
    @POST("v1/chat/completions")
    suspend fun createChatCompletion(
        @Header("Authorization") authHeader: String,
        @Header("Content-Type") contentTypeHeader: String,
        @Body request: AnalyzeChartRequest
    ): FetchResult<ChatCompletionResponse>
}
