/*
 * Compose content lambda for a trading-setup bottom sheet, called with an event, a boolean flag,
 * the composer and a change mask. When the flag is true it shows ten localized loader messages in
 * a list. When it is false, it renders text chosen by the kind of additional-info condition in the
 * captured state's data. An extra-analyses condition yields a formatted description followed by a
 * clickable action word that calls the listener, and a reset-time condition yields a single
 * formatted line containing the time. The outer branches and the inner ones each open and close
 * their own replace group, so slots from different branches never mix.
 */
package com;

import androidx.compose.ui.Modifier;

import com.dorledor.feature.aiAnalytics.chartAnalysis.ChartAnalysisScreens.ObserverFunctionAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p3;
        ((Number) p4).intValue();
        // A true flag selects the loader messages; false selects the text driven by the condition.
        if (isRead) {
            composer.startReplaceGroup(-125056459);
            // Each of the ten strings is resolved through the composer during composition, and the
            // list keeps the order in which they are handed to LabelList.
            List listOf = Arrays.asList(new String[]{
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_collecting_data, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_analyzing_trends, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_asessing_indicatiors, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_identifying_patterns, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_evaluating_signals, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_historical_data, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_crafting_strategies, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_calculating_risks, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_entry_exit_points, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_loader_assembling, composer, 0)});
            float padding = 4;
            // The same padding value goes into the first and third slots, so both sides of the
            // list get 4.
            LabelListHost.LabelList(listOf, com.ComposeJava.padding(androidx.compose.ui.Modifier.Companion, padding, 10, padding, 0f), null,
                    0L, 0, 0L, 0L, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-123622616);
            // The state's data is read only in this branch, so the loader branch does not depend
            // on it.
            AnalysisSetupState.Content.Data data = this.state.data;
            AnalysisCondition analysisCondition = data.analysisAdditionalInfo;
            if (analysisCondition instanceof AnalysisCondition.ExtraAnalysesCondition) {
                composer.startReplaceGroup(-123514023);
                // The action word is looked up once and used twice: it is appended to the
                // description and it is the link text, so the clickable range always matches the
                // appended word exactly.
                String uppercase = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_funds_deposit_verb_button, composer, 0);
                // The description is formatted with the extra-analyses count and the minimum
                // deposit as its two arguments, then a space and the action word are appended,
                // giving "<description> <word>".
                String text = ComposeStrings.format(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_add_reports_description,
                        new Object[]{((AnalysisCondition.ExtraAnalysesCondition) data.analysisAdditionalInfo).extraAnalyses,
                                ((AnalysisCondition.ExtraAnalysesCondition) data.analysisAdditionalInfo).minDepositUsd}, composer) + " " + uppercase;
                androidx.compose.ui.Modifier modifier = com.ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f), 4, 0f);
                // The body text style is copied with the secondary text colour swapped in.
                TextAppearance style = TextAppearance.copyWith(AppTheme.typography(composer).bodyText, AppTheme.colors(composer).textSecondary,
                        0L, null, null, 0L, 0L, null, null, 16744446);
                composer.startReplaceGroup(5004770);
                ObserverFunctionAdapter listener = this.listener;
                // The click callback is rebuilt only when the listener changed or nothing is
                // remembered yet, so the link keeps the same callback instance across
                // recompositions.
                boolean changed = composer.changed(listener);
                Object nextSlot = composer.rememberedValue();
                if (changed || nextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    nextSlot = new ListenerCallback(1, listener);
                    composer.updateRememberedValue(nextSlot);
                }
                Function0 function0 = (Function0) nextSlot;
                composer.endReplaceGroup();
                // A single link pairs the action word with the remembered callback.
                LinkedText.render(text, Collections.singletonList(new ClickableLink(uppercase, function0)), modifier, style, composer, 384, 0);
                composer.endReplaceGroup();
            } else {
                // Any condition type other than the two handled here throws.
                if (!(analysisCondition instanceof AnalysisCondition.AnalysisCountResetTime)) {
                    throw ComposeBranches.noMatch(411654834, composer);
                }
                composer.startReplaceGroup(-121885407);
                // The reset time is the only format argument of the timer message.
                String text2 = ComposeStrings.format(com.pellaza.pa.markets.R.string.app_smart_trading_setup_bottomsheet_has_money_timer,
                        new Object[]{((AnalysisCondition.AnalysisCountResetTime) data.analysisAdditionalInfo).time}, composer);
                Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f);
                float padding = 4;
                // This uses the same padding pattern as the loader list, so both variants line up.
                androidx.compose.ui.Modifier modifier = com.ComposeJava.padding(fillWidth, padding, 10, padding, 0f);
                TextAppearance style = AppTheme.typography(composer).bodyText;
                TextComponents.text(text2, modifier, AppTheme.colors(composer).textPrimary, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65016);
                composer.endReplaceGroup();
            }
            // Closes the outer group of the non-loader branch after whichever inner group ran.
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
