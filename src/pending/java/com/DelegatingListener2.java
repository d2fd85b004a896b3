/*
 * Forwards each CallListener callback unchanged to ForwardingListener's delegate, casting this on
 * every call, so subclasses must be ForwardingListener. toString reports only that delegate under
 * the name "delegate".
 */
package com;

public abstract class DelegatingListener2 implements CallListener {
    @Override
    public final void onReady() {
        ((ForwardingListener) this).delegate.onReady();
    }

    @Override
    public final void onCallback(StreamLoader.StreamCallback chartPriceData) {
        ((ForwardingListener) this).delegate.onCallback(chartPriceData);
    }

    @Override
    public final void onCall(ForwardingCall chartMetrics) {
        ((ForwardingListener) this).delegate.onCall(chartMetrics);
    }

    @Override
    public final String toString() {
        ToStringHelper.Builder builder = ToStringHelper.newHelper(this);
        builder.addObject(((ForwardingListener) this).delegate, "delegate");
        return builder.toString();
    }
}
