package com;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Dispatches unhandled key events to a host (usually Activity), a View or a Dialog.
 */
public final class UnhandledKeyDispatch {
    /**
     * Below API 28, hands the event to the view that captured its key code, if there is one.
     * @param view   The view whose unhandled key manager is consulted.
     * @param event  The key event to dispatch.
     * @return {@code true} if a captured receiver was found for the event.
     */
    public static boolean dispatchUnhandledKeyEvent(@NonNull View view, @NonNull KeyEvent event) {
        // A manager is created on first use and kept in the view's tag, so captured keys and the
        // last event survive between calls.
        WeakHashMap<View, ViewAnimatorCompat> animators = ViewKeyCompat.viewAnimators;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ArrayList<WeakReference<View>> viewsWithListeners =
                    ViewKeyCompat.UnhandledKeyManager.viewsWithListeners;
            ViewKeyCompat.UnhandledKeyManager manager =
                    (ViewKeyCompat.UnhandledKeyManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (manager == null) {
                manager = new ViewKeyCompat.UnhandledKeyManager();
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            // The same event is only pre-dispatched once.
            Reference lastEvent = manager.lastDispatchedEvent;
            if (lastEvent == null || lastEvent.get() != event) {
                // The event is held weakly; once it is collected, get() returns null and the next
                // event never matches it.
                manager.lastDispatchedEvent = new WeakReference<>(event);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray<WeakReference<View>> capturedKeys = manager.capturedKeys;
                int index;
                Reference receiver;
                // A key-up releases the capture of its key code.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && (index = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
                    receiver = (WeakReference<View>) capturedKeys.valueAt(index);
                    // The capture is removed before the fallback lookup, so the key-up still
                    // reaches its receiver once and later events of that code find no capture.
                    capturedKeys.removeAt(index);
                } else {
                    receiver = null;
                }
                // Any other action, or a key-up with no capture, falls back to a plain lookup that
                // leaves the capture in place.
                if (receiver == null) {
                    receiver = (WeakReference<View>) capturedKeys.get(event.getKeyCode());
                }
                if (receiver != null) {
                    View target = (View) receiver.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ViewKeyCompat.UnhandledKeyManager.onUnhandledKeyEvent(target, event);
                    }
                    // True even when the receiver was collected or detached, so such an event
                    // still counts as consumed.
                    return true;
                }
            }
        }
        // From API 28, and for an event already seen, this always returns false.
        return false;
    }

    /**
     * Try to invoke an {@link ActionBar}'s onMenuKeyEvent method.
     * @param actionBar the ActionBar
     * @param event the event to dispatch
     * @return whether the action bar handled the event
     */
    private static boolean invokeDispatchMenuKeyEvent(final ActionBar actionBar,
                                                      final KeyEvent event) {
        boolean handled = false;

        // The lookup runs once; the flag keeps a failed lookup from being retried and leaves
        // menuKeyEventMethod null.
        if (!lookupAttempted) {
            try {
                menuKeyEventMethod =
                        actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
            } catch (NoSuchMethodException ignored) {}

            lookupAttempted = true;
        }

        if (menuKeyEventMethod != null) {
            try {
                Object result = menuKeyEventMethod.invoke(actionBar, event);
                // A null result leaves the event unhandled.
                if(result != null) handled = (boolean)result;
            } catch (IllegalAccessException | InvocationTargetException ignored) {}
        }

        return handled;
    }

    /**
     * Dispatches the {@code KeyEvent} to the {@code Window.Callback} passed in from the Window.
     * <p>
     * From API 28 the dispatcher handles the event directly. Below that, Activity, Dialog and
     * the DecorView each get a chance to handle the key, in the order the framework uses.
     * @param dispatcher Used to perform the default dispatch.
     * @param decorView The view to dispatch to when the callback is neither Activity nor Dialog.
     * @param callback The window callback receiving the event.
     * @param event The {@code KeyEvent} to dispatch. Cannot be null.
     * @return Whether the KeyEvent was handled.
     */
    public static boolean dispatchWindowKeyEvent(
            @NonNull SuperKeyDispatcher dispatcher,
            View decorView,
            Window.Callback callback,
            @NonNull KeyEvent event
    ) {
        // Checked even though annotated non-null; a null dispatcher means the event is not
        // handled.
        if (dispatcher == null) return false;
        boolean handled = false;

        // From API 28 only the default dispatch runs, and callback and decorView are ignored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return dispatcher.superDispatchKeyEvent(event);

        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            KeyEvent.DispatcherState dispatcherState = null;
            // Called before any handler, so it also runs when the action bar consumes the menu
            // key.
            activity.onUserInteraction();

            // action bar OnMenuKeyEvent handling.
            Window window = activity.getWindow();
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // Only KEYCODE_MENU goes to the action bar, and only when the window has
                    // FEATURE_ACTION_BAR.
                    handled = invokeDispatchMenuKeyEvent(actionBar, event);
                    if (handled) return true;
                }
            }

            // Activity -> <View>s: if the window consumes the event, dispatch stops here.
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }

            View decor = window.getDecorView();
            // The Activity's decor view also has a chance to dispatch unhandled key events.
            if (ViewKeyCompat.dispatchUnhandledBeforeCallback(decor, event)) {
                return true;
            }

            // Otherwise the event goes to the Activity through the decor view's DispatcherState.
            if (decor != null) dispatcherState = decor.getKeyDispatcherState();

            // The Activity is both the receiver and the target passed to the dispatch.
            return event.dispatch(activity, dispatcherState, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;

            // The dialog's own OnKeyListener is read reflectively and gets the event first.
            DialogInterface.OnKeyListener listener = null;
            // As with the action bar method, the field lookup runs once and a failure leaves the
            // field null.
            if (!dialogListenerLookupDone) {
                try {
                    dialogOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogOnKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                dialogListenerLookupDone = true;
            }
            if (dialogOnKeyListenerField != null) {
                try {
                    listener = (DialogInterface.OnKeyListener)
                            dialogOnKeyListenerField.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }
            // The dialog's listener sees the event before the window's views.
            if (listener != null && listener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }

            Window window = dialog.getWindow();
            // Dialog -> <View>s: if the window consumes the event, dispatch stops here.
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }

            View decor = window.getDecorView();
            // The Dialog's decor view also has a chance to dispatch unhandled key events.
            if (ViewKeyCompat.dispatchUnhandledBeforeCallback(decor, event)) {
                return true;
            }

            // Finally, the event goes to the Dialog through the decor view's DispatcherState.
            KeyEvent.DispatcherState dispatcherState = null;
            if (decor != null) dispatcherState = decor.getKeyDispatcherState();

            return event.dispatch(dialog, dispatcherState, dialog);
        } else if (decorView != null && ViewKeyCompat.dispatchUnhandledBeforeCallback(decorView, event) ||
                dispatcher.superDispatchKeyEvent(event)) {
            return true;
        }

        return false;
    }

    /**
     * Performs the default dispatch of the container, such as the window's own
     * superDispatchKeyEvent.
     */
    public interface SuperKeyDispatcher {
        boolean superDispatchKeyEvent(@NonNull KeyEvent event);
    }

    /**
     * Reflective lookups are cached in static fields and shared by every call.
     */
    public static Field dialogOnKeyListenerField = null;
    public static boolean dialogListenerLookupDone = false;
    public static Method menuKeyEventMethod = null;
    public static boolean lookupAttempted = false;
}
