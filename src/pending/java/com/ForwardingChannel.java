/*
 * Base session handler that passes its lifecycle and call-creation methods to one wrapped
 * SessionChannel. onResume, createSession, startSession and onStop go to the delegate itself,
 * while createMatcher and getTypeName go one level deeper to the delegate's channel field. Every
 * override is final, so subclasses add behaviour only through members this class leaves abstract,
 * and toString reports just the delegate.
 */
package com;

public abstract class ForwardingChannel extends AbstractSessionHandler {
    public final SessionChannel delegate;

    public ForwardingChannel(SessionChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final <RequestT, ResponseT> CallHandle<RequestT, ResponseT> createMatcher(MethodInfo<RequestT, ResponseT> method, CallSettings settings) {
        return this.delegate.channel.createMatcher(method, settings);
    }

    @Override
    public final void onResume() {
        this.delegate.onResume();
    }

    @Override
    public final SessionState createSession() {
        return this.delegate.createSession();
    }

    @Override
    public final void startSession(SessionState state, SessionCallback callback) {
        this.delegate.startSession(state, callback);
    }

    @Override
    public final void onStop() {
        this.delegate.onStop();
    }

    @Override
    public final String toString() {
        ToStringUtil.Helper helper = ToStringUtil.of(this);
        helper.add(this.delegate, "delegate");
        return helper.toString();
    }

    @Override
    public final String getTypeName() {
        return this.delegate.channel.getTypeName();
    }
}
