package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import com.dorledor.data.trading.model.order.OrderType;

public final class OrderTypeSerializer implements ValueSerializer {

    @NotNull
    public static final OrderTypeSerializer INSTANCE = new OrderTypeSerializer();

    @NotNull
    public static final PrimitiveTypeDescriptor descriptor = DescriptorFactory.primitive(OrderTypeSerializer.class.getName(), PrimitiveKinds.IntKind.INSTANCE);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int value = decoder.decodeInt();
        Iterator iterator = OrderType.entries.iterator();
        OrderType orderType = null;
        // Linear search over the entries. If two entries share a value, the first one wins.
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (((OrderType) obj).value == value) {
                orderType = (OrderType) obj;
                break;
            }
        }
        // An unknown number decodes to UNRECOGNIZED instead of failing.
        if (orderType == null) {
            return OrderType.UNRECOGNIZED;
        }
        return orderType;
    }

    @Override
    @NotNull
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object orderType) {
        encoder.encodeInt(((OrderType) orderType).value);
    }
}
