/*
 * Toggles layout suppression on a ViewGroup across Android versions. On Q and later it calls the
 * platform method directly. On older versions it keeps trying until the first NoSuchMethodError
 * clears a shared static flag, which turns the attempt off for the rest of the process.
 */
package com;

import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public final class ViewGroupCompat {

    /**
     * Starts true and is cleared by suppressLayout after a NoSuchMethodError; once it is false,
     * calls below Q return without touching the view.
     */
    public static boolean useSuppressLayoutApi = true;
    public static Method suppressLayoutMethod;
    public static boolean suppressLayoutFailed;

    public static void suppressLayout(@NonNull ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api.setSuppressLayout(viewGroup, suppress);
        } else if (useSuppressLayoutApi) {
            // Below Q the method may be absent at runtime; the error is swallowed, so the call
            // quietly does nothing.
            try {
                Api.setSuppressLayout(viewGroup, suppress);
            } catch (NoSuchMethodError e) {
                useSuppressLayoutApi = false;
            }
        }
    }

    /**
     * Thin forwarders to the ViewGroup methods of the same names.
     */
    public static final class Api {

        public static int getChildDrawingOrder(ViewGroup viewGroup, int i) {
            return viewGroup.getChildDrawingOrder(i);
        }

        public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
            viewGroup.suppressLayout(suppress);
        }
    }
}
