/*
 * Reads and writes zzqb events as a parcel object: a header, then fields each tagged with a
 * numeric id, ended by an end check. createFromParcel accepts fields in any order, skips ids it
 * does not know and leaves absent fields at their defaults, while writeToParcel emits each field
 * with its id and omits null optional values.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzqb;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        String firstString = null;
        Long optionalLong = null;
        Float optionalFloat = null;
        String secondString = null;
        String thirdString = null;
        Double optionalDouble = null;
        // Returns the end position of this object's data; the loop below reads fields until the
        // parcel position reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        int intField = 0;
        long longValue = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the field, e.g. a header whose low 16 bits
            // equal 3 is read as the long.
            switch(((char)header)) {
                case 1: {
                    intField = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    firstString = ParcelReader.readString(parcel, header);
                    break;
                }
                case 3: {
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 4: {
                    int size = ParcelReader.readSize(parcel, header);
                    // A zero-size field stands for null; otherwise the size is checked against the
                    // 8 bytes of a long before reading.
                    if(size == 0) {
                        optionalLong = null;
                        break;
                    }
                    ParcelReader.checkSize(parcel, size, 8);
                    optionalLong = parcel.readLong();
                    break;
                }
                case 5: {
                    int size = ParcelReader.readSize(parcel, header);
                    if(size == 0) {
                        optionalFloat = null;
                        break;
                    }
                    // The same null rule as field 4, here checked against the 4 bytes of a float.
                    ParcelReader.checkSize(parcel, size, 4);
                    optionalFloat = Float.valueOf(parcel.readFloat());
                    break;
                }
                case 6: {
                    secondString = ParcelReader.readString(parcel, header);
                    break;
                }
                case 7: {
                    thirdString = ParcelReader.readString(parcel, header);
                    break;
                }
                case 8: {
                    int size = ParcelReader.readSize(parcel, header);
                    // The same rule for the optional double, checked against 8 bytes.
                    if(size == 0) {
                        optionalDouble = null;
                        break;
                    }
                    ParcelReader.checkSize(parcel, size, 8);
                    optionalDouble = parcel.readDouble();
                    break;
                }
                default: {
                    // Unknown ids are skipped by their header rather than rejected.
                    ParcelReader.skipField(parcel, header);
                }
            }
        }
        // Checks the read position against end once the loop stops.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzqb(intField, firstString, longValue, optionalLong, optionalFloat, secondString, thirdString, optionalDouble);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new zzqb[size];
    }


    public static void writeToParcel(zzqb event, Parcel out) {
        // Opens the object header and keeps its start position, which finishObjectHeader needs to
        // close it.
        int startPos = NumberParser.beginObjectHeader(out, 20293);
        NumberParser.writeHeader(out, 1, 4);
        out.writeInt(event.a);
        NumberParser.writeString(out, 2, event.b);
        NumberParser.writeHeader(out, 3, 8);
        out.writeLong(event.c);
        // Null optional fields are not written at all, so the reader above leaves them null.
        if(event.d != null) {
            NumberParser.writeHeader(out, 4, 8);
            out.writeLong(event.d.longValue());
        }
        NumberParser.writeString(out, 6, event.e);
        NumberParser.writeString(out, 7, event.f);
        if(event.g != null) {
            NumberParser.writeHeader(out, 8, 8);
            out.writeDouble(event.g.doubleValue());
        }
        NumberParser.finishObjectHeader(out, startPos);
    }
}
