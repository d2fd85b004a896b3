/*
 * Adapts one captured target object to five callback interfaces. Each callback casts target to the
 * type it expects, so an instance works only with the callback that matches what it was built
 * with, and any other call throws ClassCastException.
 */
package com;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

public final class CallbackAdapter7 implements SuccessListener, ListSource.Callback, TransferFunction, ListenerEvent, io.sentry.util.j.a {
  public final Object target;

  public CallbackAdapter7(Object target) {
    this.target = target;
  }

  @Override
  public void onResult(Object result) {
    ((ListHolder) this.target).setItems((List) result);
  }

  @Override
  public Object c() {
    return (String) this.target;
  }

  @Override
  public double evaluate(double x) {
    TransferParameters params = (TransferParameters) this.target;
    double scale = params.scale;
    double offset = params.offset;
    double linearScale = params.linearScale;
    double threshold = params.threshold;
    double exponent = params.exponent;
    // Piecewise curve: from threshold upward the result is (scale * x + offset) raised to
    // exponent, and below it the linear term. With scale 1, offset 0, exponent 2 and threshold
    // 0.5, x = 1 gives 1 and x = 0.25 gives linearScale * 0.25.
    if (x >= threshold) {
      return Math.pow(scale * x + offset, exponent);
    }
    return linearScale * x;
  }

  @Override
  public void invoke(Object listener) {
    PlayerState state = (PlayerState) this.target;
    ((PlayerEvents.Listener) listener).onStateChanged(state.value);
  }

  @Override
  public void onSuccess(Object result) {
    FirebaseMessaging messaging = (FirebaseMessaging) this.target;
    CloudMessage message = (CloudMessage) result;
    com.google.firebase.messaging.a store = FirebaseMessaging.l;
    messaging.getClass();
    // A null result skips both the logging call and messaging.e().
    if (message != null) {
      NotificationLogger.logReceived(message.a);
      messaging.e();
    }
  }
}
