/*
 * Serializer that stores a DepositBonusStatus as a single int code. Encoding writes the status's
 * code. Decoding reads an int and scans DepositBonusStatus.VALUES for an entry with that code,
 * returning NONE when none matches, so an unknown code never fails. The descriptor is a primitive
 * INT kind named after this class.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class BpSerializer implements KSerializer {

    @NotNull
    public static final BpSerializer INSTANCE = new BpSerializer();

    @NotNull
    public static final PrimitiveDescriptor DESCRIPTOR;

    static {
        DESCRIPTOR = SerialDescriptors.createPrimitive(BpSerializer.class.getName(), PrimitiveKind.INT.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        DepositBonusStatus.Companion companion = DepositBonusStatus.Companion;
        int intValue = decoder.decodeInt();
        companion.getClass();
        // Linear scan that stops at the first match, so if codes repeat, the earliest entry in
        // VALUES wins.
        Iterator iterator = DepositBonusStatus.VALUES.iterator();
        Object obj;
        while (true) {
            if (iterator.hasNext()) {
                obj = iterator.next();
                if (((DepositBonusStatus) obj).code == intValue) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        DepositBonusStatus depositBonusStatus = (DepositBonusStatus) obj;
        return depositBonusStatus == null ? DepositBonusStatus.NONE : depositBonusStatus;
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.encodeInt(((DepositBonusStatus) obj).code);
    }
}
