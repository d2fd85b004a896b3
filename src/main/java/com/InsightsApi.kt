package com

import kotlinx.serialization.Serializable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The insights (analysts' posts) and trading ideas of the feed. */
interface InsightsApi {
    /** One page of insights of the [categories] (ids joined by commas; empty for all) that match [query]. */
    @GET("v1/insights")
    suspend fun getInsights(
        @Query("categories") categories: String,
        @Query("query") query: String,
        @Query("page") page: Int,
    ): FetchResult<InsightsPage>

    /** One page of trading ideas of the [categories] (ids joined by commas; empty for all) that match [query]. */
    @GET("v1/ideas")
    suspend fun getIdeas(
        @Query("categories") categories: String,
        @Query("query") query: String,
        @Query("page") page: Int,
    ): FetchResult<IdeasPage>

    /** The post's content (HTML) of one insight or idea ([type] "insights"). */
    @GET("v1/{type}/{id}/content")
    suspend fun getContent(@Path("type") type: String, @Path("id") id: String): FetchResult<ResponseBody>

    /** The likes of one post and whether this user liked it ([session]: when the session began, so a new one isn't served old answers). */
    @GET("v1/{type}/{id}/likes")
    suspend fun fetchLikes(@Path("type") type: String, @Path("id") id: String, @Query("session") session: Long): RequestResult<InsightLikes>

    /** Likes or unlikes one post. */
    @POST("v1/{type}/{id}/likes")
    suspend fun changeLike(@Path("type") type: String, @Path("id") id: String, @Body request: LikeRequest): FetchResult<Unit>
}

@Serializable
data class InsightLikes(
    val count: Int = 0,
    val isLiked: Boolean = false,
)

@Serializable
data class LikeRequest(val liked: Boolean)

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

/** The whole body as text (read once; closes the body). */
fun ResponseBody.bodyText(): String = string()
