/*
 * An int-to-int open-addressing hash table. Its metadata packs one control byte per slot into
 * longs. A byte below 128 marks a full slot, and its low seven bits hold a tag from the key's
 * hash. findKeyIndex probes eight slots at a time and backs get. equals, hashCode and toString
 * walk the metadata word by word and visit only full slots. No insertion is shown. The fields must
 * already hold a consistent table, with capacity used as a bit mask and at least one metadata word
 * beyond the slots.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class IntIntMap {
    /**
     * Used directly as the probe mask, so it must have all its low bits set (such as 7, 15 or 63).
     */
    public int capacity;
    /**
     * Count of stored entries; equals and toString rely on it matching the number of full slots.
     */
    public int size;
    @NotNull
    public long[] metadata = EmptyLongs.EMPTY;
    @NotNull
    public int[] keys;
    @NotNull
    public int[] values = keys = EmptyInts.EMPTY;

    // Probes the metadata in groups of eight slots; returns the key's slot index or -1.
    public final int findKeyIndex(int key) {
        // Multiplies and then folds the upper half back in to spread the key's bits. The low seven
        // bits become the tag, and the rest pick the starting slot.
        int hashCode = Integer.hashCode(key) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        int tag = hash & 0x7f;
        int mask = this.capacity;
        int probe = (hash >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] metadata = this.metadata;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = metadata[word] >>> shift;
            // Reads eight control bytes starting at slot probe, which may span two longs. When
            // shift is 0, the mask term is 0 and drops the second word. A Java shift by 64 is a
            // shift by 0, so without the mask it would be ORed in whole. The read needs
            // metadata[word + 1] to exist.
            long group = ((metadata[word + 1] << (64 - shift)) & (-(long) shift >> 63)) | low;
            long matches = (tag * 72340172838076673L) ^ group;
            // The multiply repeats the tag in every byte, so XOR zeroes the bytes that match. The
            // bit test flags zero bytes and can give false hits, so each candidate's key is
            // checked directly.
            for (long bits = (~matches) & (matches - 72340172838076673L) & -9187201950435737472L; bits != 0L; bits &= bits - 1L) {
                int index = ((Long.numberOfTrailingZeros(bits) >> 3) + probe) & mask;
                if (this.keys[index] == key) {
                    return index;
                }
            }
            // A byte with the high bit set and bit 1 clear ends the probe chain, so the search
            // stops with -1 instead of going on.
            if ((group & (~group << 6) & -9187201950435737472L) != 0L) {
                return -1;
            }
            // The step grows by 8 each round. Example with mask 63 starting at 5: 13, 29, 53, then
            // (53 + 32) & 63 = 21.
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /**
     * Returns -1 both for a missing key and for a key mapped to -1; use findKeyIndex to tell them
     * apart.
     */
    public final int get(int key) {
        int index = findKeyIndex(key);
        if (index >= 0) {
            return this.values[index];
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntIntMap)) {
            return false;
        }
        IntIntMap intIntMap = (IntIntMap) obj;
        // Equal sizes plus every entry here being found in the other map with the same value is
        // enough; the other map's extra entries can't exist.
        if (intIntMap.size != size) {
            return false;
        }
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Skips a metadata word whose eight bytes all have the high bit set and bit 0
                // clear, since it holds no full slot.
                if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 slots for every word before lastGroup and 7 for lastGroup itself.
                    // Example: with lastGroup 1, word 0 scans 8 slots and word 1 scans 7. The
                    // final metadata word is never scanned.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    int slot = 0;
                    while (slot < slotCount) {
                        // A control byte below 128 marks a full slot; other bytes are skipped.
                        if ((255L & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            int value = values[index];
                            int otherIndex = intIntMap.findKeyIndex(key);
                            if (otherIndex < 0 || value != intIntMap.values[otherIndex]) {
                                return false;
                            }
                        }
                        // Shifts the next slot's byte into the low eight bits.
                        slots >>= 8;
                        slot++;
                    }
                    // A 7-slot pass means the last word was just scanned, so the walk is done.
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int hash = 0;
            while (true) {
                long slots = metadata[group];
                if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    int slot = 0;
                    while (slot < slotCount) {
                        if ((255L & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            int value = values[index];
                            int keyHash = Integer.hashCode(key);
                            // Summing per-entry hashes makes the result independent of slot order,
                            // so maps with equal entries hash equally whatever their layout.
                            hash += Integer.hashCode(value) ^ keyHash;
                        }
                        slots >>= 8;
                        slot++;
                    }
                    if (slotCount != 8) {
                        return hash;
                    }
                }
                if (group == lastGroup) {
                    return hash;
                }
                group++;
            }
        }
        // Metadata shorter than two words holds no slot to visit.
        return 0;
    }

    @Override
    @NotNull
    public final String toString() {
        // Example output for two entries: "{1=2, 3=4}".
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            while (true) {
                long slots = metadata[group];
                if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    int slot = 0;
                    while (slot < slotCount) {
                        if ((255L & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            int value = values[index];
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            written++;
                            // The separator is added while fewer than size entries are written, so
                            // no trailing comma follows the last entry.
                            if (written < size) {
                                sb.append(", ");
                            }
                        }
                        slots >>= 8;
                        slot++;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sb.append('}').toString();
    }
}
