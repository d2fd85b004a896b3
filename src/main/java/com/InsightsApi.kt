package com

import kotlinx.serialization.Serializable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The insights (analysts' posts) of the feed. */
interface InsightsApi {
    /** One page of insights of the [categories] (ids joined by commas; empty for all) that match [query]. */
    @GET("v1/insights")
    suspend fun getInsights(
        @Query("categories") categories: String,
        @Query("query") query: String,
        @Query("page") page: Int,
    ): FetchResult<InsightsPage>

    /** The post's content (HTML) of one insight or idea ([type] "insights"). */
    @GET("v1/{type}/{id}/content")
    suspend fun getContent(@Path("type") type: String, @Path("id") id: String): FetchResult<ResponseBody>
}

@Serializable
data class InsightsPage(
    val items: List<Insight> = emptyList(),
    val hasMore: Boolean = false,
)

@Serializable
data class Insight(
    val insightId: String,
    val title: String,
    val createdAt: DateValue,
    val categories: List<CategoryOptions> = emptyList(),
    val authorName: String = "",
    val likesCount: Int = 0,
)
