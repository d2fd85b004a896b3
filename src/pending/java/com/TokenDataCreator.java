/*
 * Parcelable creator that rebuilds TokenData from a safe-parcel. It reads fields by id until the
 * object's end, skips unknown ids, and passes the collected values to the TokenData constructor.
 * Fields that are absent keep their defaults: null references, a zero version code and false
 * flags.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        Long expirationTime = null;
        ArrayList<String> scopes = null;
        String scopeData = null;
        int versionCode = 0;
        boolean isCached = false;
        boolean isSnowballed = false;
        // A repeated field id overwrites the earlier value, because each case simply reassigns its
        // local.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of each header. Ids 1 to 7 map to the version code,
            // token, expiration time, two flags, scopes and scope data.
            switch ((char) readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    token = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    // The expiration time is an optional long: a zero-size field leaves it null;
                    // otherwise the size is checked against 8 bytes before the long is read.
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    if (size != 0) {
                        SafeParcelReader.requireSize(parcel, size, 8);
                        expirationTime = Long.valueOf(parcel.readLong());
                        break;
                    } else {
                        expirationTime = null;
                        break;
                    }
                case 4:
                    isCached = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    isSnowballed = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    scopes = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 7:
                    scopeData = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenData(versionCode, token, expirationTime, isCached, isSnowballed, scopes, scopeData);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TokenData[i];
    }
}
