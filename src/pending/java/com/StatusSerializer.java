package com;

import java.util.Iterator;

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

    /**
     * Searches Status.entries in order, so the first entry with a matching code wins. An unknown
     * code decodes to INVALID_STATUS instead of throwing.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        int code = decoder.decodeInt();
        Iterator iterator = Status.entries.iterator();
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (((Status) o).code != code);
        Status status = (Status) o;
        if (status == null) {
            return Status.INVALID_STATUS;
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
        // Only the code is written. Statuses sharing a code therefore read back as the first such
        // entry.
        encoder.encodeInt(((Status) o).code);
    }
}
