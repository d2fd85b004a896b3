/*
 * Extends MediaSnapshot with a boundary, a per-value delay and a rate hint. Unbounded is a fixed
 * snapshot that reports a boundary of -1, zero delay for every input and one constant rate hint.
 */
package com;

public interface TimeValue3 extends MediaSnapshot {
    long getBoundary();

    long getDelayFor(long arg1);

    int getRateHint();

    final class Unbounded extends MediaSnapshot.Fixed implements TimeValue3 {
        public Unbounded(long arg1) {
            super(arg1);
        }

        @Override
        public final long getBoundary() {
            return -1L;
        }

        @Override
        public final long getDelayFor(long arg1) {
            return 0L;
        }

        @Override
        public final int getRateHint() {
            return 0x80000001;
        }
    }

}
