/*
 * Predicate over map entries whose values are views: it passes the given collection and the view's
 * transition name to a collection helper and returns the result boxed. The entry's key is not
 * read.
 */
package com;

import android.widget.ViewAnimator;
import android.view.View;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ViewTagFilter extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Collection<String> views;

    public ViewTagFilter(Collection<String> collection) {
        super(1);
        this.views = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Collection collection = this.views;
        WeakHashMap<View, ViewAnimator> weakHashMap = ViewCompatUtils.viewAnimators;
        return Boolean.valueOf(CollectionsKt.D(collection, ViewCompatUtils.Impl.getTransitionName((View) entry.getValue())));
    }
}
