/*
 * Keeps the Android Service passed in at construction, exposed through a final field.
 */
package com;

import android.app.Service;

public final class ServiceHolder4 {

    public final Service service;

    public ServiceHolder4(Service service) {
        this.service = service;
    }
}
