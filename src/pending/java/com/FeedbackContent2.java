/*
 * Renders the body of a feedback bottom sheet as a Compose lambda taking the layout scope, the
 * composer and the changed flags. It draws a 16 spacer, then a FeedbackBlock fed the navigator's
 * current value, two string resources and two actions built from the analytics callbacks, then
 * padded trailing content. Both actions are remembered in the composition and rebuilt only when
 * the callbacks object changes. Otherwise recomposition keeps the same Function0 instances.
 */
package com;


import com.dorledor.feature.vipAnalytics.FunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedbackContent2 implements kotlin.jvm.functions.Function3 {
    public final Navigator navigator;
    public final FunctionAdapter vipAnalyticsCallbacks;

    public FeedbackContent2(Navigator navigator, FunctionAdapter vipAnalyticsCallbacks) {
        this.navigator = navigator;
        this.vipAnalyticsCallbacks = vipAnalyticsCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope bottomSheetLayout = (LayoutScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        Number num = (Number) obj3;
        // Bit 16 set with bit 1 clear means the inputs are reported unchanged, and the group is
        // skipped if skipping is allowed; flags 16 give 16 & 17 = 16 and skip, while 17 gives 17
        // and runs.
        if (((num.intValue() & 17) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float padding = 16;
            composer.startReplaceGroup(1009869069);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.foundation.layout.SpacerKt.Spacer(com.ComposeJava.size(modifier, padding), composer, 0);
            composer.endReplaceGroup();

            // The navigator's value is cast to String; any other type fails the cast, and null
            // passes through.
            String paramAccent = (String) this.navigator.value;
            String string1 = ComposeStrings.string(com.pellaza.pa.markets.R.string.app_vip_analytics_feedback_description, composer);
            String string2 = ComposeStrings.string(com.pellaza.pa.markets.R.string.app_vip_analytics_feedback_sent, composer);

            composer.startReplaceGroup(5004770);
            FunctionAdapter vipAnalyticsCallbacks = this.vipAnalyticsCallbacks;
            boolean changed = composer.changed(vipAnalyticsCallbacks);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The action is rebuilt when the callbacks object differs from the last composition or
            // the slot is new, which the empty marker signals.
            if (changed || remembered == empty) {
                remembered = new LambdaAction(10, vipAnalyticsCallbacks);
                composer.updateRememberedValue(remembered);
            }
            Function0 onFirst = (Function0) remembered;
            composer.endReplaceGroup();

            // Same remember pattern for the second action, in its own replace group.
            composer.startReplaceGroup(5004770);
            boolean changed2 = composer.changed(vipAnalyticsCallbacks);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new DispatchingAction(9, vipAnalyticsCallbacks);
                composer.updateRememberedValue(remembered2);
            }
            Function0 onSecond = (Function0) remembered2;
            composer.endReplaceGroup();

            FeedbackBlock.content(paramAccent, string1, string2, onFirst, onSecond, composer, 0);
            // Reuses the group key and 16 padding of the leading spacer.
            CompositeHelper.addPaddedContent(composer, 1009869069, modifier, padding, composer);
        }
        return Unit.INSTANCE;
    }
}
