/*
 * Retrofit interface for the instrument endpoints. The JSON calls return FetchResult wrappers. The
 * protobuf calls return a raw ResponseBody, and the paired non-annotated methods stream that body
 * into MarketCacheProto batches.
 */
package com

import retrofit2.http.POST
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.FoldersListResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface InstrumentsApi {

    @GET("v2/instruments/favorites")
    suspend fun getFavoriteInstruments(
        @Query("accountId") accountId: Long
    ): FetchResult<FavoriteInstrumentsResponse>

    /**
     * Adding sends a request body to the v1 path, while removal uses v2 with query parameters, so
     * the two calls take differently shaped inputs.
     */
    @POST("v1/instruments/favorites")
    suspend fun addFavoriteInstrument(
        @Body request: ModifyInstrumentInFavoriteRequest
    ): FetchResult<Unit>

    @DELETE("v2/instruments/favorites")
    suspend fun removeFavoriteInstrument(
        @Query("accountId") accountId: Long,
        @Query("symbol") symbol: InstrumentSymbol
    ): FetchResult<Unit>

    @GET("v1/instruments/info")
    suspend fun getInstrumentInfo(
        @Query("serverId") serverId: Long,
        @Query("symbol") symbol: InstrumentSymbol
    ): FetchResult<InstrumentScheduleData>

    /**
     * updatedAt is passed as given, and the response is returned inside FetchResult rather than
     * thrown.
     */
    @GET("v1/instruments/by-folders")
    suspend fun getInstrumentsByFolders(
        @Query("serverId") serverId: Long,
        @Query("accountGroup") accountGroup: String,
        @Query("updatedAt") updatedAt: Long
    ): FetchResult<FoldersListResponse>

    // The two protobuf lists (written: the first commit's interface lacks them; MarketsRepo calls
    // them and caches their bytes). The server answers an empty list with the same updatedAt when
    // nothing changed since [updatedAt]. A failed call throws (MarketsRepo wraps it in safeApiCall).

    @GET("v1/instruments/protobuf")
    suspend fun getInstrumentsBody(
        @Query("serverId") serverId: Long,
        @Query("accountGroup") accountGroup: String,
        @Query("updatedAt") updatedAt: Long
    ): ResponseBody

    /**
     * use closes the byte stream after parsing, even when parseFrom throws, and a malformed body
     * surfaces as the parser's exception.
     */
    suspend fun getInstruments(serverId: Long, accountGroup: String, updatedAt: Long): MarketCacheProto.SymbolInfoBatch =
        getInstrumentsBody(serverId, accountGroup, updatedAt).byteStream().use { MarketCacheProto.SymbolInfoBatch.parseFrom(it) }

    @GET("v1/instruments/trading-sessions/protobuf")
    suspend fun getTradingSessionsBody(
        @Query("serverId") serverId: Long,
        @Query("accountGroup") accountGroup: String,
        @Query("updatedAt") updatedAt: Long
    ): ResponseBody

    /**
     * Mirrors getInstruments for trading sessions: the stream is closed by use, and parse errors
     * propagate to the caller.
     */
    suspend fun getTradingSessions(serverId: Long, accountGroup: String, updatedAt: Long): MarketCacheProto.InstrumentBatch =
        getTradingSessionsBody(serverId, accountGroup, updatedAt).byteStream().use { MarketCacheProto.InstrumentBatch.parseFrom(it) }
}
