/*
 * An open-addressing table of long keys. Each slot has one metadata byte, packed eight to a long,
 * so eight slots can be tested at once. `allocate` sizes the metadata and key arrays and writes a
 * sentinel byte at index `capacity`. `findSlot` scans groups of eight bytes with a growing step
 * until it finds a byte marking an unused slot.
 */
package com;

import java.util.Arrays;

public final class HashSlotTable extends LongHashSet {
    public int growthLeft;

    public HashSlotTable(int initialCapacity) {
        if (initialCapacity < 0) {
            GifDrawableEncoder.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashCapacity.capacityForSize(initialCapacity));
    }

    // Probes the metadata groups and returns the first slot that is free.
    public final int findSlot(int hash) {
        // Masking with `capacity` acts as a modulo only when capacity is one less than a power of
        // two.
        int mask = this.capacity;
        int index = mask & hash;
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            // Reads the eight metadata bytes starting at slot `index`, even when they span two
            // longs. Java masks shift counts, so a shift of 64 would not clear the high word; the
            // term `((-shift) >> 63)` zeroes it when shift is 0.
            long group = ((metadata[word + 1] << (64 - shift)) & ((-shift) >> 63)) | (metadata[word] >>> shift);
            // For each byte, keeps the high bit only when that byte's lowest bit is clear. With
            // the fill constant from `allocate`, this marks unused slots and excludes the sentinel
            // byte 255.
            long emptyBits = (group & (~group << 7)) & (-9187201950435737472L);
            if (emptyBits != 0) {
                // Trailing zeros divided by 8 gives the byte position within the group. For
                // example, index 5 with a match at byte 2 gives slot 7, wrapped by the mask.
                return (index + (Long.numberOfTrailingZeros(emptyBits) >> 3)) & mask;
            }
            // The step grows by 8 on each probe (8, 16, 24…), so successive groups start further
            // apart.
            probeOffset += 8;
            index = (index + probeOffset) & mask;
        }
    }

    public final void allocate(int requestedCapacity) {
        // A positive request becomes at least 7 after normalizing. Zero or negative requests give
        // capacity 0.
        int capacity = requestedCapacity > 0 ? Math.max(7, HashCapacity.normalize(requestedCapacity)) : 0;
        this.capacity = capacity;
        long[] metadata = HashCapacity.emptyMetadata;
        if (capacity != 0) {
            // Allocates room for `capacity` slots plus a sentinel and seven trailing bytes, so a
            // group read at the last slot stays in bounds. For example, capacity 7 gives (7+15)&-8
            // = 16 bytes, which is 2 longs.
            int groupBytes = (capacity + 15) & (-8);
            int words = groupBytes >> 3;
            long[] allocated = new long[words];
            Arrays.fill(allocated, 0, words, -9187201950435737472L);
            metadata = allocated;
        }
        this.metadata = metadata;
        int sentinelWord = capacity >> 3;
        long word = metadata[sentinelWord];
        // Marks byte position `capacity` with 255 so probing never treats it as a free slot.
        long sentinel = 255L << ((capacity & 7) << 3);
        metadata[sentinelWord] = (word & (~sentinel)) | sentinel;
        // Growth budget is the maximum load for this capacity minus the current size.
        this.growthLeft = HashCapacity.maxSize(this.capacity) - this.size;
        this.keys = new long[capacity];
    }
}
