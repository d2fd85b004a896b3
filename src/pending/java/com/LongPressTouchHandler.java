/*
 * Turns a press held on a view into a popup gesture. On touch down it posts two tasks. After the
 * tap timeout, one stops parents from intercepting touches. Shortly after that, the other starts a
 * long press. When a long press starts, or a move leaves the view by more than the touch slop
 * while canLongPress allows it, the view gets a cancel event. Later events then go to the popup
 * content until it stops consuming them. Subclasses supply the popup and the canLongPress rule.
 */
package com;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class LongPressTouchHandler
        implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View view;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;

    public ParentDisallowTask parentDisallowRunnable;
    public LongPressTask longPressRunnable;
    public final int[] location;
    /**
     * The pointer id recorded on touch down; it is reset to -1 on detach.
     */
    public int activePointerId;
    /**
     * True while events are being redirected to the popup. It is set by onTouch and by
     * LongPressTask.
     */
    public boolean pressed;

    public abstract DialogController getPopup();
    public abstract boolean canLongPress();

    /**
     * Returns true whether or not a popup was showing. onTouch keeps an event handled after a
     * dismiss only if an override returns false.
     */
    public boolean dismissPopup() {
        DialogController popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Detaching ends any redirection and forgets the pointer, so the next touch starts fresh.
        this.pressed = false;
        this.activePointerId = -1;
        if (parentDisallowRunnable != null) {
            view.removeCallbacks(parentDisallowRunnable);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean previouslyPressed = pressed;
        boolean handled = false;
        if (previouslyPressed) {
            // Pass the event on to the popup's content, in that view's own coordinates.
            DialogController popup = getPopup();
            if (popup != null && popup.isShowing()) {
                PopupView popupContent = popup.getContent();
                if (popupContent != null && popupContent.isShown()) {
                    MotionEvent transformedEvent = MotionEvent.obtainNoHistory(event);
                    // Adding the anchor's screen origin and then subtracting the content's origin
                    // maps view-local points into the content. For example, with the anchor at
                    // (100, 400) and the content at (80, 200), the point (10, 5) becomes (30,
                    // 205).
                    view.getLocationOnScreen(location);
                    transformedEvent.offsetLocation(location[0], location[1]);
                    popupContent.getLocationOnScreen(location);
                    transformedEvent.offsetLocation(-location[0], -location[1]);
                    boolean anchorHandled = popupContent.dispatchTouch(transformedEvent, activePointerId);
                    transformedEvent.recycle();
                    int action = event.getActionMasked();
                    // Redirection continues only while the content consumes the event and the
                    // action is neither up (1) nor cancel (3).
                    handled = anchorHandled && action != 1 && action != 3;
                }
            }
            // When redirection ends, the popup is dismissed. The event then counts as handled only
            // if dismissPopup returns false.
            if (!handled && !dismissPopup()) {
                handled = true;
            }
        } else {
            if (view.isEnabled()) {
                int actionId = event.getActionMasked();
                if (actionId != 0) {
                    if (actionId != 1) {
                        if (actionId == 2) {
                            int pointerIndex = event.findPointerIndex(activePointerId);
                            if (pointerIndex >= 0) {
                                float eventX = event.getX(pointerIndex);
                                float eventY = event.getY(pointerIndex);
                                // This tests for a point outside the view bounds grown by
                                // touchSlop on every side. With a slop of 8 on a view 100 wide, x
                                // must lie in [-8, 108) to count as inside.
                                if (!(eventX >= -touchSlop) ||
                                    !(eventY >= -touchSlop) || !(eventX < (view.getRight() - view.getLeft() + touchSlop)) ||
                                    !(eventY < (view.getBottom() - view.getTop() + touchSlop))
                                ) {
                                    cancelPendingCallbacks();
                                    view.getParent().requestDisallowInterceptTouchEvent(true);
                                    // Leaving the bounds always cancels both tasks and blocks
                                    // parent interception. Redirection starts only when
                                    // canLongPress returns true.
                                    if (canLongPress()) {
                                        handled = true;
                                    }
                                }
                            }
                        } else if (actionId == 3) {
                            cancelPendingCallbacks();
                        }
                    } else {
                        cancelPendingCallbacks();
                    }
                } else {
                    // On down, the first pointer is recorded and both tasks are posted. Reusing
                    // the same Runnable objects lets cancelPendingCallbacks remove exactly these
                    // posts.
                    activePointerId = event.getPointerId(0);
                    if (parentDisallowRunnable == null) {
                        parentDisallowRunnable = new ParentDisallowTask();
                    }
                    view.postDelayed(parentDisallowRunnable, tapTimeout);
                    if (longPressRunnable == null) {
                        longPressRunnable = new LongPressTask();
                    }
                    view.postDelayed(longPressRunnable, longPressTimeout);
                }
            }
            // The synthetic cancel makes the view drop its own press handling once the popup takes
            // over the gesture.
            if (handled) {
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        // An event that starts or continues redirection turns it on for the events that follow.
        pressed = handled;

        // Consumes any event that starts or continues redirection, including the event that ends
        // it.
        return handled || previouslyPressed;
    }

    /**
     * Removes the pending long-press and parent-disallow callbacks from the view.
     */
    public final void cancelPendingCallbacks() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (parentDisallowRunnable != null) {
            view.removeCallbacks(parentDisallowRunnable);
        }
    }

    /**
     * Posted tapTimeout after touch down and removed on up, cancel or a move out of bounds; when
     * it runs, parents stop intercepting this gesture.
     */
    public final class ParentDisallowTask implements Runnable {
        @Override
        public final void run() {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Runs longPressTimeout after touch down unless removed first. It clears both tasks, then
     * checks that the view is enabled and not long-clickable and that canLongPress returns true.
     * Only if all of these hold does it cancel the view's own touch handling and start
     * redirection.
     */
    public final class LongPressTask implements Runnable {
        @Override
        public final void run() {
            cancelPendingCallbacks();
            if (view.isEnabled() && !view.isLongClickable()) {
                if (canLongPress()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    {
                        long now = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0f, 0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    pressed = true;
                }
            }
        }
    }

    public LongPressTouchHandler(View view) {
        this.location = new int[2];
        this.view = view;
        // The view is made long-clickable and watched for detach, so press state can be reset.
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        ViewConfiguration config = ViewConfiguration.get(view.getContext());
        touchSlop = config.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // The long-press delay is the average of the system long-press and tap timeouts. For
        // example, 400 ms and 100 ms give a delay of 250 ms.
        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }
}
