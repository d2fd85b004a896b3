/*
 * Generates UUIDs from a millisecond clock, a random source and a sequence counter. The
 * constructor fills in a default clock and a variant of 0, picks a sequence supplier from the
 * variant, and seeds lastUuid with the current time in the high bits. generateUuid then stamps
 * fixed bits into a given UUID, adds the next sequence value, and for variant 0 refills the low 48
 * bits with random node bytes.
 */
package com;

import java.util.UUID;
import java.util.function.LongSupplier;

public final class TimeBasedUuidGenerator extends CouponInfo {

    public UUID lastUuid;
    public final int variantCode;
    public final LongSupplier sequenceSupplier;

    private TimeBasedUuidGenerator(Builder builder) {
        super(builder);

        if (builder.clock == null) {
            builder.clock = defaultClock;
        }
        clock = builder.clock;

        if (builder.variantValue == null) {
            builder.variantValue = 0;
        }
        variantCode = builder.variantValue;

        if (builder.variantValue == null) {
            builder.variantValue = 0;
        }
        // Variant 1 uses SingleIncrement and variant 2 uses RandomIncrement when the builder has a
        // random source, or BuilderIncrement otherwise. All other values use DefaultIncrement.
        LongSupplier supplier = switch (builder.variantValue) {
            case 1 -> new SingleIncrement();
            case 2 -> builder.random != null
                ? new RandomIncrement(builder)
                : new BuilderIncrement(builder);
            default -> new DefaultIncrement();
        };
        sequenceSupplier = supplier;

        long millis = clock.millis();
        // The millis are shifted up 16 bits and 16 random bits fill the low end. For example,
        // millis of 1 give 0x10000 plus the random part.
        lastUuid = createUuid(millis << 16 | randomSource.nextLong() & 65535L, randomSource.nextLong());
    }

    public TimeBasedUuidGenerator() {
        this(new Builder());
    }

    /**
     * Calls are serialized because the sequence supplier is shared between calls.
     */
    public final synchronized UUID generateUuid(UUID uuid) {
        // Forces bits 12 to 15 of the high word to ones.
        long mostSignificantBits = uuid.getMostSignificantBits() | 0xf000L;
        // Sets the top two bits of the low word, since ~(Long.MAX_VALUE >> 1) is
        // 0xC000000000000000.
        long leastSignificantBits = uuid.getLeastSignificantBits() | ~(Long.MAX_VALUE >> 1);
        long nextSequence = this.sequenceSupplier.getAsLong();
        long msb = mostSignificantBits;
        long lsb = leastSignificantBits + nextSequence;

        int variant = this.variantCode;
        if (variant == 0) {
            // Keep the upper 16 bits and fill the lower 48 bits with fresh node bytes.
            lsb &= -281474976710656L;
            // A low word that ends up zero is carried into the high word by adding one.
            if (lsb == 0L) {
                msb++;
            }
            // Six random bytes read big-endian give the 48-bit node value.
            byte[] nodeIdentifier = randomSource.byteGenerator.apply(6);
            long readNodeValue = AwaitKt.readBigEndianLong(0, nodeIdentifier.length, nodeIdentifier);
            lsb |= readNodeValue;
        } else if (lsb == 0L) {
            msb++;
        }
        return createUuid(msb, lsb);
    }

    public static final class Builder extends CouponInfo.GeneratorBuilder<TimeBasedUuidGenerator, Builder> {
        public Integer variantValue;
    }
}
