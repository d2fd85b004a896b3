package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import java.math.BigDecimal

// The trading API's (orderx) models that TradingRepository and OrderApi name and no file holds.
// Wire names follow the landed requests beside them (login, serverType, uuid; lists named after
// what they carry).

/** Cancels a pending order (orderx remove-order); [type] is the order type's name, as in the other requests. */
@Serializable
@SerialName("com.dorledor.data.trading.model.order.RemoveOrderRequest")
data class RemoveOrderRequest(
    val order: Long,
    val uuid: String,
    val login: Long,
    val serverType: String,
    val symbol: String,
    val type: String,
)

/** Asks how the position actions sent under these uuids ended (orderx position-result). */
@Serializable
@SerialName("com.dorledor.data.trading.model.result.PositionResultRequest")
data class PositionResultRequest(
    val serverType: String,
    val login: Long,
    val positions: List<ResultEntityRequest>,
)

/** The outcome of the orders sent under the asked uuids: placed orders, refusals and errors. */
@Serializable
@SerialName("com.dorledor.data.trading.model.result.OrderResultResponse")
data class OrderResultResponse(
    val errors: List<ResultRefuseResponse> = emptyList(),
    val refuses: List<ResultRefuseResponse> = emptyList(),
    val orders: List<Entity> = emptyList(),
) {
    @Serializable
    @SerialName("com.dorledor.data.trading.model.result.OrderResultResponse.Entity")
    data class Entity(
        @SerialName("order") val id: Long,
        val uuid: String = "",
        val symbol: InstrumentSymbol = InstrumentSymbol(""),
        @Serializable(with = BigDecimalSerializer::class)
        val volume: BigDecimal = BigDecimal.ZERO,
    )
}

/** The answer to a close-all: the positions' requests are followed on the positions stream. */
@Serializable
@SerialName("com.dorledor.data.trading.model.position.CloseAllPositionsResponse")
class CloseAllPositionsResponse

/** One deal looked up by its id (closing-deal-by-id). */
@Serializable
@SerialName("com.dorledor.data.trading.model.closingDeal.ClosingDealByIdResponse")
data class ClosingDealByIdResponse(
    val deal: ClosingDealById = ClosingDealById(),
    val flag: String? = null,
)

/** A page of closed deals (closing-deals): a page of fewer than the asked size is the last. */
@Serializable
@SerialName("com.dorledor.data.trading.model.closingDeal.ClosingDealsResponse")
data class PositionsSnapshot(
    val positions: List<ClosingDealResponse> = emptyList(),
    val endReached: Boolean = false,
    val refreshable: Boolean = false,
)

/** The orderx status of a request; no file names a status besides [UNKNOWN], so every status reads as it. */
@Serializable(with = OrderStatusCode.Serializer::class)
enum class OrderStatusCode {
    UNKNOWN;

    object Serializer : KSerializer<OrderStatusCode> by NamedEnumSerializer("com.OrderStatusCode", entries, UNKNOWN)
}

/** A closed deal's side. */
@Serializable(with = ClosingDealType.Serializer::class)
enum class ClosingDealType {
    CLOSING_DEAL_TYPE_BUY,
    CLOSING_DEAL_TYPE_SELL,
    CLOSING_DEAL_TYPE_OTHER;

    object Serializer : KSerializer<ClosingDealType> by NamedEnumSerializer(
        "com.dorledor.data.trading.model.closingDeal.ClosingDealTypeResponse", entries, CLOSING_DEAL_TYPE_OTHER
    )
}

/** Why a deal was closed; no file names a reason besides [CLOSE_REASON_OTHER]. */
@Serializable(with = CloseReason.Serializer::class)
enum class CloseReason {
    CLOSE_REASON_OTHER;

    object Serializer : KSerializer<CloseReason> by NamedEnumSerializer("com.CloseReason", entries, CLOSE_REASON_OTHER)
}

/**
 * An enum read by its constant's name (text or number on the wire); a name the enum doesn't list
 * reads as [fallback].
 */
class NamedEnumSerializer<E : Enum<E>>(
    serialName: String,
    private val values: List<E>,
    private val fallback: E,
) : KSerializer<E> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): E {
        val text = if (decoder is JsonDecoder) {
            (decoder.decodeJsonElement() as? JsonPrimitive)?.content
        } else {
            decoder.decodeString()
        }
        return values.firstOrNull { it.name == text } ?: fallback
    }

    override fun serialize(encoder: Encoder, value: E) = encoder.encodeString(value.name)
}

/**
 * The trade server's result codes that mean the request was carried out (placed, done, done in part). The trades
 * stream's caches (PositionStreamFlow, PendingOrdersCacheCollector) name it RefuseCodes: isAccepted / isRefused.
 */
object PositionActionCodes {
    val codes = 10008L..10010L

    fun isActionCode(code: Long): Boolean = code in codes

    fun isAccepted(code: Long): Boolean = isActionCode(code)

    fun isRefused(code: Long): Boolean = isActionCode(code)
}
