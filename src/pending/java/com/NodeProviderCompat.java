/*
 * Lets subclasses supply accessibility nodes for virtual views without extending the platform
 * provider. The no-argument constructor builds an AccessibilityNodeProvider adapter that forwards
 * node creation, focus lookup and actions to the overridable methods here, and unwraps
 * NodeInfoWrapper results into platform node info. On API 26 and above, the adapter also forwards
 * extra-data requests, wrapping the platform node first. The base methods return null or false, or
 * do nothing, so a plain instance exposes no virtual views. The second constructor wraps an
 * existing platform provider instead.
 */
package com;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.annotation.NonNull;

import java.util.List;

public class NodeProviderCompat {
    public final AccessibilityNodeProvider provider;

    /**
     * Adds the extra-data callback, which the platform defines from API 26 on.
     */
    public static final class Api26Provider extends ProviderAdapter {
        public Api26Provider(NodeProviderCompat compat) {
            super(compat);
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
            NodeInfoWrapper node = new NodeInfoWrapper(accessibilityNodeInfo);
            this.compat.addExtraDataToNode(i, node, str, bundle);
        }
    }

    public static class ProviderAdapter extends AccessibilityNodeProvider {
        public final NodeProviderCompat compat;

        public ProviderAdapter(NodeProviderCompat compat) {
            this.compat = compat;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
            // A null wrapper becomes a null platform node, which means there is no node for that
            // virtual view id.
            NodeInfoWrapper node = this.compat.createNodeForVirtualView(i);
            if (node == null) {
                return null;
            }
            return node.info;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int i) {
            this.compat.getClass();
            return null;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final AccessibilityNodeInfo findFocus(int i) {
            // Unwraps the same way as node creation; a null focused node is passed through as
            // null.
            NodeInfoWrapper node = this.compat.findFocusedNode(i);
            if (node == null) {
                return null;
            }
            return node.info;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final boolean performAction(int i, int i2, Bundle bundle) {
            return this.compat.performVirtualViewAction(i, i2, bundle);
        }
    }

    public NodeProviderCompat() {
        // The API 26 adapter is installed only where the platform defines the extra-data callback;
        // older versions get the plain adapter.
        if (Build.VERSION.SDK_INT >= 26) {
            this.provider = new Api26Provider(this);
        } else {
            this.provider = new ProviderAdapter(this);
        }
    }

    public void addExtraDataToNode(int i, @NonNull NodeInfoWrapper node, @NonNull String str, Bundle bundle) {
    }

    public NodeInfoWrapper createNodeForVirtualView(int i) {
        return null;
    }

    public NodeInfoWrapper findFocusedNode(int i) {
        return null;
    }

    public boolean performVirtualViewAction(int i, int i2, Bundle bundle) {
        return false;
    }

    public NodeProviderCompat(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }
}
