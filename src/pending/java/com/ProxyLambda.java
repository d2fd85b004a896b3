/*
 * Bundles three callbacks into one Function1, each with two captured objects, chosen by kind. Kind
 * 0 checks URL overrides, kind 1 launches work after a successful result, and any other kind
 * handles context-menu nodes.
 */
package com;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProxyLambda implements Function1 {
    public final int kind;

    public final Object primary;

    public final Object secondary;

    public ProxyLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        // primary and secondary are cast according to kind, so each kind must be built with the
        // matching pair of objects.
        this.primary = primary;
        this.secondary = secondary;
    }
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                Function1 androidState = (Function1) primary;
                com.dorledor.webview.feature.WebViewFeature.UrlHandler webViewScope = (com.dorledor.webview.feature.WebViewFeature.UrlHandler) secondary;
                Uri request = (Uri) arg;
                // Overrides when either check says so; the second check is not called once the
                // first returns true.
                return (Boolean) androidState.invoke(request) || webViewScope.shouldOverrideUrl(request);
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope startupEventsRepository = (kotlinx.coroutines.CoroutineScope) primary;
                PositionSaveUseCase initialization = (PositionSaveUseCase) secondary;
                ResultValue result = (ResultValue) arg;
                // A failed result launches nothing.
                if (result.isSuccess()) {
                    CoroutineLaunchers.launch(startupEventsRepository, null, new RegistrationStepCoroutine(initialization, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
        MenuDataCallback block = (MenuDataCallback) primary;
        MenuResetCallback trigger = (MenuResetCallback) secondary;
        StatefulSource node = (StatefulSource) arg;
        // Selection nodes pass their data to block, and context-menu nodes call trigger with null.
        // Any other node type is rejected with IllegalStateException.
        if (node instanceof SelectionModifierNode) {
            block.invoke(((SelectionModifierNode) node).data);
        } else {
            if (!(node instanceof TextContextMenuNode)) {
                throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
            }
            trigger.invoke(null);
        }
        // Every call that does not throw returns true.
        return Boolean.TRUE;
    }
}
