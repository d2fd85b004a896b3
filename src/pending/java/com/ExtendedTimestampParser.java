/*
 * Parses one ZIP extra-field record of the extended timestamp layout: given a header id and data
 * size, it reads a flag byte and up to three little-endian second counts from the input, storing
 * each as milliseconds in its holder. Any other header id returns Unit without reading. Checked
 * IOExceptions reach the caller unchecked through the rethrow helper, since Function2.invoke
 * cannot declare them.
 */
package com;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtendedTimestampParser extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ByteSource input;
    public final MutableHolder<Long> modTime;
    public final MutableHolder<Long> accessTime;
    public final MutableHolder<Long> createTime;

    public ExtendedTimestampParser(ByteSource input, MutableHolder modTime, MutableHolder accessTime, MutableHolder createTime) {
        super(2);
        this.input = input;
        this.modTime = modTime;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        try {
            Object obj;
            int headerId = ((Number) p1).intValue();
            long dataSize = ((Number) p2).longValue();
            if (headerId == 21589) {
                // At least the flag byte must be present.
                if (dataSize < 1L) {
                    throw new IOException("bad zip: extended timestamp extra too short");
                }
                byte flags = this.input.readByte();
                // Only the low three bits are read; higher bits are ignored.
                boolean hasModifyTime = (flags & 1) == 1;
                boolean hasAccessTime = (flags & 2) == 2;
                boolean hasCreateTime = (flags & 4) == 4;
                // One flag byte plus four bytes per present time, with the modify time's four
                // folded into the 5. Example: flags 5 sets modify and create, giving 5 + 0 + 4 =
                // 9, so a size of 8 is rejected.
                long expectedLength = (hasModifyTime ? 5L : 1L) + (hasAccessTime ? 4L : 0L) + (hasCreateTime ? 4L : 0L);
                if (dataSize < expectedLength) {
                    throw new IOException("bad zip: extended timestamp extra too short");
                }
                if (hasModifyTime) {
                    MutableHolder<Long> mutableHolder = this.modTime;
                    // The long multiply widens the int, so seconds become milliseconds without
                    // overflow; negative values stay negative.
                    Long l = Long.valueOf(this.input.readIntLe() * 1000L);
                    mutableHolder.value = l;
                }
                if (hasAccessTime) {
                    MutableHolder<Long> mutableHolder = this.accessTime;
                    Long l = Long.valueOf(this.input.readIntLe() * 1000L);
                    mutableHolder.value = l;
                }
                if (hasCreateTime) {
                    MutableHolder<Long> mutableHolder = this.createTime;
                    Long l = Long.valueOf(this.input.readIntLe() * 1000L);
                    mutableHolder.value = l;
                }
                obj = Unit.INSTANCE;
            } else {
                obj = Unit.INSTANCE;
            }
            return obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
