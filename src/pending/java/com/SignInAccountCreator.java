/*
 * Rebuilds a SignInAccount from a Parcel. It reads tagged fields until it reaches the end position
 * given by the object header, then builds the account from whatever fields were found.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // The defaults are empty strings and a null account, so any field missing from the parcel
        // produces these values.
        String accountName = "";
        GoogleSignInAccount account = null;
        String accountId = accountName;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id. The full header is passed on so the
            // reader can find the field's length.
            char fieldId = (char) header;
            if (fieldId == 4) {
                accountName = ParcelReader.createString(parcel, header);
            } else if (fieldId == 7) {
                account = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            } else if (fieldId == '\b') {
                accountId = ParcelReader.createString(parcel, header);
            } else {
                // Unknown ids are skipped, so parcels that carry extra fields still read.
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccount(accountName, account, accountId);
    }

    @Override
    public final Object[] newArray(int i) {
        // Creates a typed array of the requested size for Parcelable array support.
        return new SignInAccount[i];
    }
}
