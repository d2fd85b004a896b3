/*
 * Renders the VIP analytics onboarding screen as a vertically scrolling column, inset by the
 * incoming content padding, that holds one bordered card. The card shows a title, five description
 * items, two rows of language items, dividers and a how-to heading. It ends with one of two
 * buttons, chosen by the banner type in statusInfo. Every layout node follows the same order:
 * build the measure policy, read the key hash and composition locals, materialize the modifier,
 * start a reusable node, then create or reuse it. After that it sets policy, locals, key hash and
 * modifier, emits its children and ends the node. Click callbacks are remembered and rebuilt only
 * when the handler changes.
 */
package com

import androidx.compose.ui.Modifier
import com.pellaza.pa.markets.R
import com.dorledor.feature.vipAnalytics.VipAnalyticsScreens
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Holds the banner configuration and action handler read during composition. invoke receives
 * padding, composer and changed flags as untyped arguments and casts them, so wrong types throw at
 * once.
 */
class VipOnboardingContent(
    @JvmField val statusInfo: VipAnalyticsState.VipBannerConfig,
    @JvmField val handler: VipAnalyticsScreens.Actions
) : ComposableContentFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(
        paddingArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val contentPadding = paddingArg as ContentPadding
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = (changedArg as Number).toInt()
        val dirty: Int
        // When the bits in 6 are clear, the caller gave no change state for the padding, so the
        // composer is asked: 4 is added if the padding changed, 2 if not. For example, changed 0
        // with unchanged padding gives dirty 2.
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changed(contentPadding)) 4 else 2
        } else {
            dirty = changed
        }
        // With dirty 2, dirty and 0x13 is 2, not 18, so the content composes. With changed 16 and
        // the bits in 6 clear, dirty becomes 18, and the body is skipped while the composer is
        // skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = androidx.compose.ui.Modifier.Companion
            // Padding comes before fillMaxSize, so the column fills only the space left inside the
            // content padding before scrolling applies.
            val columnModifier = ScrollModifiers.scroll(
                modifierCompanion.padding(contentPadding)
                    .then(androidx.compose.ui.Modifier.fillMaxSize()),
                ScrollModifiers.rememberScrollState(composer),
                false,
                14
            )
            val columnArrangement = LayoutArrangement.top
            val columnAlignment = Alignments.Defaults.start
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
            // This hash is compared against the remembered value at the key-hash step below to
            // decide whether the node needs it set again.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = com.ComposeScopes.materializeModifier(composer, columnModifier)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            // A node cannot be emitted without an applier, so this reports the problem and throws
            // instead of continuing.
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
                throw NullPointerException()
            }
            // This start is closed by the last endNode of the method. The card, rows and outer
            // column must end in reverse order of starting, or the node tree is misbuilt.
            composer.startReusableNode()
            // On first composition the node is built from the factory; on later passes the
            // existing node is reused in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
            com.ComposeJava.updaterSet(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = com.ComposeScopes.SET_COMPOSITION_LOCALS
            com.ComposeJava.updaterSet(composer, localMap, setLocalMap)
            val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The key hash is set only on insertion or when the remembered value differs. This
            // avoids an update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                com.ComposeJava.updaterSet(composer, hashCode, setCompositeKeyHash)
            }
            val setModifier = com.ComposeScopes.SET_MODIFIER
            com.ComposeJava.updaterSet(composer, materialized, setModifier)
            SpacerHelper.space(composer, 1009869069, modifierCompanion, 10f, composer)
            val horizontalPadding = 16f
            // The 16 dp horizontal padding sits outside the border, so the border is inset from
            // the column edges and its corners use the same 16f rounding.
            val bordered = BorderModifiers.border(
                modifierCompanion.padding(horizontalPadding.dp, 0f.dp),
                1f,
                AppTheme.colors(composer).outline,
                CornerShapes.rounded(horizontalPadding)
            )
            val innerPadding = 20f
            // The 20 dp padding applies inside the border. Card content therefore starts 16 plus
            // 20, or 36 dp, from each column edge, plus the border width.
            val cardModifier = bordered.padding(innerPadding.dp, 0f.dp)
                .then(androidx.compose.ui.Modifier.fillMaxWidth())
            // The card reuses the outer column's arrangement, alignment, node factory and setters;
            // only its modifier differs.
            val cardPolicy = ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
            val cardHashCode = composer.compositeKeyHashCode.hashCode()
            val cardLocalMap = composer.currentCompositionLocalMap
            val cardMaterialized = com.ComposeScopes.materializeModifier(composer, cardModifier)
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, cardPolicy, setMeasurePolicy)
            com.ComposeJava.updaterSet(composer, cardLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != cardHashCode) {
                com.ComposeJava.updaterSet(composer, cardHashCode, setCompositeKeyHash)
            }
            com.ComposeJava.updaterSet(composer, cardMaterialized, setModifier)
            SpacerHelper.space(composer, 1009869069, modifierCompanion, innerPadding, composer)
            val title = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_title, composer)
            val titleStyle = AppTheme.typography(composer).titleStyle
            val titleColor = AppTheme.colors(composer).primaryText
            // The array is sized for exactly the five description strings filled in below.
            val descriptions = arrayOfNulls<String>(5)
            // Only the string, color and style are supplied; the remaining arguments stay at zero,
            // null or false.
            TextComponents.text(
                title,
                null,
                titleColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                0,
                0,
                65530
            )
            SpacerHelper.space(composer, 1009869069, modifierCompanion, 22f, composer)
            // This replace group must close before the following spacer group opens, so the
            // description loop stays one group.
            composer.startReplaceGroup(1241361994)
            descriptions[0] = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_descpiption_item_events, composer)
            descriptions[1] = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_descpiption_item_tech_analysis, composer)
            descriptions[2] = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_descpiption_item_sentiment, composer)
            descriptions[3] = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_descpiption_item_calendar, composer)
            descriptions[4] = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_descpiption_item_education, composer)
            // Each description is followed by an 8f spacer, the last one included. The 16 dp
            // spacer after the loop therefore adds to an existing gap.
            for (description in descriptions.asList()) {
                VipAnalyticsScreens.DescriptionItem(description as String, composer, 0)
                SpacerHelper.space(composer, 1009869069, modifierCompanion, 8f, composer)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1009869069)
            com.ComposeScopes.spacer(modifierCompanion.size(horizontalPadding.dp), composer)
            composer.endReplaceGroup()
            // The divider uses the same outline color as the card border.
            Dividers.divider(null, 0f, AppTheme.colors(composer).outline, composer, 0, 3)
            val sectionSpacing = 24f
            SpacerHelper.space(composer, 1009869069, modifierCompanion, sectionSpacing, composer)
            val languagesSubtitle = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_languages_subtitle, composer)
            val subtitleStyle = AppTheme.typography(composer).subtitleStyle
            TextComponents.text(
                languagesSubtitle,
                null,
                AppTheme.colors(composer).primaryText,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleStyle,
                composer,
                0,
                0,
                65530
            )
            SpacerHelper.space(composer, 1009869069, modifierCompanion, horizontalPadding, composer)

            // First row of languages
            val rowArrangement = LayoutArrangement.start
            val rowAlignment = Alignments.Defaults.top
            // The first row holds English, Indonesian and Thai, with an 8 dp spacer after each of
            // the last two. The spacer after Thai sits inside the row as trailing space.
            val firstRowPolicy = RowMeasurePolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
            val firstRowHashCode = composer.compositeKeyHashCode.hashCode()
            val firstRowLocalMap = composer.currentCompositionLocalMap
            val firstRowMaterialized = com.ComposeScopes.materializeModifier(composer, modifierCompanion)
            // The row nodes use the same node factory as the columns; only their measure policy
            // differs.
            val rowNodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowNodeFactory)
            } else {
                composer.useNode()
            }
            val rowSetMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
            com.ComposeJava.updaterSet(composer, firstRowPolicy, rowSetMeasurePolicy)
            val rowSetLocalMap = com.ComposeScopes.SET_COMPOSITION_LOCALS
            com.ComposeJava.updaterSet(composer, firstRowLocalMap, rowSetLocalMap)
            val rowSetCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != firstRowHashCode) {
                com.ComposeJava.updaterSet(composer, firstRowHashCode, rowSetCompositeKeyHash)
            }
            val rowSetModifier = com.ComposeScopes.SET_MODIFIER
            com.ComposeJava.updaterSet(composer, firstRowMaterialized, rowSetModifier)
            VipAnalyticsScreens.LanguageItem(
                com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_languages_item_english, composer),
                composer,
                0
            )
            val itemSpacing = 8f
            SpacerHelper.space(composer, 1009869069, modifierCompanion, itemSpacing, composer)
            VipAnalyticsScreens.LanguageItem(
                com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_languages_item_indonesian, composer),
                composer,
                0
            )
            composer.startReplaceGroup(1009869069)
            com.ComposeScopes.spacer(modifierCompanion.size(itemSpacing.dp), composer)
            composer.endReplaceGroup()
            VipAnalyticsScreens.LanguageItem(
                com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_languages_item_thai, composer),
                composer,
                0
            )
            composer.startReplaceGroup(1009869069)
            com.ComposeScopes.spacer(modifierCompanion.size(itemSpacing.dp), composer)
            composer.endReplaceGroup()
            // This closes the first row before the next spacer, so that spacer lands in the card
            // column between the two rows.
            composer.endNode()
            SpacerHelper.space(composer, 1009869069, modifierCompanion, itemSpacing, composer)

            // Second row of languages
            val secondRowPolicy = RowMeasurePolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
            val secondRowHashCode = composer.compositeKeyHashCode.hashCode()
            val secondRowLocalMap = composer.currentCompositionLocalMap
            val secondRowMaterialized = com.ComposeScopes.materializeModifier(composer, modifierCompanion)
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowNodeFactory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, secondRowPolicy, rowSetMeasurePolicy)
            com.ComposeJava.updaterSet(composer, secondRowLocalMap, rowSetLocalMap)
            if (composer.inserting || composer.rememberedValue() != secondRowHashCode) {
                com.ComposeJava.updaterSet(composer, secondRowHashCode, rowSetCompositeKeyHash)
            }
            com.ComposeJava.updaterSet(composer, secondRowMaterialized, rowSetModifier)
            VipAnalyticsScreens.LanguageItem(
                com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_languages_item_spanish, composer),
                composer,
                0
            )
            composer.startReplaceGroup(1009869069)
            com.ComposeScopes.spacer(modifierCompanion.size(itemSpacing.dp), composer)
            composer.endReplaceGroup()
            VipAnalyticsScreens.LanguageItem(
                com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_languages_item_portugese, composer),
                composer,
                0
            )
            // This closes the second row, so the 24 dp spacer and divider below belong to the card
            // column.
            composer.endNode()
            composer.startReplaceGroup(1009869069)
            com.ComposeScopes.spacer(modifierCompanion.size(sectionSpacing.dp), composer)
            composer.endReplaceGroup()
            Dividers.divider(null, 0f, AppTheme.colors(composer).outline, composer, 0, 3)
            SpacerHelper.space(composer, 1009869069, modifierCompanion, sectionSpacing, composer)
            val howToGet = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_descpiption_how_to_get, composer)
            val sectionStyle = AppTheme.typography(composer).sectionStyle
            TextComponents.text(
                howToGet,
                null,
                AppTheme.colors(composer).primaryText,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                sectionStyle,
                composer,
                0,
                0,
                65530
            )
            SpacerHelper.space(composer, 1009869069, modifierCompanion, horizontalPadding, composer)

            // ALREADY_RENEWED shows an alert banner and a secondary button. Any other type shows
            // one full-width primary button. Each branch opens its own replace group with a
            // distinct key, so a type change replaces the branch's content.
            val bannerType = this.statusInfo.status.type
            val empty = androidx.compose.runtime.Composer.Companion.Empty
            val handler = this.handler
            when (bannerType) {
                VipAnalyticsState.VipBannerConfig.Type.ALREADY_RENEWED -> {
                    composer.startReplaceGroup(-170315398)
                    val switchAlert = com.ComposeScopes.stringResource(R.string.app_vip_analytics_alert_switch_to_real, composer)
                    composer.startReplaceGroup(-1455009569)
                    // The alert style takes the theme's alert color and the standard alert icon
                    // painter.
                    val alertStyle = AlertStyle(
                        AppTheme.colors(composer).alert,
                        IconPainters.painterFor(AlertIcons.standard)
                    )
                    composer.endReplaceGroup()
                    AlertBanners.banner(
                        switchAlert,
                        null,
                        alertStyle,
                        null,
                        null,
                        composer,
                        0,
                        26
                    )
                    SpacerHelper.space(composer, 1009869069, modifierCompanion, 12f, composer)
                    val switchLabel = com.ComposeScopes.stringResource(R.string.app_vip_analytics_button_switch_to_real, composer)
                    // Inside this group the handler's change check comes first, then the
                    // remembered slot is read. On first composition the slot holds Empty, so a new
                    // ActionCallback is stored; later passes with the same handler reuse it.
                    composer.startReplaceGroup(5004770)
                    val handlerChanged = composer.changed(handler)
                    var onClick = composer.rememberedValue()
                    if (handlerChanged || onClick === empty) {
                        // The callback captures the current handler, which is why a changed
                        // handler forces it to be rebuilt.
                        onClick = ActionCallback(5, handler)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    SecondaryButtons.button(
                        switchLabel,
                        onClickAction,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        composer,
                        0,
                        0,
                        2044
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-169704543)
                    val depositLabel = com.ComposeScopes.stringResource(R.string.app_vip_analytics_onboarding_button_deposit, composer)
                    val fillWidth: Modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                    // This uses the same remember pattern as the other branch, but stores a
                    // ClickCallback instead.
                    composer.startReplaceGroup(5004770)
                    val handlerChanged = composer.changed(handler)
                    var onClick = composer.rememberedValue()
                    if (handlerChanged || onClick === empty) {
                        onClick = ClickCallback(5, handler)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    // The primary button receives the full-width modifier, unlike the secondary
                    // button in the other branch.
                    PrimaryButtons.button(
                        depositLabel,
                        onClickAction,
                        fillWidth,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        384,
                        504
                    )
                    composer.endReplaceGroup()
                }
            }
            // The trailing 20 dp spacer mirrors the top gap inside the card before the card
            // closes.
            composer.startReplaceGroup(1009869069)
            com.ComposeScopes.spacer(modifierCompanion.size(innerPadding.dp), composer)
            composer.endReplaceGroup()
            // The first endNode closes the card and the second closes the outer column, matching
            // the two node starts in reverse order.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
