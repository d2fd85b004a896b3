/*
 * Pairs an array of slot keys with an equal-length array of slot values, plus metadata and a tag,
 * and compares slots with another instance position by position.
 */
package com;

public final class KeyedSlotArrays {
    public final SlotMeta meta;
    public final SlotValue[] values;
    public final SlotKey[] keys;
    public final Object tag;
    public final int size;

    public KeyedSlotArrays(SlotKey[] keys, SlotValue[] values, SlotMeta meta, SlotSource.Tag tag) {
        // The lengths must match. The values array is cloned, but the keys array is kept as
        // passed, and size follows keys.length.
        Assertions.checkArgument(keys.length == values.length);
        this.keys = keys;
        this.values = (SlotValue[]) values.clone();
        this.meta = meta;
        this.tag = tag;
        this.size = keys.length;
    }

    /**
     * A null other instance gives false; otherwise both the key and the value at index must be
     * equal. The index must be valid in both instances.
     */
    public final boolean sameSlotAt(KeyedSlotArrays keyedSlotArrays, int index) {
        boolean z = false;
        if (keyedSlotArrays == null) {
            return false;
        }
        if (ByteConstants.equal(this.keys[index], keyedSlotArrays.keys[index])
                && ByteConstants.equal(this.values[index], keyedSlotArrays.values[index])) {
            z = true;
        }
        return z;
    }

    /**
     * A slot counts as present when its key is non-null.
     */
    public final boolean hasSlot(int index) {
        boolean z = true;
        if (this.keys[index] == null) {
            z = false;
        }
        return z;
    }
}
