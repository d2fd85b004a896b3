/*
 * One Runnable class serves several unrelated deferred actions, chosen by kind. The constructor
 * stores a kind, a target and an argument, and run casts both objects to the types that kind
 * expects, so a mismatched pair fails with ClassCastException only when run executes. Kind 0 shows
 * a date-format error on a text field, 1 hands a completer to a camera handler, 2 forwards a named
 * event with a Bundle, 3 drops surface use counts, 4 publishes new video dimensions, and every
 * other kind goes to AFj1uSDK.f.
 */
package com;

import android.content.Context;
import android.os.Bundle;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;

import com.appsflyer.internal.AFj1uSDK;
import com.pellaza.pa.markets.R;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;

public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable9(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                com.google.android.material.datepicker.a aVar = (com.google.android.material.datepicker.a) obj2;
                String str = (String) obj;
                TextInputLayout textInputLayout = aVar.a;
                DateFormat dateFormat = aVar.c;
                // The error has three lines: the generic invalid-format text, the user's input
                // placed in the "use" template, and an example date in that template.
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                String string2 = context.getString(R.string.mtrl_picker_invalid_format_use);
                Object[] objArr = new Object[1];
                // (char) 160 is U+00A0, a no-break space, so input like "12 3" keeps its parts
                // together if the error text wraps.
                objArr[0] = str.replace(' ', (char) 160);
                String format = String.format(string2, objArr);
                String string3 = context.getString(R.string.mtrl_picker_invalid_format_example);
                Object[] objArr2 = new Object[1];
                // The example is today's date from UtcCalendars, formatted with the same
                // DateFormat the watcher holds.
                objArr2[0] = dateFormat.format(new Date(UtcCalendars.today().getTimeInMillis())).replace(' ', (char) 160);
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(string3, objArr2));
                // The target must also be a DateInputWatcher; after the error is set, its
                // selection callback gets onSelectionIncomplete.
                DateInputWatcher watcher = (DateInputWatcher) aVar;
                watcher.errorLayout.getError();
                watcher.selectionCallback.onSelectionIncomplete();
                return;
            case 1:
                CameraCompleterHandler completerHandler = (CameraCompleterHandler) obj2;
                completerHandler.handleCompleter((CameraFutureContract.CompleterCallback) obj);
                return;
            case 2:
                com.facebook.login.h hVar = (com.facebook.login.h) obj2;
                Bundle bundle = (Bundle) obj;
                // The call is skipped when the class is listed in ErrorReporter.disabledTargets,
                // and any Throwable it raises goes to ErrorReporter.handleThrowable instead of
                // propagating.
                if (!ErrorReporter.disabledTargets.contains(com.facebook.login.h.class)) {
                    try {
                        hVar.b.a("fb_mobile_login_heartbeat", bundle);
                        return;
                    } catch (Throwable th) {
                        ErrorReporter.handleThrowable(th, com.facebook.login.h.class);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                CaptureSessionHolder session = (CaptureSessionHolder) obj2;
                DeferrableSurface deferrableSurface = (DeferrableSurface) obj;
                // Every surface held by the session is decremented first; the separate surface
                // argument may be null and is decremented only when present.
                DeferrableSurfaces.decrementAll(session.surfaces);
                if (deferrableSurface != null) {
                    deferrableSurface.decrementUseCount();
                    return;
                }
                return;
            case 4:
                PlayerEventDispatcher playerEventDispatcher = (PlayerEventDispatcher) obj2;
                VideoDimensions dimensions = (VideoDimensions) obj;
                androidx.media3.exoplayer.e.b componentListener = playerEventDispatcher.listener;
                int sdkInt = ByteConstants.sdkInt;
                androidx.media3.exoplayer.e player = componentListener.this$0;
                // The dimensions are stored in g0 before event 25 is sent through l, so the field
                // already holds the new value when e runs.
                player.g0 = dimensions;
                player.l.e(25, new VideoDimensionsEvent(dimensions));
                return;
            default:
                // Reached for every kind other than 0 to 4, including negative values.
                AFj1uSDK.f((AFj1uSDK) obj2, (Runnable) obj);
                return;
        }
    }
}
