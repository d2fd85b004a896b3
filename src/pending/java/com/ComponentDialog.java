/*
 * Extends the platform Dialog so that it also acts as lifecycle owner, back-press dispatcher owner
 * and saved-state registry owner. Android callbacks drive it: onCreate restores saved state and
 * moves the lifecycle to created, onStart moves it to resumed, and onStop destroys it and drops
 * the registry so the next use builds a new one. Every setContentView and addContentView call
 * first tags the window's decor view with this dialog as owner, so views inside the dialog can
 * find its lifecycle, back dispatcher and saved state. Back presses go through the dispatcher,
 * which can fall back to plain Dialog behaviour through invokeSuperOnBackPressed.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.pellaza.pa.markets.R;

import org.jetbrains.annotations.NotNull;

public class ComponentDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner, SavedStateRegistryOwner {
    /**
     * Created lazily by getLifecycleRegistry and set to null in onStop, so read it through that
     * getter, because the field itself may be null.
     */
    public LifecycleRegistry lifecycleRegistry;
    @NotNull
    public final SavedStateRegistryController savedStateRegistryController;
    @NotNull
    public final ObservedLifecycle onBackPressedDispatcher;

    public ComponentDialog(@NotNull Context context, int i) {
        super(context, i);
        // Both helpers are built around this dialog in the constructor, before onCreate runs, so
        // they already exist when onCreate restores state.
        this.savedStateRegistryController = new SavedStateRegistryController(new SavedStateRestarter(this, new DispatchingLambda(9, this)));
        this.onBackPressedDispatcher = new ObservedLifecycle(new BackPressedRunnable(2, this));
    }

    // Lets the back-press callback fall back to the default Dialog behaviour.
    public static void invokeSuperOnBackPressed(ComponentDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public void addContentView(@NotNull View view, ViewGroup.LayoutParams layoutParams) {
        // Owners must be tagged on the decor view before the content is attached, so that views
        // looking up their owners during attachment find this dialog.
        initViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    @Override
    @NotNull
    public final Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    @Override
    @NotNull
    public final ObservedLifecycle getOnBackPressedDispatcher() {
        return this.onBackPressedDispatcher;
    }

    @Override
    @NotNull
    public final SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistryController.savedStateRegistry;
    }

    @Override
    public final void onBackPressed() {
        // Routed through the dispatcher instead of Dialog's default handling, so callbacks
        // registered there get the first chance to handle the press.
        this.onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnBackInvokedDispatcher onBackInvokedDispatcher;
        super.onCreate(bundle);
        // Only on API 33 and later is the window's OnBackInvokedDispatcher handed to the
        // dispatcher, which then re-applies its current enabled state to the back-invoked
        // callback.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            ObservedLifecycle observedLifecycle = this.onBackPressedDispatcher;
            observedLifecycle.invoker = onBackInvokedDispatcher;
            observedLifecycle.updateBackInvokedCallbackState(observedLifecycle.backInvokedCallbackEnabled);
        }
        // Saved state is restored before ON_CREATE is dispatched, so observers that react to
        // creation can already read it.
        this.savedStateRegistryController.performRestore(bundle);
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    @NotNull
    public final Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        this.savedStateRegistryController.performSave(onSaveInstanceState);
        return onSaveInstanceState;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Jumping straight to ON_RESUME makes the registry pass through the started state on the
        // way, so observers still receive start before resume.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        // The registry is destroyed and discarded before super.onStop; a later
        // getLifecycleRegistry call, such as one from a second onCreate, builds a fresh registry
        // in its initial state.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void setContentView(int i) {
        initViewTreeOwners();
        super.setContentView(i);
    }

    /**
     * Creates the registry on first use, and again after each onStop has cleared it.
     */
    public final LifecycleRegistry getLifecycleRegistry() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this, true);
        }
        return this.lifecycleRegistry;
    }

    public final void initViewTreeOwners() {
        SpanFactory.setViewTreeOwner(getWindow().getDecorView(), this);
        getWindow().getDecorView().setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        ComposeUtils.setViewTreeSavedStateOwner(getWindow().getDecorView(), this);
    }

    @Override
    public void setContentView(@NotNull View view) {
        initViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(@NotNull View view, ViewGroup.LayoutParams layoutParams) {
        initViewTreeOwners();
        super.setContentView(view, layoutParams);
    }

    private void superOnBackPressed() {
        // Calls Dialog's own onBackPressed, bypassing the override above that forwards to the
        // dispatcher.
        super.onBackPressed();
    }
}
