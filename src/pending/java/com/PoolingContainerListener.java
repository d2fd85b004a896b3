/*
 * Detach listener that disposes a host view when it leaves the window, unless an ancestor is
 * tagged as a pooling container. On detach it walks the container's parent chain lazily and reads
 * a Boolean tag from each ancestor that is a View. The walk stops at the first tag that is true,
 * and dispose is called only when no such ancestor exists. Attaching does nothing.
 */
package com;

import android.view.View;
import android.view.ViewParent;

import com.pellaza.pa.markets.R;

import java.util.Iterator;

public final class PoolingContainerListener implements View.OnAttachStateChangeListener {
    public final PoolableHostView container;

    public PoolingContainerListener(PoolableHostView container) {
        this.container = container;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        boolean hasPoolingContainerAncestor;
        PoolableHostView hostView = this.container;
        // A null parent gives an empty sequence, so a container with no parent is disposed at
        // once.
        ViewParent parent = hostView.getParent();
        // Walks up the chain of parents of the container.
        Iterator it = (parent == null ? NoElementSequence.INSTANCE
                : new GeneratingSequence<>(new SeedFunction(8, parent), ViewParentGetParent.INSTANCE)).iterator();

        while (true) {
            if (!it.hasNext()) {
                hasPoolingContainerAncestor = false;
                break;
            }

            ViewParent ancestor = (ViewParent) it.next();
            // Parents that are not Views are skipped, but the walk goes on to their own parents.
            if (ancestor instanceof View) {
                Object tag = ((View) ancestor).getTag(R.id.is_pooling_container_tag);
                // A missing tag or a non-Boolean value counts as false, so only an explicit true
                // marks a pooling container.
                Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                boolean z2 = false;
                if (bool != null) {
                    z2 = bool.booleanValue();
                }
                if (z2) {
                    hasPoolingContainerAncestor = true;
                    break;
                }
            }
        }

        // Disposal happens only when the walk ended without finding a tagged ancestor.
        if (!hasPoolingContainerAncestor) {
            hostView.dispose();
        }
    }
}
