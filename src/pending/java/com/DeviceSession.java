/*
 * Holds process-wide session state in static fields: an event queue, two collection flags, sensor
 * references and a lazily created installation id. getInstallationId returns null when the class
 * is in the error reporter's shielded set. It also returns null when creating the id throws, and
 * in that case it hands the throwable to the reporter first.
 */
package com;

import android.hardware.SensorManager;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class DeviceSession {

    @NotNull
    public static final DeviceSession instance = new DeviceSession();
    @NotNull
    public static final EventQueue eventQueue = new EventQueue();
    @NotNull
    public static final AtomicBoolean collectionEnabled = new AtomicBoolean(true);
    @NotNull
    public static final AtomicBoolean collectionDisabled = new AtomicBoolean(false);
    public static String installationId;
    public static AdRegistration sensorListener;
    public static SensorManager sensorManager;
    public static volatile boolean initialized;

    @NotNull
    public static final String getInstallationId() {
        if (ErrorReporter.shieldedObjects.contains(DeviceSession.class)) {
            return null;
        }
        try {
            // Created on the first successful call as a random UUID string. Later calls return the
            // same string.
            if (installationId == null) {
                installationId = UUID.randomUUID().toString();
            }
            return installationId;
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(th, DeviceSession.class);
            return null;
        }
    }
}
