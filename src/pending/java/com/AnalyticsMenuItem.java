/*
 * Supplies a share menu item placed at the END position with the default sort order. Its action is
 * built inside Compose: createAction keeps one AnalyticsMenuActions in the composition and reuses
 * it across recompositions. It builds a new one only when the view model, the report wrapper or
 * the file name changes.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.feature.aiAnalytics.report.FunctionCallbackWrapper;

import kotlin.jvm.functions.Function0;

public final class AnalyticsMenuItem implements MenuItem {
    public final AnalyticsViewModel viewModel;
    public final FunctionCallbackWrapper composerGroup;
    public final String fileName;
    public final FbsIcon icon;
    public final MenuPosition position = MenuPosition.END;

    public AnalyticsMenuItem(AnalyticsViewModel viewModel, FunctionCallbackWrapper reportTitle, String fileName) {
        this.viewModel = viewModel;
        this.composerGroup = reportTitle;
        this.fileName = fileName;
        Defaults2 composeDefaults = Defaults2.INSTANCE;
        // The icon is read once, at construction, from the share20 property of MarketIcons.
        this.icon = (FbsIcon) MarketIcons.share20.getValue(composeDefaults, MarketIcons.iconProperties[7]);
    }

    @Override
    public final Function0 createAction(Composer composer) {
        composer.startReplaceGroup(-1811640249);
        composer.startReplaceGroup(-1746271574);
        AnalyticsViewModel viewModel = this.viewModel;
        // Each input is checked with composer.changed, and the results are OR-ed so that a change
        // in any one of the three rebuilds the action.
        boolean changed = composer.changed(viewModel);
        FunctionCallbackWrapper composerGroup = this.composerGroup;
        boolean changed2 = changed | composer.changed(composerGroup);
        String fileName = this.fileName;
        boolean changed3 = changed2 | composer.changed(fileName);
        Object rememberedValue = composer.rememberedValue();
        // Builds the action on the first composition, when nothing is remembered yet, or after an
        // input changed; otherwise the remembered instance is reused.
        if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AnalyticsMenuActions(viewModel, composerGroup, fileName, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 action = (Function0) rememberedValue;
        // Two end calls close the two replace groups opened at the top; the counts must stay
        // paired for the composer's group structure.
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return action;
    }

    @Override
    public final FbsIcon getIcon() {
        return this.icon;
    }

    @Override
    public final MenuPosition getPosition() {
        return this.position;
    }

    @Override
    public final long getSortOrder() {
        return MenuItemDefaults.defaultSortOrder;
    }
}
