/*
 * Rebuilds a zzdh from a Parcel written as a sequence of tagged fields. validateObjectHeader gives
 * the end position, and the loop reads one header per field and dispatches on its number.
 * ensureAtEnd then closes the read at that same end, and the eight values go to the constructor.
 */
package com;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.zzdh;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        Bundle bundleField7 = null;
        String stringField8 = null;
        // Fields absent from the parcel keep these defaults: null, false or 0.
        boolean boolField3 = false;
        long longField1 = 0;
        long longField2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number, while the
            // full header still goes to each reader.
            switch ((char) header) {
                case 1:
                    longField1 = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    longField2 = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    boolField3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    stringField4 = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    stringField5 = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    stringField6 = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    bundleField7 = ParcelReader.createBundle(parcel, header);
                    break;
                case '\b':
                    stringField8 = ParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped rather than rejected, so a parcel with
                    // extra fields can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzdh(longField1, longField2, boolField3, stringField4, stringField5, stringField6, bundleField7, stringField8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzdh[i];
    }
}
