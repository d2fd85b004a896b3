/*
 * Base component that owns a random long source. It takes the source from the options, or, when
 * none is set, creates one over a new SecureRandomSupplier. RandomLongSource turns eight requested
 * bytes into a long.
 */
package com;

import java.util.function.IntFunction;

public abstract class RandomSourceHolder
extends BaseComponent {
    public final RandomLongSource randomSource;

    public RandomSourceHolder(RandomSourceComponent.RandomSourceOptions randomSourceOptions) {
        // The default is stored back into the options, so later holders built from the same
        // options object share this source.
        if (randomSourceOptions.randomSource == null) {
            SecureRandomSupplier secureRandomSupplier = new SecureRandomSupplier();
            randomSourceOptions.randomSource = new RandomLongSource(secureRandomSupplier);
        }
        this.randomSource = randomSourceOptions.randomSource;
    }

    public static final class RandomLongSource {
        public final IntFunction<byte[]> nextLong;

        public RandomLongSource(SecureRandomSupplier secureRandomSupplier) {
            this.nextLong = secureRandomSupplier;
        }

        // Builds a long from eight supplied bytes.
        public final long nextLong() {
            byte[] byArray = this.nextLong.apply(8);
            // Passes the array's actual length, so a supplier returning other than eight bytes
            // changes what ByteConverter receives.
            return ByteConverter.toLong(0, byArray.length, byArray);
        }
    }

    public static abstract class BaseBuilder<T, B extends BaseBuilder<T, B>> {
        public RandomLongSource randomSource;
    }
}
