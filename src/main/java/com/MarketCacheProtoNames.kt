package com

import com.MarketCacheProto.InstrumentBatch
import com.MarketCacheProto.InstrumentList
import com.MarketCacheProto.ServerAccount
import com.MarketCacheProto.SymbolInfoBatch
import java.time.OffsetDateTime

/*
 * The markets protobuf messages (MarketCacheProto) under the names MarketsRepo reads: protoc's
 * accessor names (instrumentsList, sessionsList, intervalsList) and the session bounds (from/to)
 * for the fields the recovered file names symbols / instruments / serverId+accountGroup
 * (their accessor tables name them Instruments, TradingSessions, Open and Close).
 */

val SymbolInfoBatch.instrumentsList: List<MarketCacheProto.SymbolInfo> get() = symbols

val InstrumentBatch.sessionsList: List<InstrumentList> get() = instruments

val InstrumentList.intervalsList: List<ServerAccount> get() = instruments

/** The session's open time (the message's first string) in epoch millis. */
val ServerAccount.from: Long get() = epochMillis(serverId)

/** The session's close time (the message's second string) in epoch millis. */
val ServerAccount.to: Long get() = epochMillis(accountGroup)

/** A bound as sent: epoch millis, or an ISO-8601 date-time with its offset. */
private fun epochMillis(text: String): Long =
    text.toLongOrNull() ?: OffsetDateTime.parse(text).toInstant().toEpochMilli()
