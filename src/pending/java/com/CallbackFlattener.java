/*
 * Recursively expands a camera capture callback into a flat list. Combo callbacks are walked child
 * by child, holders contribute the callback they hold, and any other callback is wrapped in a
 * CaptureCallbackAdapter before being appended.
 */
package com;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureCallbacks;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackFlattener {
    public static void flattenCallbacks(CameraCaptureCallback cameraCaptureCallback, ArrayList arrayList) {
        if (cameraCaptureCallback instanceof CameraCaptureCallbacks.ComboCameraCaptureCallback) {
            Iterator<CameraCaptureCallback> it = ((CameraCaptureCallbacks.ComboCameraCaptureCallback) cameraCaptureCallback).getCallbacks().iterator();
            while (it.hasNext()) {
                // Nested combos recurse, so the list follows a depth-first order of the children.
                flattenCallbacks(it.next(), arrayList);
            }
        } else if (cameraCaptureCallback instanceof CaptureCallbackHolder) {
            arrayList.add(((CaptureCallbackHolder) cameraCaptureCallback).callback);
        } else {
            arrayList.add(new CaptureCallbackAdapter(cameraCaptureCallback));
        }
    }
}
