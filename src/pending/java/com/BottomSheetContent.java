/*
 * A four-argument composable lambda that draws one bottom-sheet destination. The second argument
 * is the destination, the third the Composer and the fourth the change flags. When the body is not
 * skipped, it reports the destination to onDestinationClick. It then builds a modifier with nested
 * scroll, full width, semantics, a test tag and the Enabled-specific steps. Finally it draws
 * AppSurface with theme colours and an optional border, and the content is rendered by
 * DestinationContent. The content shares the same remembered scroll dispatcher as the modifier.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.pellaza.core.navigation2.BottomSheetDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetContent implements QuadFunction {

    public final Function1<BaseDestination, Unit> onDestinationClick;

    public BottomSheetContent(Function1<? super BaseDestination, Unit> function1) {
        this.onDestinationClick = (Function1<BaseDestination, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        int i;
        BottomSheetDestination bottomSheetDestination2 = (BottomSheetDestination) obj1;
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 0x30 are clear, the caller has not said whether the destination changed, so
        // the Composer is asked. It uses changed() normally and changedInstance() when bit 0x40 is
        // set, then ORs in 32 for changed or 16 for unchanged.
        if ((intValue & 0x30) == 0) {
            i = intValue | (((intValue & 0x40) == 0 ? aVar.changed(bottomSheetDestination2) : aVar.changedInstance(bottomSheetDestination2)) ? 32 : 16);
        } else {
            i = intValue;
        }
        // The body is skipped only when the masked bits equal 144 (bits 128 and 16 set, bit 1
        // clear) and the Composer allows skipping.
        if ((i & 0x91) == 144 && aVar.getSkipping()) {
            aVar.skipToGroupEnd();
        } else {
            // This runs on every non-skipped composition, not only on a user click.
            this.onDestinationClick.invoke(bottomSheetDestination2);
            ScrollConnection rememberScrollDispatcher = CommonUtils.rememberScrollDispatcher(aVar);
            androidx.compose.ui.Modifier.Companion aVar2 = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier scrolled = androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(aVar2, rememberScrollDispatcher, null)
                    .then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f));
            // Caches one SwitchFunction12(5) in a replace group so the semantics lambda keeps its
            // identity across recompositions.
            aVar.startReplaceGroup(1849434622);
            Object x = aVar.rememberedValue();
            if (x == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                x = new SwitchFunction12(5);
                aVar.updateRememberedValue(x);
            }
            aVar.endReplaceGroup();
            // The test tag is the destination's Kotlin simple class name.
            androidx.compose.ui.Modifier tagged = androidx.compose.ui.platform.TestTagKt.testTag(SemanticsUtils.applySemantics(scrolled, false, (Function1) x), ReflectionHolder.createKotlinClass(bottomSheetDestination2.getClass()).getSimpleName());
            // Each of the three ModifierChain steps receives the destination cast to Enabled, or
            // null when it does not implement Enabled.
            boolean z = bottomSheetDestination2 instanceof Enabled;
            androidx.compose.ui.Modifier modifier = ModifierChain.applyInner(ModifierChain.applyMiddle(ModifierChain.applyOuter(tagged,
                    z ? (Enabled) bottomSheetDestination2 : null), z ? (Enabled) bottomSheetDestination2 : null),
                    z ? (Enabled) bottomSheetDestination2 : null);
            ShapeSpec rectangleShape = AppShapes.rectangle;
            long j = AppTheme.getCurrent(aVar).surfaceColor;
            aVar.startReplaceGroup(1463558166);
            // A border is built from the theme's borderColor only when the theme's showBorder flag
            // is set; otherwise null is passed.
            Border withAlpha = AppTheme.getCurrent(aVar).showBorder ? ComposeStrings.withAlpha(AppTheme.getCurrent(aVar).borderColor, 1) : null;
            aVar.endReplaceGroup();
            AppSurface.draw(modifier, rectangleShape, j, 0L, 0.0f, 0.0f, withAlpha, ComposeUtils2.rememberHandlerWithKey(-565631675, true, new DestinationContent(bottomSheetDestination2, rememberScrollDispatcher), aVar), aVar, 12582912, 56);
        }
        return Unit.INSTANCE;
    }
}
