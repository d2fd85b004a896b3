package com

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import java.io.InputStream
import java.io.OutputStream

/**
 * The markets protobuf messages (written: the first commit has no file for them; their only reader
 * is MarketsRepo, which caches the instrument list and the trading sessions as these messages'
 * bytes). Hand-written over protobuf-java's coded streams (no protoc in the build). The schema:
 *
 * ```
 * message InstrumentsResponse { repeated Instrument instruments = 1; int64 updated_at = 2; }
 * message Instrument {
 *   string symbol = 1; string ticker = 2; string description = 3; string currency_base = 4;
 *   string currency_profit = 5; int64 digits = 6; string contract_size = 7; int64 lots_min = 8;
 *   int64 lots_max = 9; int32 trade_mode = 10; int64 volume_step = 11; int64 stops_level = 12;
 *   string margin_initial_buy = 13; string margin_initial_sell = 14; int32 calc_mode = 15;
 *   string margin_maintenance_buy = 16; string margin_maintenance_sell = 17; string tick_size = 18;
 *   string margin_initial = 19;
 * }
 * message TradingSessionsResponse { repeated SymbolSessions sessions = 1; int64 updated_at = 2; }
 * message SymbolSessions { string symbol = 1; repeated Interval intervals = 2; }
 * message Interval { int64 from = 1; int64 to = 2; }   // epoch millis
 * ```
 * Decimals travel as their decimal text; trade_mode / calc_mode are MarketType / ExchangeType ordinals.
 */
object MarketsProto {

    class InstrumentsResponse(
        val instrumentsList: List<Instrument> = emptyList(),
        val updatedAt: Long = 0L,
    ) {
        fun writeTo(output: OutputStream) = write(output) { out ->
            instrumentsList.forEach { out.writeByteArray(1, it.toByteArray()) }
            if (updatedAt != 0L) out.writeInt64(2, updatedAt)
        }

        companion object {
            @JvmStatic
            fun parseFrom(input: InputStream): InstrumentsResponse = parseFrom(CodedInputStream.newInstance(input))

            private fun parseFrom(input: CodedInputStream): InstrumentsResponse {
                val instruments = ArrayList<Instrument>()
                var updatedAt = 0L
                read(input) { field, tag ->
                    when (field) {
                        1 -> instruments += Instrument.parseFrom(input.readBytes())
                        2 -> updatedAt = input.readInt64()
                        else -> input.skipField(tag)
                    }
                }
                return InstrumentsResponse(instruments, updatedAt)
            }
        }
    }

    class Instrument(
        val symbol: String = "",
        val ticker: String = "",
        val description: String = "",
        val currencyBase: String = "",
        val currencyProfit: String = "",
        val digits: Long = 0L,
        val contractSize: String = "",
        val lotsMin: Long = 0L,
        val lotsMax: Long = 0L,
        val tradeMode: Int = 0,
        val volumeStep: Long = 0L,
        val stopsLevel: Long = 0L,
        val marginInitialBuy: String = "",
        val marginInitialSell: String = "",
        val calcMode: Int = 0,
        val marginMaintenanceBuy: String = "",
        val marginMaintenanceSell: String = "",
        val tickSize: String = "",
        val marginInitial: String = "",
    ) {
        private val texts: List<Pair<Int, String>>
            get() = listOf(
                1 to symbol, 2 to ticker, 3 to description, 4 to currencyBase, 5 to currencyProfit, 7 to contractSize,
                13 to marginInitialBuy, 14 to marginInitialSell, 16 to marginMaintenanceBuy,
                17 to marginMaintenanceSell, 18 to tickSize, 19 to marginInitial,
            )

        private val numbers: List<Pair<Int, Long>>
            get() = listOf(
                6 to digits, 8 to lotsMin, 9 to lotsMax, 10 to tradeMode.toLong(), 11 to volumeStep,
                12 to stopsLevel, 15 to calcMode.toLong(),
            )

        fun toByteArray(): ByteArray = bytes { out ->
            texts.forEach { (field, value) -> if (value.isNotEmpty()) out.writeString(field, value) }
            numbers.forEach { (field, value) -> if (value != 0L) out.writeInt64(field, value) }
        }

        companion object {
            fun parseFrom(data: ByteString): Instrument {
                val input = data.newCodedInput()
                val texts = HashMap<Int, String>()
                val numbers = HashMap<Int, Long>()
                read(input) { field, tag ->
                    when (field) {
                        1, 2, 3, 4, 5, 7, 13, 14, 16, 17, 18, 19 -> texts[field] = input.readString()
                        6, 8, 9, 10, 11, 12, 15 -> numbers[field] = input.readInt64()
                        else -> input.skipField(tag)
                    }
                }
                fun text(field: Int) = texts[field].orEmpty()
                fun number(field: Int) = numbers[field] ?: 0L
                return Instrument(
                    text(1), text(2), text(3), text(4), text(5), number(6), text(7), number(8), number(9),
                    number(10).toInt(), number(11), number(12), text(13), text(14), number(15).toInt(),
                    text(16), text(17), text(18), text(19),
                )
            }
        }
    }

    class TradingSessionsResponse(
        val sessionsList: List<SymbolSessions> = emptyList(),
        val updatedAt: Long = 0L,
    ) {
        fun writeTo(output: OutputStream) = write(output) { out ->
            sessionsList.forEach { out.writeByteArray(1, it.toByteArray()) }
            if (updatedAt != 0L) out.writeInt64(2, updatedAt)
        }

        companion object {
            @JvmStatic
            fun parseFrom(input: InputStream): TradingSessionsResponse {
                val coded = CodedInputStream.newInstance(input)
                val sessions = ArrayList<SymbolSessions>()
                var updatedAt = 0L
                read(coded) { field, tag ->
                    when (field) {
                        1 -> sessions += SymbolSessions.parseFrom(coded.readBytes())
                        2 -> updatedAt = coded.readInt64()
                        else -> coded.skipField(tag)
                    }
                }
                return TradingSessionsResponse(sessions, updatedAt)
            }
        }
    }

    class SymbolSessions(
        val symbol: String = "",
        val intervalsList: List<Interval> = emptyList(),
    ) {
        fun toByteArray(): ByteArray = bytes { out ->
            if (symbol.isNotEmpty()) out.writeString(1, symbol)
            intervalsList.forEach { out.writeByteArray(2, it.toByteArray()) }
        }

        companion object {
            fun parseFrom(data: ByteString): SymbolSessions {
                val input = data.newCodedInput()
                var symbol = ""
                val intervals = ArrayList<Interval>()
                read(input) { field, tag ->
                    when (field) {
                        1 -> symbol = input.readString()
                        2 -> intervals += Interval.parseFrom(input.readBytes())
                        else -> input.skipField(tag)
                    }
                }
                return SymbolSessions(symbol, intervals)
            }
        }
    }

    class Interval(val from: Long = 0L, val to: Long = 0L) {
        fun toByteArray(): ByteArray = bytes { out ->
            if (from != 0L) out.writeInt64(1, from)
            if (to != 0L) out.writeInt64(2, to)
        }

        companion object {
            fun parseFrom(data: ByteString): Interval {
                val input = data.newCodedInput()
                var from = 0L
                var to = 0L
                read(input) { field, tag ->
                    when (field) {
                        1 -> from = input.readInt64()
                        2 -> to = input.readInt64()
                        else -> input.skipField(tag)
                    }
                }
                return Interval(from, to)
            }
        }
    }

    /** Reads fields until the end of [input], handing each one's number and tag to [onField]. */
    private inline fun read(input: CodedInputStream, onField: (field: Int, tag: Int) -> Unit) {
        while (true) {
            val tag = input.readTag()
            if (tag == 0) return
            onField(WireFormat.getTagFieldNumber(tag), tag)
        }
    }

    private inline fun write(output: OutputStream, body: (CodedOutputStream) -> Unit) {
        val out = CodedOutputStream.newInstance(output)
        body(out)
        out.flush()
    }

    private inline fun bytes(body: (CodedOutputStream) -> Unit): ByteArray {
        val buffer = java.io.ByteArrayOutputStream()
        write(buffer, body)
        return buffer.toByteArray()
    }
}
