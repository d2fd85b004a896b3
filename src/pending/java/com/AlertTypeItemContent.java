/*
 * Renders one row of a lazy list of order types on the create-alert screen. It reads the OrderType
 * at the given index, marks the row selected when that type equals the content's selected type,
 * and wires a remembered click lambda built from the click handler. Composer change flags decide
 * whether the row runs again or is skipped, and replace groups wrap each conditional part so the
 * stored composition stays aligned. The first and last rows also call verticalSpacer with 16.
 */
package com;

import com.dorledor.feature.priceAlerts.createAlert.CreateAlertScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertTypeItemContent implements kotlin.jvm.internal.FunctionBase, kotlin.jvm.functions.Function4 {
    public final List items;
    public final AlertsScreenContent content;
    public final CreateAlertScreen.AlertClickHandler clickHandler;

    public AlertTypeItemContent(EnumEntriesList items, AlertsScreenContent content, CreateAlertScreen.AlertClickHandler clickHandler) {
        this.items = items;
        this.content = content;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getArity() {
        return 4;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int position = ((Number) index).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When the caller left the scope's bits (mask 6) at zero, the composer is asked and
        // records 4 for changed or 2 for unchanged; the index uses 32 or 16 under mask 0x30 in the
        // same way.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // The body is skipped only when dirty masked with 0x93 equals 146, for example when scope
        // is unchanged (2), index is unchanged (16), bit 128 is set and bit 1 is clear; a changed
        // bit (4 or 32) or bit 1 makes it run.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            OrderType type = (OrderType) this.items.get(position);
            // Each startReplaceGroup must be matched by an endReplaceGroup in the same order, and
            // the fixed keys identify these groups across recompositions.
            composer.startReplaceGroup(1917813776);
            composer.startReplaceGroup(-1462156284);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            if (position == 0) {
                SemanticsHelper.verticalSpacer(composer, 1009869069, modifier, 16, composer);
            }
            composer.endReplaceGroup();
            int titleRes = type.titleRes;
            boolean selected = type == this.content.selectedType;
            composer.startReplaceGroup(-1633490746);
            CreateAlertScreen.AlertClickHandler handler = this.clickHandler;
            // The click lambda is rebuilt only when the handler or the type's ordinal changes, or
            // when nothing has been stored yet; otherwise the stored instance is reused, so
            // alertTypeItem receives the same onClick.
            boolean invalid = composer.changed(handler) | composer.changed(type.ordinal());
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new AlertTypeClick(handler, type);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            CreateAlertScreen.alertTypeItem(titleRes, 0, composer, onClick, selected);
            composer.startReplaceGroup(-1462138519);
            // The last row is judged by the OrderType entry count, not by items: with 3 entries,
            // only position 2 gets the trailing spacer.
            if (position == OrderType.ENTRIES.getSize() - 1) {
                SemanticsHelper.verticalSpacer(composer, 1009869069, modifier, 16, composer);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        } else {
            // Inputs are unchanged, so the row's group is skipped and its earlier output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
