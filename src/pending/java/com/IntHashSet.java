/*
 * Open-addressing set of ints that keeps one control byte per slot in metadata, eight slots to a
 * long, beside a parallel elements array. A byte below 128 marks a full slot and holds 7 hash
 * bits; 128 marks empty, 254 marks removed, and 255 marks the sentinel at byte capacity. add and
 * remove scan eight control bytes at a time from a hash-derived start. findInsertSlot picks free
 * slots, and add either rehashes in place or grows through initialize when they run out.
 */
package com;

import java.util.Arrays;

public final class IntHashSet extends IntSetStorage {
  /**
   * Count of inserts into empty slots still allowed before add must make room; reusing a removed
   * slot does not consume it, and remove does not give it back.
   */
  public int growthLeft;

  public IntHashSet(int initialCapacity) {
    if (!(initialCapacity >= 0)) {
      CollectionErrors.throwIllegalArgument("Capacity must be a positive value.");
      throw null;
    }
    initialize(MapHashing.expandedCapacity(initialCapacity));
  }

  public final boolean add(int element) {
    int previousSize = this.size;
    // The element is scrambled by a fixed multiplier and xored with itself shifted left by 16;
    // hash >>> 7 picks where probing starts, and the low 7 bits go into the control byte.
    int scrambled = Integer.hashCode(element) * -862048943;
    int hash = scrambled ^ scrambled << 16;
    int hash1 = hash >>> 7;
    int hash2 = hash & 0x7f;
    int mask = this.capacity;
    int probeOffset = hash1 & mask;
    int probeIndex = 0;
    while (true) {
      long[] groups = metadata;
      int groupIndex = probeOffset >> 3;
      int bitOffset = (probeOffset & 7) << 3;
      long lowBits = groups[groupIndex] >>> bitOffset;
      // Reads eight control bytes starting at any byte offset by joining two longs; Java masks a
      // shift of 64 to 0, so when bitOffset is 0 the sign mask zeroes the term from the next long.
      long group = -(long) bitOffset >> 63 & groups[groupIndex + 1] << 64 - bitOffset | lowBits;
      long hash2Bits = hash2;
      long matchBits = group ^ hash2Bits * 72340172838076673L;
      // Sets the high bit of each byte in the window that equals hash2; a stray hit is possible,
      // which is why each hit is checked against elements before it counts.
      long matches = matchBits - 72340172838076673L & ~matchBits & 0x8080808080808080L;
      while (true) {
        int index;
        if (matches != 0L) {
          index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
          if (this.elements[index] != element) {
            matches &= matches - 1L;
            continue;
          }
        } else {
          // Keeps only bytes with bit 7 set and bit 1 clear, which is only the empty value 128; an
          // empty slot in the window proves the element is absent, otherwise probing moves on.
          if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & mask;
            break;
          }
          index = findInsertSlot(hash1);
          // Room is needed only when growthLeft is zero and the chosen slot is not a removed one,
          // because reusing a 254 slot leaves the number of empty slots unchanged.
          if (this.growthLeft == 0 && (metadata[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
            int currentCapacity = this.capacity;
            grow: {
              // For tables above 8 slots, the unsigned test size * 32 <= capacity * 25 allows an
              // in-place rehash; with capacity 15, size 11 gives 352 <= 375 and rehashes in place,
              // while size 12 gives 384 and grows.
              if (currentCapacity > 8) {
                long currentSize = this.size;
                UnsignedLong.Companion companion = UnsignedLong.COMPANION;
                // Enough deleted slots: clean them up in place instead of growing.
                if (Long.compare(currentSize * 32L ^ 0x8000000000000000L, currentCapacity * 25L ^ 0x8000000000000000L) <= 0) {
                  long[] meta = metadata;
                  int cap = this.capacity;
                  int[] elems = this.elements;
                  int groupCount = cap + 7 >> 3;
                  for (int g = 0; g < groupCount; g++) {
                    long maskedGroup = meta[g] & 0x8080808080808080L;
                    // Turns every full byte into 254 and every empty, removed or sentinel byte
                    // into 128, so 254 now marks the entries still to be placed; the sentinel and
                    // the trailing copy of the first group are restored next.
                    meta[g] = 0xfefefefefefefefeL & ~maskedGroup + (maskedGroup >>> 7);
                  }
                  int length = meta.length;
                  int sentinelIndex = length - 2;
                  meta[sentinelIndex] = meta[sentinelIndex] & 0xffffffffffffffL | 0xff00000000000000L;
                  meta[length - 1] = meta[0];
                  int slot = 0;
                  while (slot != cap) {
                    int slotGroup = slot >> 3;
                    long slotGroupBits = meta[slotGroup];
                    int slotShift = (slot & 7) << 3;
                    long slotControl = slotGroupBits >> slotShift & 0xffL;
                    if (slotControl == 128L || slotControl != 254L) {
                      slot++;
                      continue;
                    }
                    int elemScrambled = Integer.hashCode(elems[slot]) * -862048943;
                    int elemHash = elemScrambled ^ elemScrambled << 16;
                    int elemHash1 = elemHash >>> 7;
                    int target = findInsertSlot(elemHash1);
                    int elemProbe = elemHash1 & cap;
                    // If the best free slot lies in the same eight-slot probe group as the current
                    // slot, both measured from the element's start, the element stays put and only
                    // its control byte gets hash2 again.
                    if ((target - elemProbe & cap) / 8 == (slot - elemProbe & cap) / 8) {
                      meta[slotGroup] = ~(255L << slotShift) & meta[slotGroup] | (long) (elemHash & 0x7f) << slotShift;
                      meta[meta.length - 1] = meta[0] & 0xffffffffffffffL | 0x8000000000000000L;
                      slot++;
                    } else {
                      int targetGroup = target >> 3;
                      long targetGroupBits = meta[targetGroup];
                      int targetShift = (target & 7) << 3;
                      // An empty target receives the element and the old slot becomes empty; a
                      // target still marked 254 holds an unplaced entry, so the two are swapped
                      // and slot is stepped back to place the swapped-in one next.
                      if ((targetGroupBits >> targetShift & 0xffL) == 128L) {
                        meta[targetGroup] = targetGroupBits & ~(255L << targetShift) | (long) (elemHash & 0x7f) << targetShift;
                        meta[slotGroup] = meta[slotGroup] & ~(255L << slotShift) | 128L << slotShift;
                        elems[target] = elems[slot];
                        elems[slot] = 0;
                      } else {
                        meta[targetGroup] = (long) (elemHash & 0x7f) << targetShift | targetGroupBits & ~(255L << targetShift);
                        int swapped = elems[target];
                        elems[target] = elems[slot];
                        elems[slot] = swapped;
                        slot--;
                      }
                      meta[meta.length - 1] = meta[0] & 0xffffffffffffffL | 0x8000000000000000L;
                      slot++;
                    }
                  }
                  this.growthLeft = MapHashing.loadThreshold(this.capacity) - this.size;
                  break grow;
                }
              }
              int newCapacity = MapHashing.nextCapacity(this.capacity);
              long[] oldMetadata = metadata;
              int[] oldElements = this.elements;
              int oldCapacity = this.capacity;
              initialize(newCapacity);
              long[] newMetadata = metadata;
              int[] newElements = this.elements;
              int newMask = this.capacity;
              // Each full slot of the old arrays, with a control byte below 128, is reinserted
              // through findInsertSlot alone; no duplicate check is needed since the old set held
              // each value once, and size stays as it was.
              for (int oldSlot = 0; oldSlot < oldCapacity; oldSlot++) {
                if ((oldMetadata[oldSlot >> 3] >> ((oldSlot & 7) << 3) & 0xffL) < 128L) {
                  int value = oldElements[oldSlot];
                  int valueScrambled = Integer.hashCode(value) * -862048943;
                  int valueHash = valueScrambled ^ valueScrambled << 16;
                  int newSlot = findInsertSlot(valueHash >>> 7);
                  int newGroup = newSlot >> 3;
                  int newShift = (newSlot & 7) << 3;
                  newMetadata[(newSlot - 7 & newMask) + (newMask & 7) >> 3] = newMetadata[newGroup] = newMetadata[newGroup] & ~(255L << newShift)
                      | (long) (valueHash & 0x7f) << newShift;
                  newElements[newSlot] = value;
                }
              }
            }
            index = findInsertSlot(hash1);
          }
          this.size++;
          int growth = this.growthLeft;
          long[] meta = metadata;
          int metaIndex = index >> 3;
          long groupBits = meta[metaIndex];
          int shift = (index & 7) << 3;
          // growthLeft drops only when an empty slot is filled; the same control value is also
          // stored at the group computed from index - 7, keeping the trailing copy of the first
          // group in step.
          this.growthLeft = growth - ((groupBits >> shift & 0xffL) == 128L ? 1 : 0);
          int cap = this.capacity;
          meta[(index - 7 & cap) + (cap & 7) >> 3] = meta[metaIndex] = groupBits & ~(255L << shift) | hash2Bits << shift;
        }
        this.elements[index] = element;
        // An element already present reaches here through the match branch with size unchanged, so
        // the result is false.
        return this.size != previousSize;
      }
    }
  }

  public final int findInsertSlot(int hash1) {
    int mask = this.capacity;
    int probeOffset = hash1 & mask;
    int probeIndex = 0;
    while (true) {
      long[] groups = metadata;
      int groupIndex = probeOffset >> 3;
      int bitOffset = (probeOffset & 7) << 3;
      long lowBits = groups[groupIndex] >>> bitOffset;
      long group = groups[groupIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | lowBits;
      // Keeps bytes with bit 7 set and bit 0 clear, which takes empty 128 and removed 254 but not
      // the 255 sentinel; the first such byte in probe order is returned.
      long available = group & ~group << 7 & 0x8080808080808080L;
      if (available != 0L) {
        return probeOffset + (Long.numberOfTrailingZeros(available) >> 3) & mask;
      }
      probeIndex += 8;
      probeOffset = probeOffset + probeIndex & mask;
    }
  }

  public final void initialize(int initialCapacity) {
    int newCapacity;
    if (initialCapacity > 0) {
      newCapacity = Math.max(7, MapHashing.normalizeCapacity(initialCapacity));
    } else {
      newCapacity = 0;
    }
    capacity = newCapacity;
    long[] newMetadata;
    if (newCapacity == 0) {
      newMetadata = MapHashing.hashSeeds;
    } else {
      int groupCount = (newCapacity + 15 & ~7) >> 3;
      newMetadata = new long[groupCount];
      Arrays.fill(newMetadata, 0, groupCount, -9187201950435737472L);
    }
    metadata = newMetadata;
    int sentinelGroup = newCapacity >> 3;
    long groupBits = newMetadata[sentinelGroup];
    long sentinelMask = 255L << ((newCapacity & 7) << 3);
    newMetadata[sentinelGroup] = groupBits & ~sentinelMask | sentinelMask;
    growthLeft = MapHashing.loadThreshold(capacity) - size;
    elements = new int[newCapacity];
  }

  public final boolean remove(int element) {
    int scrambled = Integer.hashCode(element) * -862048943;
    int hash = scrambled ^ scrambled << 16;
    int hash2 = hash & 0x7f;
    int mask = this.capacity;
    int probeOffset = hash >>> 7 & mask;
    boolean removed = false;
    int probeIndex = 0;
    while (true) {
      long[] groups = metadata;
      int groupIndex = probeOffset >> 3;
      int bitOffset = (probeOffset & 7) << 3;
      long lowBits = groups[groupIndex] >>> bitOffset;
      long group = groups[groupIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | lowBits;
      long matchBits = hash2 * 72340172838076673L ^ group;
      long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
      while (true) {
        int index;
        if (matches != 0L) {
          index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
          if (elements[index] != element) {
            matches &= matches - 1L;
            continue;
          }
        } else {
          if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & mask;
            break;
          }
          index = -1;
        }
        if (index >= 0) {
          removed = true;
        }
        if (removed) {
          eraseSlot(index);
        }
        return removed;
      }
    }
  }

  public final void eraseSlot(int index) {
    size--;
    long[] groups = metadata;
    int mask = this.capacity;
    int groupIndex = index >> 3;
    int shift = (index & 7) << 3;
    // The slot is marked removed with 254 rather than empty, so probes for other elements that
    // passed over this slot keep going past it.
    groups[(index - 7 & mask) + (mask & 7) >> 3] = groups[groupIndex] = groups[groupIndex] & ~(255L << shift) | 254L << shift;
  }

  public IntHashSet(Object ignored) {
    this(6);
  }
}
