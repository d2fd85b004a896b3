/*
 * Read side of an open-addressing set of long keys: slots holds the keys and controlBytes packs
 * one control byte per slot, eight to a long. A control byte below 128 marks an occupied slot
 * whose low 7 bits match part of the key's hash. equals, hashCode and toString walk the occupied
 * slots group by group, and equals checks each key against the other set with containsKey.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class LongSet2 {

    @NotNull
    public long[] controlBytes = MapHashing.hashSeeds;
    @NotNull
    public long[] slots = LongSetConstants.EMPTY_SLOTS;
    public int size;
    public int capacityMask;

    public final boolean containsKey(long key) {
        // The scrambled hash splits in two: h1, the top 25 bits, picks the starting slot, and h2,
        // the low 7 bits, is the value a control byte stores.
        int hash = Long.hashCode(key) * -862048943;
        int hashcode = hash ^ (hash << 16);
        int h1 = hashcode >>> 7;
        int h2 = hashcode & 127;
        int capacityMask = this.capacityMask;
        int index = h1 & capacityMask;
        int step = 0;

        // Probe the control bytes eight at a time until the key or an empty slot turns up.
        while (true) {
            long[] controlBytes = this.controlBytes;
            int controlIndex = index >> 3;
            // Example: index 10 reads long 1 from bit 16, so v0 holds the bytes for slots 10 to 15
            // and v1 pulls in slots 16 and 17 from the next long.
            int bitOffset = (index & 7) << 3;

            long v0 = controlBytes[controlIndex] >>> bitOffset;
            // The sign mask zeroes v1 when bitOffset is 0, because a Java shift by 64 would leave
            // the next long unchanged instead of clearing it.
            long v1 = (controlBytes[controlIndex + 1] << (64 - bitOffset)) & (-(long) bitOffset >> 63);

            long tmp = v0 | v1;
            long h2x8 = h2 * 72340172838076673L;
            long current = tmp;
            long compare = h2x8 ^ current;

            // The XOR leaves a zero byte wherever a control byte equals h2, and this expression
            // sets the top bit of such bytes; each hit is confirmed against slots before it
            // counts.
            long mask = ~compare & (compare - 72340172838076673L) & 0x8080808080808080L;
            while (true) {
                int slotIndex;
                if (mask != 0) {
                    slotIndex = ((index + (Long.numberOfTrailingZeros(mask) >> 3)) & capacityMask);
                    if (this.slots[slotIndex] != key) {
                        // Clears the lowest flagged byte so the next candidate in the group is
                        // tried.
                        mask = mask & (mask - 1);
                        continue;
                    }
                } else {
                    // A byte with its top bit set and bit 1 clear ends the probe with the key
                    // absent; otherwise the search jumps ahead by a growing step of 8, then 16,
                    // then 24 slots, wrapping with capacityMask.
                    if ((current & ~current << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        index = (index + step) & capacityMask;
                        break;
                    }
                    slotIndex = -1;
                }
                return slotIndex >= 0;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LongSet2)) {
            return false;
        } else if (((LongSet2) other).size != this.size) {
            return false;
        } else {
            long[] slots = this.slots;
            long[] controlBytes = this.controlBytes;
            // The last group scanned is controlBytes.length - 2; with fewer than two longs nothing
            // is scanned and the size check alone decides.
            int size = controlBytes.length - 2;

            if (size >= 0) {
                int i = 0;
                while (true) {
                    long element = controlBytes[i];
                    // Skips a group whose eight bytes all have the top bit set and the lowest bit
                    // clear, since none of them holds a key.
                    if ((~(element << 7) & element & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Scans 8 bytes per group except the last, where i equals size and the
                        // expression gives 8 - 1 = 7, after which the loop stops.
                        int min = 8 - (~(i - size) >>> 31);
                        for (int j = 0; j < min; j++) {
                            if ((element & 255L) < 128L && !((LongSet2) other).containsKey(slots[(i << 3) + j])) {
                                return false;
                            }
                            element >>= 8;
                        }
                        if (min != 8) {
                            break;
                        }
                    }
                    if (i == size) {
                        break;
                    }
                    i++;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        long[] slots = this.slots;
        long[] controlBytes = this.controlBytes;
        int size = controlBytes.length - 2;
        int result = 0;

        if (size >= 0) {
            int i = 0;
            while (true) {
                long control = controlBytes[i];
                if ((~(control << 7) & control & 0x8080808080808080L) != 0x8080808080808080L) {
                    int count = 8 - (~(i - size) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((control & 255L) < 128L) {
                            long key = slots[(i << 3) + j];
                            // Summing makes the hash independent of slot order, so equal sets with
                            // different layouts hash alike.
                            result += Long.hashCode(key);
                        }
                        control >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (i == size) {
                    break;
                }
                i++;
            }
        }
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        long[] slots = this.slots;
        long[] controlBytes = this.controlBytes;
        int size = controlBytes.length - 2;
        int count = 0;

        if (size >= 0) {
            for (int i = 0; i <= size; i++) {
                long control = controlBytes[i];
                long mask = ~(control << 7) & control & -9187201950435737472L;
                if (mask != -9187201950435737472L) {
                    int bitCount = 8 - (~(i - size) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        if ((control & 255L) < 128L) {
                            long key = slots[(i << 3) + j];
                            if (count == -1) {
                                sb.append("...");
                                return sb.toString();
                            }
                            if (count != 0) {
                                sb.append(", ");
                            }
                            // Keys are listed in slot order, joined by ", " inside brackets.
                            sb.append(key);
                            count++;
                        }
                        control >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
            }
        }

        sb.append("]");
        String result = sb.toString();
        return result;
    }
}
