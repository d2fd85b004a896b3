/*
 * Builds a FirebaseTokenTask from its captured dependencies after getting a shared
 * CredentialStore. The store is held in a static weak reference, so a new one is made once the
 * collector has cleared it. Lookup and creation both run under the CredentialStore class lock, so
 * calls made at the same time share one instance.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 공유 {@link CredentialStore}를 준비한 뒤 {@link FirebaseTokenTask}를 만드는 작업 클래스입니다.
 *
 * <p>{@link CredentialStore}는 약한 참조로 한 번만 만들어 재사용합니다.
 *
 */
public final class AppIdentityCallable implements Callable {
    public final Context context;
    public final FirebaseMessaging messaging;
    public final ScheduledThreadPoolExecutor executor;
    public final InstallationsStore installationsStore;
    public final DataStore2 dataStore;

    public AppIdentityCallable(Context context2, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, InstallationsStore installationsStore2, DataStore2 dataStore2) {
        this.context = context2;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.installationsStore = installationsStore2;
        this.dataStore = dataStore2;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        InstallationsStore installationsStore = this.installationsStore;
        DataStore2 dataStore = this.dataStore;
        CredentialStore credentialStore;
        // Locking on the class keeps two callers from both seeing an empty reference and each
        // building its own store.
        synchronized (CredentialStore.class) {
            Reference instanceRef = CredentialStore.instanceRef;
            if (instanceRef != null) {
                credentialStore = (CredentialStore) instanceRef.get();
            } else {
                credentialStore = null;
            }
            // A reference that was never set and one whose store was collected both lead here.
            if (credentialStore == null) {
                // Mode 0 opens the preferences file in private mode.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                credentialStore = new CredentialStore();
                // The queue is assigned while holding the store's own monitor, so other code that
                // locks the store sees it set.
                synchronized (credentialStore) {
                    credentialStore.queue = PreferenceQueue.create(sharedPreferences, executor);
                }
                CredentialStore.instanceRef = new WeakReference<>(credentialStore);
            }
        }
        return new FirebaseTokenTask(messaging, installationsStore, credentialStore, dataStore, context, executor);
    }
}
