/*
 * Declares a suspend POST to chat.postMessage that takes caller-supplied Authorization and
 * Content-Type headers and returns a FetchResult wrapping a possibly null response.
 */
package com

interface ChatApi {
    @HttpPost("api/chat.postMessage")
    suspend fun postMessage(
        @HttpHeader("Authorization") authHeader: String,
        @HttpHeader("Content-Type") contentTypeHeader: String,
        @HttpBody requestBody: SlackSendMessageRequest
    ): FetchResult<SlackSendMessageResponse?>
}
