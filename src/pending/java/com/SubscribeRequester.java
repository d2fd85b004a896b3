/*
 * Subscription callback that calls request on the subscription's target as soon as it subscribes.
 */
package com;

public final class SubscribeRequester implements SubscriptionManager.SubscribeCallback {
    public SubscribeRequester() {
    }

    @Override
    public final void onSubscribe(SubscriptionManager.SubscriptionHolder subscription) {
        subscription.target.request();
    }
}
