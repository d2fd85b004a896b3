/*
 * Action mode backed by a contextual action bar view. Title, subtitle, custom view and
 * title-optional settings are written to and read from that view, while menu events go to a
 * wrapped callback. Item clicks reach the callback's wrapped handler, menu changes re-run the
 * prepare step, and finish sends the destroy step once. The fields are public and have no null
 * checks, so context, actionBarView, menu and callback must all be assigned before any method here
 * is called.
 */
package com;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends CompatActionMode implements androidx.appcompat.view.menu.MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView actionBarView;
    /**
     * Guards finish so that the destroy callback runs at most once for each instance.
     */
    public boolean finished;
    public androidx.appcompat.view.menu.MenuBuilder menu;
    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * once the view is collected or was never set.
     */
    public WeakReference<View> customViewRef;
    public CompatDelegate.CallbackWrapper callback;

    @Override
    public final boolean a(@NonNull androidx.appcompat.view.menu.MenuBuilder menu, @NonNull
    MenuItem menuItem) {
        // Click handling is fully delegated, and the boolean from the wrapped handler is passed
        // back to the menu unchanged.
        return this.callback.wrapped.onItemClicked(this, menuItem);
    }

    @Override
    public final void b(@NonNull androidx.appcompat.view.menu.MenuBuilder menu) {
        // The callback's prepare step runs first; the object in the bar view's d field is called
        // afterwards, and only when it is non-null.
        invalidate();
        androidx.appcompat.widget.a presenter = this.actionBarView.d;
        if (presenter != null) {
            presenter.l();
        }
    }

    @Override
    public final void finish() {
        // Repeated finish calls return here, so onDestroy is never sent twice.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroy(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference<View> weakReference = this.customViewRef;
        return weakReference != null ? weakReference.get() : null;
    }

    @Override
    public final androidx.appcompat.view.menu.MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call from the bar view's context, not from the stored
        // context field.
        return new CompatMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepare(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarView.s;
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        // A null view clears the reference, so getCustomView cannot return a view that was
        // replaced by null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitle(int i2) {
        // The resource id is resolved through the stored context, then sent through the
        // CharSequence overload.
        setSubtitle(this.context.getString(i2));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.actionBarView.setTitle(title);
    }

    @Override
    public final void setTitle(int i2) {
        setTitle(this.context.getString(i2));
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The flag is kept in the inherited field and also pushed to the bar view, while
        // isTitleOptional reads it back from the view rather than from this field.
        this.titleOptionalHint = z;
        this.actionBarView.setTitleOptional(z);
    }
}
