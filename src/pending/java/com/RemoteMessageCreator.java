/*
 * Parcel creator that rebuilds a Firebase RemoteMessage from a safe-parcelable layout whose only
 * read field, id 2, is a Bundle.
 */
package com;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;
    while(parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header, the field id. Every id but 2 is
      // skipped, so extra fields are tolerated, and if field 2 is absent the message gets a null
      // bundle.
      if(((char)header) != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      }
      else {
        bundle = SafeParcelReader.createBundle(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    return new RemoteMessage(bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new RemoteMessage[size];
  }
}
