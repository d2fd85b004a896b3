package com

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import io.grpc.MethodDescriptor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * The quotes stream's protobuf messages and its gRPC method (written: the first commit has no file
 * for them; Quote.QuoteFactory reads QuoteWrapper/CompareResult, QuotesStore opens the stream).
 * Hand-written over protobuf-java's coded streams (no protoc in the build). The schema:
 *
 * ```
 * enum CompareResult { NEGATIVE = 0; EQUAL = 1; POSITIVE = 2; }
 * message QuotesRequest { repeated string symbols = 1; }
 * message QuoteWrapper { QuoteMessage quote = 1; }
 * message QuoteMessage {
 *   string symbol = 1; string ask = 2; string bid = 3; string change_percent = 4;
 *   int32 ask_trend = 5; int32 bid_trend = 6; int64 volume = 7; int64 timestamp = 8;  // epoch millis
 * }
 * service QuotesService { rpc Subscribe(QuotesRequest) returns (stream QuoteWrapper); }
 * ```
 * Prices travel as their decimal text; a trend is a CompareResult number against the previous quote.
 */
object QuoteProto {

    enum class CompareResult(val number: Int) {
        NEGATIVE(0),
        EQUAL(1),
        POSITIVE(2),
        UNRECOGNIZED(-1);

        companion object {
            @JvmStatic
            fun forNumber(number: Int): CompareResult? = entries.firstOrNull { it.number == number && it != UNRECOGNIZED }
        }
    }

    class QuotesRequest(val symbolsList: List<String> = emptyList()) {
        fun toByteArray(): ByteArray = bytes { out -> symbolsList.forEach { out.writeString(1, it) } }

        companion object {
            fun parseFrom(input: CodedInputStream): QuotesRequest {
                val symbols = ArrayList<String>()
                read(input) { field, tag -> if (field == 1) symbols += input.readString() else input.skipField(tag) }
                return QuotesRequest(symbols)
            }
        }
    }

    class QuoteWrapper(val quote: QuoteMessage = QuoteMessage()) {
        fun toByteArray(): ByteArray = bytes { out -> out.writeByteArray(1, quote.toByteArray()) }

        companion object {
            @JvmField
            val DEFAULT_INSTANCE = QuoteWrapper()

            fun parseFrom(input: CodedInputStream): QuoteWrapper {
                var quote = QuoteMessage()
                read(input) { field, tag ->
                    if (field == 1) quote = QuoteMessage.parseFrom(input.readBytes().newCodedInput()) else input.skipField(tag)
                }
                return QuoteWrapper(quote)
            }
        }
    }

    class QuoteMessage(
        val symbol: String = "",
        val ask: String = "",
        val bid: String = "",
        val changePercent: String = "",
        val askTrend: Int = 0,
        val bidTrend: Int = 0,
        val volume: Long = 0L,
        val timestamp: Long = 0L,
    ) {
        fun toByteArray(): ByteArray = bytes { out ->
            listOf(1 to symbol, 2 to ask, 3 to bid, 4 to changePercent).forEach { (field, text) ->
                if (text.isNotEmpty()) out.writeString(field, text)
            }
            if (askTrend != 0) out.writeInt32(5, askTrend)
            if (bidTrend != 0) out.writeInt32(6, bidTrend)
            if (volume != 0L) out.writeInt64(7, volume)
            if (timestamp != 0L) out.writeInt64(8, timestamp)
        }

        companion object {
            fun parseFrom(input: CodedInputStream): QuoteMessage {
                val texts = HashMap<Int, String>()
                var askTrend = 0
                var bidTrend = 0
                var volume = 0L
                var timestamp = 0L
                read(input) { field, tag ->
                    when (field) {
                        1, 2, 3, 4 -> texts[field] = input.readString()
                        5 -> askTrend = input.readInt32()
                        6 -> bidTrend = input.readInt32()
                        7 -> volume = input.readInt64()
                        8 -> timestamp = input.readInt64()
                        else -> input.skipField(tag)
                    }
                }
                return QuoteMessage(
                    texts[1].orEmpty(), texts[2].orEmpty(), texts[3].orEmpty(), texts[4].orEmpty(),
                    askTrend, bidTrend, volume, timestamp,
                )
            }
        }
    }

    /** The quotes service (its class is the key ChannelRegistry finds the quotes endpoint's channel by). */
    object QuotesService {
        @JvmField
        val SUBSCRIBE: MethodDescriptor<QuotesRequest, QuoteWrapper> = MethodDescriptor.newBuilder<QuotesRequest, QuoteWrapper>()
            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
            .setFullMethodName(MethodDescriptor.generateFullMethodName("quotes.QuotesService", "Subscribe"))
            .setRequestMarshaller(marshaller({ it.toByteArray() }) { QuotesRequest.parseFrom(it) })
            .setResponseMarshaller(marshaller({ it.toByteArray() }) { QuoteWrapper.parseFrom(it) })
            .build()

        private fun <T> marshaller(write: (T) -> ByteArray, parse: (CodedInputStream) -> T) =
            object : MethodDescriptor.Marshaller<T> {
                override fun stream(value: T): InputStream = ByteArrayInputStream(write(value))

                override fun parse(stream: InputStream): T = parse(CodedInputStream.newInstance(stream))
            }
    }

    private inline fun read(input: CodedInputStream, onField: (field: Int, tag: Int) -> Unit) {
        while (true) {
            val tag = input.readTag()
            if (tag == 0) return
            onField(WireFormat.getTagFieldNumber(tag), tag)
        }
    }

    private inline fun bytes(body: (CodedOutputStream) -> Unit): ByteArray {
        val buffer = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(buffer)
        body(out)
        out.flush()
        return buffer.toByteArray()
    }
}
