/*
 * Holds one pending-order stream message: an optional single order with its state, a result code,
 * a uuid, a list of orders and an optional publish time. The class is plain, with hand-written
 * equals, hashCode and toString that cover all six properties, so it compares by value. Its nested
 * PendingOrderState enum is serializable and converts from the protobuf state, folding the request
 * states into UNKNOWN.
 */
package com.dorledor.data.trading.model.order

import androidx.annotation.Keep
import com.DateTime
import com.PositionProto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class PendingOrdersStreamResponse(
    val order : PendingOrderResponse?,
    val orderState : PendingOrderState?,
    val resultCode : Long,
    val uuid : String,
    val orders: List<PendingOrderResponse>,
    val publishTime: DateTime?
){
    class Empty

    /**
     * Keep stops the code shrinker from removing or renaming these constants, whose names
     * serialization relies on.
     */
    @Keep
    @Serializable
    enum class PendingOrderState {
        PENDING_ORDER_STATE_STARTED, // in process to be sent
        PENDING_ORDER_STATE_PLACED, // awaiting to be fired
        PENDING_ORDER_STATE_CANCELED, // order has been canceled
        PENDING_ORDER_STATE_PARTIAL, // order has been partially filled
        PENDING_ORDER_STATE_FILLED, // order fully filled
        PENDING_ORDER_STATE_REJECTED,
        PENDING_ORDER_STATE_EXPIRED,
        PENDING_ORDER_STATE_UNKNOWN,
        @SerialName("")
        UNRECOGNIZED,

        /**
         * The semicolon closes the entry list and is required because the enum declares a
         * companion object after it.
         */
        ;

        companion object {
            /**
             * The when has no else branch, so adding a constant to PositionProto.PendingOrderState
             * breaks compilation here until that constant is mapped.
             */
            fun fromProto(state: PositionProto.PendingOrderState): PendingOrderState {
                return when (state) {
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_STARTED -> PENDING_ORDER_STATE_STARTED
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_PLACED -> PENDING_ORDER_STATE_PLACED
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_CANCELED -> PENDING_ORDER_STATE_CANCELED
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_PARTIAL -> PENDING_ORDER_STATE_PARTIAL
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_FILLED -> PENDING_ORDER_STATE_FILLED
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_REJECTED -> PENDING_ORDER_STATE_REJECTED
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_EXPIRED -> PENDING_ORDER_STATE_EXPIRED
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_UNKNOWN -> PENDING_ORDER_STATE_UNKNOWN
                    // Request-add, request-modify and request-cancel have no local state and become
                    // UNKNOWN, so converting back cannot recover which one it was.
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_REQUEST_ADD -> PENDING_ORDER_STATE_UNKNOWN
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_REQUEST_MODIFY -> PENDING_ORDER_STATE_UNKNOWN
                    PositionProto.PendingOrderState.PENDING_ORDER_STATE_REQUEST_CANCEL -> PENDING_ORDER_STATE_UNKNOWN
                    // Protobuf's UNRECOGNIZED, used for numbers this build does not know, stays
                    // separate from the server-sent UNKNOWN state.
                    PositionProto.PendingOrderState.UNRECOGNIZED -> UNRECOGNIZED
                }
            }
        }
    }

    /**
     * Null properties contribute 0, and each step multiplies by 31 in declaration order. With
     * order and orderState null, the result is L·31³ + U·31² + O·31 + P, where L, U, O and P are
     * the hashes of resultCode, uuid, orders and publishTime. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        // Long.hashCode folds the 64-bit resultCode to 32 bits by xoring its high and low halves.
        val i =
            (((((((((order?.hashCode() ?: 0) * 31) + (orderState?.hashCode() ?: 0)) * 31) + java.lang.Long.hashCode(resultCode)) * 31) + uuid.hashCode()) * 31) + orders.hashCode()) * 31
        val f = publishTime
        return i + (f?.hashCode() ?: 0)
    }

    /**
     * Checks the same six properties that hashCode uses, so equal objects hash alike. The orders
     * comparison is list equality, so the same orders in a different sequence are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingOrdersStreamResponse) return false

        if (this.order != other.order) return false
        if (this.orderState != other.orderState) return false
        if (this.resultCode != other.resultCode) return false
        if (this.uuid != other.uuid) return false
        if (!(this.orders == other.orders)) return false
        return this.publishTime == other.publishTime
    }

    /**
     * The nested order, state and list are printed through their own toString.
     */
    override fun toString(): String {
        return "PendingOrdersStreamResponse(order=" + order + ", orderState=" + orderState + ", resultCode=" + resultCode +
            ", uuid=" + uuid + ", orders=" + orders + ", publishTime=" + publishTime + ")"
    }
}
