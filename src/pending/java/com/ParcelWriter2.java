/*
 * Writes values into the Parcel held in the public parcel field. No constructor sets that field,
 * so it must be assigned before any write.
 */
package com;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

public final class ParcelWriter2 {
    @NotNull
    public Parcel parcel;

    public final void writeByte(byte b) {
        this.parcel.writeByte(b);
    }

    public final void writeFloat(float f) {
        this.parcel.writeFloat(f);
    }

    // Writes the unit type as a byte code, then the value unless the type is 0.
    public final void writeUnitValue(long n) {
        long type = Timestamp.getType(n);
        byte by = 0;
        // Type 0 writes code 0 and no float. The other two recognized types write codes 1 and 2,
        // each followed by the float value.
        if (!UnitTypes.isSame(type, 0L)) {
            if (UnitTypes.isSame(type, 0x100000000L)) {
                by = 1;
            } else if (UnitTypes.isSame(type, 8589934592L)) {
                by = 2;
            }
        }
        writeByte(by);
        if (!UnitTypes.isSame(Timestamp.getType(n), 0L)) {
            writeFloat(Timestamp.getValue(n));
        }
    }
}
