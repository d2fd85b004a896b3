/*
 * Abstract wrapper that passes name, pause, resume and attach through to another ForwardingBase.
 * pause and toString are final. getName, resume and attach can be overridden to change what gets
 * forwarded.
 */
package com;

public abstract class DelegatingWrapper2 extends ForwardingBase {
    public final ForwardingBase delegate;

    public DelegatingWrapper2(ForwardingBase forwardingBase) {
        this.delegate = forwardingBase;
    }

    @Override
    public String getName() {
        return this.delegate.getName();
    }

    @Override
    public final void pause() {
        this.delegate.pause();
    }

    @Override
    public void resume() {
        this.delegate.resume();
    }

    @Override
    public void attach(ForwardingBase.Listener listener) {
        this.delegate.attach(listener);
    }

    @Override
    public final String toString() {
        // The text names this wrapper and shows the delegate under the label "delegate".
        ObjectsHelper.ToStringHelper helper = ObjectsHelper.toStringHelper(this);
        helper.add(this.delegate, "delegate");
        return helper.toString();
    }
}
