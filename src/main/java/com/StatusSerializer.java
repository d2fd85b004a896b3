/*
 * Serializes PromoCodeStatus values as plain ints with kotlinx.serialization. serialize writes the
 * status's code field, and deserialize reads an int and searches the status entries for the same
 * code. The descriptor declares an INT primitive kind named after this class, so formats encode
 * the status as a number.
 */
package com;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class StatusSerializer implements KSerializer {
    @NotNull
    public static final StatusSerializer INSTANCE;
    @NotNull
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        INSTANCE = new StatusSerializer();
        descriptor = PrimitiveDescriptors.create(StatusSerializer.class.getName(),
                PrimitiveKind.INT.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int code = decoder.decodeInt();
        Iterator iterator = PromoCodeStatus.getEntries().iterator();
        Object o;
        // Linear search over the entries in their listed order: the first status whose code equals
        // the decoded int wins, and o ends as null when none match.
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (((PromoCodeStatus) o).code != code);
        PromoCodeStatus status = (PromoCodeStatus) o;
        // An unmatched code, such as 999 when no entry has it, maps to INVALID_STATUS instead of
        // throwing.
        if (status == null) {
            return PromoCodeStatus.INVALID_STATUS;
        }
        return status;
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return StatusSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The cast means any value other than a PromoCodeStatus throws ClassCastException.
        encoder.encodeInt(((PromoCodeStatus) o).code);
    }
}
