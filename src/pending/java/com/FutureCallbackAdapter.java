/*
 * Wraps one object and uses it in two roles. As a camera FutureCallback, a failure logs the error,
 * then closes and releases the wrapped session, while success does nothing. As a Ktx source, it
 * iterates the wrapped object and casts each element to Named as its key. The wrapped object must
 * fit the role being used, because each method casts it differently.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import java.util.Iterator;

public final class FutureCallbackAdapter implements FutureCallback, Ktx {

    public final Object wrapped;

    public FutureCallbackAdapter(Object wrapped) {
        super();
        this.wrapped = wrapped;
    }

    @Override
    public Object keyOf(Object p1) {
        return (Named)p1;
    }

    @Override
    public Iterator sourceIterator() {
        return ((Iterable)this.wrapped).iterator();
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        Logger.e("ProcessingCaptureSession", "open session failed ", throwable);
        ProcessingSession session = (ProcessingSession)this.wrapped;
        // close runs before release.
        session.close();
        session.release();
    }

    @Override
    public void onSuccess(Object object0) {
        Void result = (Void) object0;
    }
}
