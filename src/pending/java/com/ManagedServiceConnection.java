/*
 * Keeps one binding to an Android service for a ConnectionManager owner and relays its connect and
 * disconnect events to every ServiceConnection in callbacks. bindService resolves the intent,
 * marks the state 3, binds with StrictMode relaxed on API 31 and up, and on success posts a
 * message with what 1, keyed by the spec, to the owner's handler after timeoutMs; the connect and
 * disconnect handlers remove that message. The state is 2 at first and after a failed bind or a
 * disconnect, 3 once binding starts and 1 once connected. Both handlers run under the owner's
 * lock.
 */
package com;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class ManagedServiceConnection implements ServiceConnection, ServiceConnection2 {
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    public final ConnectionManager owner;
    public final ConnectionSpec connectionSpec;
    public final HashMap callbacks = new HashMap();
    /**
     * 2 is the state before any bind.
     */
    public int connectionState = 2;

    public ManagedServiceConnection(ConnectionManager connectionManager, ConnectionSpec connectionSpec) {
        this.owner = connectionManager;
        this.connectionSpec = connectionSpec;
    }

    public static ConnectionResult bindService(ManagedServiceConnection managedServiceConnection, String str, Executor executor) {
        Intent intent = null;
        try {
            intent = managedServiceConnection.connectionSpec.resolveIntent(managedServiceConnection.owner.context);
        } catch (ResolveException e) {
            // A resolve failure returns its result and leaves the state unchanged.
            return e.result;
        }
        managedServiceConnection.connectionState = 3;
        // The current policy is saved so the finally block restores it on every path.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        int i = Build.VERSION.SDK_INT;
        if (i >= 31) {
            // Only from API 31 is the policy relaxed; below that the finally just sets the same
            // policy again.
            StrictMode.setVmPolicy(StrictModeCompat.permitAll(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            ConnectionManager connectionManager = managedServiceConnection.owner;
            boolean isBound = connectionManager.connector.bindService(connectionManager.context, str, intent, managedServiceConnection, 4225, executor);
            managedServiceConnection.bound = isBound;
            if (isBound) {
                // Delayed message keyed by the spec; onServiceConnected or onServiceDisconnected
                // removes it if they run first.
                managedServiceConnection.owner.handler.sendMessageDelayed(managedServiceConnection.owner.handler.obtainMessage(1, managedServiceConnection.connectionSpec), managedServiceConnection.owner.timeoutMs);
                return ConnectionResult.e;
            }
            // A failed bind resets the state, tries to unbind, ignores an IllegalArgumentException
            // from that, and returns result code 16.
            managedServiceConnection.connectionState = 2;
            try {
                ConnectionManager connectionManager2 = managedServiceConnection.owner;
                connectionManager2.connector.unbindService(connectionManager2.context, managedServiceConnection);
            } catch (IllegalArgumentException unused) {
            }
            return new ConnectionResult(16);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding goes through the same steps as a disconnect.
        onServiceDisconnected(componentName);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.owner.lock) {
            try {
                this.owner.handler.removeMessages(1, this.connectionSpec);
                this.binder = iBinder;
                this.componentName = componentName;
                Iterator it = this.callbacks.values().iterator();
                while (it.hasNext()) {
                    ((ServiceConnection) it.next()).onServiceConnected(componentName, iBinder);
                }
                this.connectionState = 1;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.lock) {
            try {
                this.owner.handler.removeMessages(1, this.connectionSpec);
                // The binder is cleared, but the component name from the event is kept.
                this.binder = null;
                this.componentName = componentName;
                Iterator it = this.callbacks.values().iterator();
                while (it.hasNext()) {
                    ((ServiceConnection) it.next()).onServiceDisconnected(componentName);
                }
                this.connectionState = 2;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
