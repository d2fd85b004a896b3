/*
 * Single-method interface that receives a SimpleMessagingService instance to act on.
 */
package com;

import com.common.notifications.push.SimpleMessagingService;

public interface MessagingServiceInjector {
    void injectService(SimpleMessagingService service);
}
