/*
 * Parcelable creator that reads a safe-parcel object holding one optional integer list under field
 * id 1 and wraps it in zzpc. All other fields are skipped.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzpc;

import java.util.ArrayList;

public final class IntegerListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which carry the field id; only id 1 is
            // read.
            if (((char) readInt) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                int size = SafeParcelReader.readSize(parcel, readInt);
                int dataPosition = parcel.dataPosition();
                // A zero-size field yields a null list, not an empty one.
                if (size == 0) {
                    arrayList = null;
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    int count = parcel.readInt();
                    for (int i = 0; i < count; i++) {
                        arrayList2.add(Integer.valueOf(parcel.readInt()));
                    }
                    // Jumps to the end of the field by its declared size, so the next header is
                    // read from the right position even if the list data ended earlier.
                    parcel.setDataPosition(dataPosition + size);
                    arrayList = arrayList2;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzpc(arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzpc[i];
    }
}
