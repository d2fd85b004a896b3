package com;

import androidx.compose.foundation.layout.FillElement;

import com.dorledor.feature.aiAnalytics.chartAnalysis.ChartAnalysisScreens.ObserverFunctionAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable body for the smart trading setup sheet: a loader while p2 is true, otherwise the
 * message for extra analyses or for the reset timer.
 */
public final class SmartTradingSetupContent implements FourArgFunction {
    public final ObserverFunctionAdapter listener;
    public final AnalysisSetupState.Content state;

    public SmartTradingSetupContent(AnalysisSetupState.Content state, ObserverFunctionAdapter listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        TrackedEvent trackedEvent = (TrackedEvent) p1;
        boolean isRead = ((Boolean) p2).booleanValue();
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) p3;
        ((Number) p4).intValue();
        if (isRead) {
            composer.M(-125056459);
            // The ten loader steps are shown in this order; the list order is the order on screen.
            List listOf = Arrays.asList(new String[]{
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_collecting_data, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_analyzing_trends, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_asessing_indicatiors, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_identifying_patterns, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_evaluating_signals, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_historical_data, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_crafting_strategies, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_calculating_risks, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_entry_exit_points, composer),
                    ComposeStrings.get(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_assembling, composer)});
            float padding = 4;
            // Padding is 4 on the sides and 10 on top, with the bottom left at 0.
            LabelListHost.LabelList(listOf, androidx.compose.foundation.layout.f.j(androidx.compose.ui.d.a.a, padding, 10, padding, 0.0f, 8), null,
                    0L, 0, 0L, 0L, composer, 0);
            composer.G();
        } else {
            composer.M(-123622616);
            AnalysisSetupState.Content.Data data = this.state.data;
            AnalysisCondition analysisCondition = data.analysisAdditionalInfo;
            if (analysisCondition instanceof AnalysisCondition.ExtraAnalysesCondition) {
                composer.M(-123514023);
                // The deposit label is also the clickable link text, so it must match the text
                // appended to the end of the description.
                String uppercase = ComposeStrings.get(com.pellaza.pa.markets.R.string.app_funds_deposit_verb_button, composer);
                // Fills the description with the extra analyses count and the minimum deposit in
                // USD, then appends a space and the link label.
                String text = ComposeStrings.format(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_add_reports_description,
                        new Object[]{((AnalysisCondition.ExtraAnalysesCondition) data.analysisAdditionalInfo).extraAnalyses,
                                ((AnalysisCondition.ExtraAnalysesCondition) data.analysisAdditionalInfo).minDepositUsd}, composer) + " " + uppercase;
                androidx.compose.ui.d modifier = androidx.compose.foundation.layout.f.h(androidx.compose.foundation.layout.h.a_4,
                        4, 0.0F, 2);
                TextAppearance style = TextAppearance.copyWith(AppTheme.typography(composer).bodyText, AppTheme.colors(composer).textSecondary,
                        0L, null, null, 0L, 0L, null, null, 16744446);
                composer.M(5004770);
                ObserverFunctionAdapter listener = this.listener;
                boolean changed = composer.L(listener);
                Object nextSlot = composer.x();
                // The click callback is rebuilt only when the listener changed or the slot is
                // empty, which keeps the same lambda across passes.
                if (changed || nextSlot == androidx.compose.runtime.a.a_2.a) {
                    nextSlot = new ListenerCallback(1, listener);
                    composer.q(nextSlot);
                }
                Function0 function0 = (Function0) nextSlot;
                composer.G();
                // The link is found by its text, uppercase, inside the full string.
                LinkedText.render(text, Collections.singletonList(new ClickableLink(uppercase, function0)), modifier, style, composer, 384, 0);
                composer.G();
            } else {
                // Any other condition type throws instead of showing an empty sheet.
                if (!(analysisCondition instanceof AnalysisCondition.AnalysisCountResetTime)) {
                    throw ComposeBranches.noMatch(411654834, composer);
                }
                composer.M(-121885407);
                // The reset time is placed in the timer string as is.
                String text2 = ComposeStrings.format(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_has_money_timer,
                        new Object[]{((AnalysisCondition.AnalysisCountResetTime) data.analysisAdditionalInfo).time}, composer);
                FillElement fillWidth = androidx.compose.foundation.layout.h.a_4;
                float padding = 4;
                androidx.compose.ui.d modifier = androidx.compose.foundation.layout.f.j(fillWidth, padding, 10, padding, 0.0F, 8);
                TextAppearance style = AppTheme.typography(composer).bodyText;
                TextComponents.text(text2, modifier, AppTheme.colors(composer).textPrimary, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65016);
                composer.G();
            }
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
