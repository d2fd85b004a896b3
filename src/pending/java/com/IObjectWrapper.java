/*
 * A binder interface whose Stub turns an IBinder into an IObjectWrapper.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface IObjectWrapper extends IInterface {

    public static abstract class Stub
            extends BaseStub implements IObjectWrapper {

        @NonNull
        public static IObjectWrapper asInterface(@NonNull IBinder iBinder) {
            // A null binder returns null.
            if (iBinder == null) {
                return null;
            }
            // A binder in the same process returns its local object from queryLocalInterface, and
            // that object is used directly. Otherwise calls go through an ObjectWrapperProxy with
            // the same descriptor.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterfaceQueryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) iInterfaceQueryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public Stub(String str) {
            super(str);
        }
    }
}
