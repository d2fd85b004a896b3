package com;

import android.os.IBinder;

/**
 * A binder proxy that passes its IBinder and string straight to BinderProxyBase.
 */
public final class RemoteServiceProxy extends BinderProxyBase {

    public RemoteServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
