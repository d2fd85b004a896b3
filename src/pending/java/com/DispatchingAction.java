/*
 * Packs one of several small UI actions into a single Function0: the integer kind chosen at
 * construction selects a branch in invoke, and that branch casts the payload to the type it needs.
 * Most branches run a side effect on the payload and return Unit, such as popping navigation,
 * pressing back, sending an event or opening settings. Kinds 0, 4 and 7 return a computed value
 * instead. Kind 8 drains a PositionEditor's observer queue under its lock and hands each recorded
 * change to that observer's listener.
 */
package com;

import android.net.connectivity.org.chromium.base.ObserverList;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingAction implements Function0 {
    /**
     * Selects the branch taken by invoke. Values 0 to 8 have their own cases, and any other value
     * falls to the default.
     */
    public final int kind;
    /**
     * The single argument for the chosen branch. It is stored uncast, so a wrong type only fails
     * when invoke runs.
     */
    public final Object payload;

    public DispatchingAction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Each kind expects its own payload type; a mismatch throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 has no side effect. It only returns a string built from the model's
                // toString.
                ScreenState.Model model = (ScreenState.Model) this.payload;
                return "State updated: " + model;
            case 1:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            case 2:
                // Kind 2 pops the navigation back stack through the library's extension function.
                dev.olshevski.navigation.reimagined.NavControllerExtKt.pop((NavController) this.payload);
                return Unit.INSTANCE;
            case 3:
                Activity activity = (Activity) this.payload;
                // A null Activity is skipped, and Unit is still returned.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            case 4:
                PageState pageState = (PageState) this.payload;
                // Kind 4 boxes the current page count and wraps it, instead of returning a raw
                // Integer.
                return new IntValueHolder(Integer.valueOf(pageState.getPageCount()));
            case 5:
                ((ScreenEventHandler) this.payload).onEvent(ScreenCloseEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                Context context = (Context) this.payload;
                // Opens this app's system settings details page.
                context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
                return Unit.INSTANCE;
            case 7:
                // Kind 7 reads the progress model's current state value, narrows getValue to float
                // and boxes it.
                return Float.valueOf((float) ((NumberHolder) ((ProgressModel) this.payload).state.value).getValue());
            case 8:
                PositionEditor positionEditor = (PositionEditor) this.payload;
                do {
                    // The dispatching flag stops re-entrant dispatch; the outer loop reruns while
                    // work stays pending.
                    synchronized (positionEditor.lock) {
                        // When dispatching is already set, nothing inside this block runs, and
                        // control moves straight to the hasPending check.
                        if (!positionEditor.dispatching) {
                            positionEditor.dispatching = true;
                            try {
                                ObserverList observerList = positionEditor.queue;
                                Object[] objArr = observerList.content;
                                int i = observerList.size;
                                for (int i2 = 0; i2 < i; i2++) {
                                    PositionEditor.Observer observer = (PositionEditor.Observer) objArr[i2];
                                    ObjectSet objectSet = observer.changes;
                                    Function1<Object, Unit> function1 = observer.listener;
                                    Object[] objArr2 = objectSet.elements;
                                    long[] jArr = objectSet.metadata;
                                    // Groups 0 through length2 are scanned, so the last metadata
                                    // long is never read. A metadata array shorter than 2 scans
                                    // nothing, but each set is still cleared.
                                    int length2 = jArr.length - 2;
                                    if (length2 >= 0) {
                                        int i3 = 0;
                                        // Walk the metadata groups and notify the listener for every occupied slot
                                        while (true) {
                                            long j = jArr[i3];
                                            // Each long holds 8 one-byte slot tags; this test
                                            // skips groups with no full slot.
                                            if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                                // The last group is partial, so fewer slots are
                                                // scanned and then the loop stops.
                                                int i4 = 8 - (~(i3 - length2) >>> 31);
                                                for (int i5 = 0; i5 < i4; i5++) {
                                                    // A tag below 128 marks a full slot; index is
                                                    // group*8 plus slot.
                                                    if ((255 & j) < 128) {
                                                        function1.invoke(objArr2[(i3 << 3) + i5]);
                                                    }
                                                    // Shifts the next slot's tag into the low byte. The
                                                    // test masks with 255, so sign extension from the
                                                    // arithmetic shift does not matter.
                                                    j >>= 8;
                                                }
                                                if (i4 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i3 == length2) {
                                                break;
                                            }
                                            i3++;
                                        }
                                    }
                                    // Changes are cleared after notifying, so a listener throwing
                                    // leaves them queued.
                                    objectSet.clear();
                                }
                                // The flag is reset on both the normal and the throwing path.
                                // Otherwise one failing listener would leave dispatching true and
                                // block every later drain.
                                positionEditor.dispatching = false;
                            } catch (Throwable th) {
                                positionEditor.dispatching = false;
                                throw th;
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                } while (positionEditor.hasPending());
                return Unit.INSTANCE;
            default:
                ((com.dorledor.feature.vipAnalytics.VipAnalyticsEventHandler) this.payload).onEvent(VipAnalyticsEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
