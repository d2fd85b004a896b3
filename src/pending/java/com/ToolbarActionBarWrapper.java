/*
 * Adapts a Toolbar to the ActionBarBase API by routing calls through a ToolbarWidgetWrapper and
 * reporting menu events to a Window.Callback. The options menu is built lazily: ensureMenu
 * installs presenter and builder callbacks once. invalidateOptionsMenu posts
 * InvalidateMenuRunnable on the next animation frame to clear and refill the menu through the
 * callback. Display options are a bit set on the widget, changed through updateDisplayOptions, and
 * onDestroy cancels any queued rebuild.
 */
package com;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBarWrapper extends ActionBarBase {
    public boolean titleSet;
    /**
     * Receives item clicks, panel create and prepare requests, and menu opened and closed events,
     * with feature id 0 for the first three and 108 for the last two.
     */
    public final Window.Callback windowCallback;
    public final androidx.appcompat.widget.ToolbarWidgetWrapper toolbarWidget;
    /**
     * Set by ensureMenu after it installs the menu callbacks, so they are installed only once per
     * wrapper.
     */
    public boolean menuCreated;
    /**
     * Holds the last value given to dispatchMenuVisibilityChanged; it starts false, so a first
     * call with false notifies no listener.
     */
    public boolean windowFocused;
    public final ArrayList<ActionBarBase.MenuVisibilityListener> listeners = new ArrayList<>();
    /**
     * A single shared runnable, so invalidateOptionsMenu and onDestroy can cancel a queued rebuild
     * by identity.
     */
    public final InvalidateMenuRunnable invalidateMenuTask = new InvalidateMenuRunnable();
    public final MenuHostStub menuHost;

    public ToolbarActionBarWrapper(@NonNull Toolbar toolbar, CharSequence charSequence, @NonNull Window.Callback callback) {
        // Forwards toolbar item clicks to windowCallback.onMenuItemSelected with feature id 0 and
        // returns its answer.
        Toolbar.h menuItemClickListener = new Toolbar.h() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                return ToolbarActionBarWrapper.this.windowCallback.onMenuItemSelected(0, item);
            }
        };
        // getClass() throws NullPointerException early on a null toolbar, and the same check is
        // made below for a null callback.
        toolbar.getClass();
        this.toolbarWidget = new androidx.appcompat.widget.ToolbarWidgetWrapper(toolbar, false);
        callback.getClass();
        this.windowCallback = callback;
        this.toolbarWidget.k = callback;
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        this.toolbarWidget.setWindowTitle(charSequence);
        this.menuHost = new MenuHostStub();
    }

    @Override
    public final boolean closeOptionsMenu() {
        return this.toolbarWidget.b();
    }

    @Override
    public final boolean collapseActionView() {
        androidx.appcompat.widget.ToolbarWidgetWrapper widget = this.toolbarWidget;
        // Collapses only when the toolbar's M object and its b field are both non-null; otherwise
        // it returns false and changes nothing.
        Toolbar.f expandedMenuPresenter = widget.a.M;
        if (expandedMenuPresenter != null && expandedMenuPresenter.b != null) {
            widget.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean visible) {
        // Listeners hear only real changes, and the size is read before the loop, so listeners
        // added during it are not called.
        if (visible != this.windowFocused) {
            this.windowFocused = visible;
            ArrayList<ActionBarBase.MenuVisibilityListener> listeners = this.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onMenuVisibilityChanged();
            }
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWidget.b;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWidget.a.getContext();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        androidx.appcompat.widget.ToolbarWidgetWrapper widget = this.toolbarWidget;
        View toolbarView = widget.a;
        Runnable runnable = this.invalidateMenuTask;
        // Removing any queued rebuild before posting merges several calls in one frame into a
        // single rebuild; the method always returns true.
        toolbarView.removeCallbacks(runnable);
        View view = widget.a;
        WeakHashMap weakHashMap = ViewCompatHelper.viewAnimators;
        view.postOnAnimation(runnable);
        return true;
    }

    @Override
    public final boolean isShowing() {
        // 0 is View.VISIBLE, so both INVISIBLE and GONE report not showing.
        return this.toolbarWidget.a.getVisibility() == 0;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        this.toolbarWidget.a.removeCallbacks(this.invalidateMenuTask);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent keyEvent) {
        Menu menu = ensureMenu();
        if (menu != null) {
            // Keyboard type 1 is KeyCharacterMap.NUMERIC; any other type switches the menu to
            // qwerty matching before the shortcut is tried with no flags.
            menu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is ACTION_UP, so the menu opens on key release, and returning true consumes the
        // down event as well.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWidget.a.u();
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        updateDisplayOptions(4, 4);
    }

    @Override
    public final void enableShowHome() {
        // Sets bit 2, DISPLAY_SHOW_HOME, and leaves the other bits as they are.
        updateDisplayOptions(2, 2);
    }

    @Override
    public final void disableShowTitle() {
        // Mask 8 with options 0 clears DISPLAY_SHOW_TITLE and keeps every other bit.
        updateDisplayOptions(0, 8);
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override
    public final void setTitle(String string) {
        this.toolbarWidget.setTitle(string);
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        this.toolbarWidget.setWindowTitle(charSequence);
    }

    /**
     * On the first call only, installs the callbacks on the toolbar, and on its ActionMenuView if
     * one exists then; every call returns the toolbar's current menu.
     */
    public final Menu ensureMenu() {
        boolean created = this.menuCreated;
        androidx.appcompat.widget.ToolbarWidgetWrapper widget = this.toolbarWidget;
        if (!created) {
            MenuPresenterCallback presenterCallback = new MenuPresenterCallback();
            MenuBuilderCallback builderCallback = new MenuBuilderCallback();
            Toolbar toolbar = widget.a;
            toolbar.N = presenterCallback;
            toolbar.O = builderCallback;
            ActionMenuView actionMenuView = toolbar.a;
            if (actionMenuView != null) {
                actionMenuView.u = presenterCallback;
                actionMenuView.v = builderCallback;
            }
            this.menuCreated = true;
        }
        return widget.a.getMenu();
    }

    /**
     * Bits inside mask come from options and bits outside keep their value: with a current value
     * of 11, options 0 and mask 8, the result is 0 | (~8 & 11) = 3.
     */
    public final void updateDisplayOptions(int options, int mask) {
        androidx.appcompat.widget.ToolbarWidgetWrapper widget = this.toolbarWidget;
        widget.i(options & mask | ~mask & widget.b);
    }

    /**
     * Clears the menu, asks the callback to create and then prepare panel 0, and clears it again
     * if either refuses, so no half-built menu remains.
     */
    public final class InvalidateMenuRunnable implements Runnable {
        @Override
        public final void run() {
            ToolbarActionBarWrapper wrapper = ToolbarActionBarWrapper.this;
            Window.Callback callback = wrapper.windowCallback;
            Menu menu = wrapper.ensureMenu();
            androidx.appcompat.view.menu.MenuBuilder menuBuilder;
            if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
                menuBuilder = (androidx.appcompat.view.menu.MenuBuilder) menu;
            } else {
                menuBuilder = null;
            }
            if (menuBuilder != null) {
                // For a MenuBuilder, w() runs before the rebuild and v() runs in the finally
                // block, so the pair stays matched even if a callback throws.
                menuBuilder.w();
            }
            try {
                menu.clear();
                if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                if (menuBuilder != null) {
                    menuBuilder.v();
                }
            }
        }
    }

    public final class MenuHostStub implements DelegateCallbacks.MenuCallback {
    }

    public final class MenuBuilderCallback implements androidx.appcompat.view.menu.MenuBuilder.Callback {
        @Override
        public final boolean a(@NonNull androidx.appcompat.view.menu.MenuBuilder menuBuilder, @NonNull MenuItem menuItem) {
            // Reports every item selection as unhandled.
            return false;
        }

        @Override
        public final void b(@NonNull androidx.appcompat.view.menu.MenuBuilder menuBuilder) {
            // If the action menu's presenter t reports k() true, the panel is reported closed;
            // otherwise it is reported opened only when onPreparePanel agrees.
            ToolbarActionBarWrapper wrapper = ToolbarActionBarWrapper.this;
            Window.Callback callback = wrapper.windowCallback;
            ActionMenuView actionMenuView = wrapper.toolbarWidget.a.a;
            if (actionMenuView != null) {
                androidx.appcompat.widget.a menuPresenter = actionMenuView.t;
                if (menuPresenter != null && menuPresenter.k()) {
                    callback.onPanelClosed(108, menuBuilder);
                    return;
                }
            }
            if (callback.onPreparePanel(0, null, menuBuilder)) {
                callback.onMenuOpened(108, menuBuilder);
            }
        }
    }

    public final class MenuPresenterCallback implements androidx.appcompat.view.menu.j.a {
        public boolean closing;

        @Override
        public final void b(@NonNull androidx.appcompat.view.menu.MenuBuilder menuBuilder, boolean allMenusAreClosing) {
            // A nested call made while closing, for example from toolbarWidget.l() or
            // onPanelClosed, returns at once, so each outer close reports onPanelClosed once.
            if (this.closing) {
                return;
            }
            this.closing = true;
            ToolbarActionBarWrapper wrapper = ToolbarActionBarWrapper.this;
            wrapper.toolbarWidget.l();
            wrapper.windowCallback.onPanelClosed(108, menuBuilder);
            this.closing = false;
        }

        @Override
        public final boolean c(@NonNull androidx.appcompat.view.menu.MenuBuilder menuBuilder) {
            // Reports the opened menu to the callback and always returns true.
            ToolbarActionBarWrapper.this.windowCallback.onMenuOpened(108, menuBuilder);
            return true;
        }
    }
}
