/*
 * Function2 that does one of five jobs picked by classId. Id 0, id 1 and any id other than 0 to 3
 * draw a destination's Content, id 3 draws the update-required screen, and id 2 turns two Long
 * values into a PeriodSelection for an event handler. The receiver must have the type its id
 * expects, or the cast throws ClassCastException.
 */
package com;

import com.dorledor.feature.vipAnalytics.VipAnalyticsDestination;
import com.dorledor.more.ui.biometry.BiometricEnterPinDestination;
import com.dorledor.onboarding.fakePositions.FakePositionsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda6 implements Function2 {
    public final int classId;
    public final Object receiver;

    /**
     * The first int is ignored; the caller must make classId and receiver agree.
     */
    public ScreenContentLambda6(int ignored, int i, Object receiver) {
        this.classId = i;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                // As in case 1 and the default, the Integer argument is only cast and
                // null-checked; its value isn't passed on, and updateChangedFlags(1) is given
                // instead.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ((BiometricEnterPinDestination) this.receiver).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ((FakePositionsDestination) this.receiver).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            case 2:
                // Both arguments are unboxed, so a null throws NullPointerException before the
                // handler runs.
                long longValue = (Long) obj;
                long longValue2 = (Long) obj2;
                ((EventHandler2) this.receiver).handle(new PeriodSelection(longValue, longValue2));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Here the receiver is passed in as the callback instead of being called on, with
                // flags from updateChangedFlags(7).
                AuthScreensKt.UpdateRequiredContent((Function0) this.receiver, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ((VipAnalyticsDestination) this.receiver).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for id 2 that binds the event handler directly.
     */
    public ScreenContentLambda6(EventHandler2 eventHandler2) {
        this.classId = 2;
        this.receiver = eventHandler2;
    }
}
