/*
 * Rebuilds a Scope from a parcel made of a header and tagged fields. Field 1 gives the version
 * code and field 2 the string; any other field is skipped, and a field that never appears stays 0
 * or null.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header yields the end position, which bounds the field loop below.
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((short) readInt) {
                case 1:
                    versionCode = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 2:
                    str = ParcelReader.readStringField(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new Scope(versionCode, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates a Scope array of the requested length, as the Parcelable contract needs.
        return new Scope[i];
    }
}
