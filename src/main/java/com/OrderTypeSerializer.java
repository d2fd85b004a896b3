/*
 * Serializes OrderType through kotlinx.serialization as a single int holding each constant's value
 * field, and maps a decoded int back to the constant with that value.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import com.dorledor.data.trading.model.order.OrderType;

public final class OrderTypeSerializer implements KSerializer<OrderType> {

    @NotNull
    public static final OrderTypeSerializer INSTANCE = new OrderTypeSerializer();

    @NotNull
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(OrderTypeSerializer.class.getName(), PrimitiveKind.INT.INSTANCE);

    @Override
    public final OrderType deserialize(Decoder decoder) {
        int value = decoder.decodeInt();
        // Scans the entries linearly in declaration order, so if two entries shared a value the
        // first one would win.
        Iterator iterator = OrderType.getEntries().iterator();
        OrderType orderType = null;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (((OrderType) obj).value == value) {
                orderType = (OrderType) obj;
                break;
            }
        }
        // An int with no matching entry decodes to UNRECOGNIZED. Serialize then writes
        // UNRECOGNIZED's own value, not the original number.
        if (orderType == null) {
            return OrderType.UNRECOGNIZED;
        }
        return orderType;
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, OrderType orderType) {
        encoder.encodeInt(orderType.value);
    }
}
