/*
 * A mapper that ignores its input, calls the observer's a method with PreviewView's STREAMING
 * state, and returns null.
 */
package com;

import androidx.camera.view.PreviewView;

public final class StreamingStateSetter implements ResultMapper4 {
    public final androidx.camera.view.a observer;

    public StreamingStateSetter(androidx.camera.view.a observer) {
        this.observer = observer;
    }

    @Override // com.ResultMapper4
    public final Object apply(Object obj) {
        this.observer.a(PreviewView.e.STREAMING);
        return null;
    }
}
