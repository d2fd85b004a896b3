/*
 * Serializes ScheduleState as its int ordinal and reads it back, substituting UNKNOWN when the
 * lookup over entries returns null. Because the wire value is the ordinal, reordering or inserting
 * entries changes what stored ints mean.
 */
package com;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class UnknownDefaultEnumSerializer implements KSerializer {
    @NotNull
    public static final UnknownDefaultEnumSerializer INSTANCE = new UnknownDefaultEnumSerializer();
    @NotNull
    public static final PrimitiveDescriptor DESCRIPTOR;

    static {
        String serialName = UnknownDefaultEnumSerializer.class.getName();
        // The descriptor is a primitive int kind named after this class's fully qualified name.
        DESCRIPTOR = SerialDescriptors.primitive(serialName, PrimitiveKind.IntKind.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        InstrumentScheduleData.ScheduleState state = (InstrumentScheduleData.ScheduleState) CollectionsKt.L(decoder.decodeInt(), InstrumentScheduleData.ScheduleState.entries);
        Object result = state;
        if (state == null) {
            result = InstrumentScheduleData.ScheduleState.UNKNOWN;
        }

        return result;
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeInt(((InstrumentScheduleData.ScheduleState) value).ordinal());
    }
}
