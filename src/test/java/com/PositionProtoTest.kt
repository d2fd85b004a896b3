package com

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrderResponse
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A stream answer's order message reads its fields from the wire and writes the same bytes back. */
@RunWith(RobolectricTestRunner::class)
class PositionProtoTest {

    @Test
    fun orderMessageRoundTrips() {
        // field 1 ticket = 42 (varint), field 3 symbol = "EURUSD", field 4 order type = 1, field 5 = "0.1"
        val wire = byteArrayOf(8, 42, 26, 6) + "EURUSD".toByteArray() + byteArrayOf(32, 1, 42, 3) + "0.1".toByteArray()
        val order = PositionProto.Position.PARSER.parseFrom(wire)
        assertEquals(42L, order.ticket_)
        assertEquals("EURUSD", order.symbol)
        assertEquals(1, order.orderType_)
        assertEquals("0.1", order.account)
        assertArrayEquals(wire, order.toByteArray())
    }

    @Test
    fun streamOrderBecomesPendingOrder() {
        // ticket 7, "XAUUSD", order type 3 (sell limit), volume "0.5", stop loss "1900.5"
        val wire = byteArrayOf(8, 7, 26, 6) + "XAUUSD".toByteArray() + byteArrayOf(32, 3, 42, 3) + "0.5".toByteArray() +
            byteArrayOf(50, 6) + "1900.5".toByteArray()
        val order = PendingOrderResponse.fromPendingOrder(PositionProto.Position.PARSER.parseFrom(wire))
        assertEquals(7L, order.id)
        assertEquals("XAUUSD", order.symbol.value)
        assertEquals(OrderType.SELL_LIMIT, order.type)
        assertEquals(BigDecimal("0.5"), order.volume)
        assertEquals(BigDecimal("1900.5"), order.stopLoss)
        assertEquals(BigDecimal.ZERO, order.takeProfit)
    }
}
