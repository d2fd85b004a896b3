/*
 * One-argument lambda whose kind code picks a setup step. Kind 0 stores a CameraX instance and the
 * application context into the shared CameraProviderState singleton and returns that singleton.
 * Any other kind resolves services from a ServiceContainer and returns a ServicePair of the list
 * query and the coroutine scope.
 */
package com;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.ContextUtil;

import com.usabilla.sdk.ubform.AppInfo;

import kotlin.jvm.functions.Function1;

public final class ServiceInitializer extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Context context;

    public ServiceInitializer(Context context, int i) {
        // Arity 1 matches the single argument invoke takes.
        super(1);
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CameraX cameraX = (CameraX) obj;
                CameraProviderState state = CameraProviderState.INSTANCE;
                state.cameraX = cameraX;
                // The application context is stored rather than the given one, so the long-lived
                // singleton does not keep a shorter-lived context.
                state.context = ContextUtil.getApplicationContext(this.context);
                return state;
            default:
                ServiceContainer serviceContainer = (ServiceContainer) obj;
                this.context.getApplicationContext();
                AppInfo appInfo = (AppInfo) ServiceContainer.resolve(serviceContainer, AppInfo.class);
                NetworkService networkService = (NetworkService) ServiceContainer.resolve(serviceContainer, NetworkService.class);
                ListQuery listQuery = (ListQuery) ServiceContainer.resolve(serviceContainer, ListQuery.class);
                StorageService storageService = (StorageService) ServiceContainer.resolve(serviceContainer, StorageService.class);
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) ServiceContainer.resolve(serviceContainer, kotlinx.coroutines.CoroutineScope.class);
                return new ServicePair(listQuery, scope);
        }
    }
}
