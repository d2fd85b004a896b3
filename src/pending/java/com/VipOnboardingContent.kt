package com

import androidx.compose.foundation.layout.FillElement
import com.pellaza.pa.markets.R
import com.dorledor.feature.vipAnalytics.VipAnalyticsScreens

/**
 * Onboarding body: a scrollable column holding a bordered card with the feature list, the
 * supported languages and one call-to-action chosen by the banner type.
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
        val composer = composerArg as androidx.compose.runtime.a
        val changed = (changedArg as Number).toInt()
        val dirty: Int
        // When the caller has not already flagged the padding (bits 1 and 2 are zero), it is
        // compared here: 4 marks it changed, 2 marks it unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.L(contentPadding)) 4 else 2
        } else {
            dirty = changed
        }
        // Masking with 0x13 keeps the padding bits and bit 16. A result of 18 means the padding is
        // unchanged and bit 16 is clear, so the whole body may be skipped when composer.j()
        // allows.
        if ((dirty and 0x13) == 18 && composer.j()) {
            composer.E()
        } else {
            val modifierCompanion = androidx.compose.ui.d.a.a
            val columnModifier = ScrollModifiers.scroll(
                androidx.compose.foundation.layout.f.e(modifierCompanion, contentPadding)
                    .l(androidx.compose.foundation.layout.h.c),
                ScrollModifiers.rememberScrollState(composer),
                false,
                14
            )
            val columnArrangement = LayoutArrangement.top
            val columnAlignment = Alignments.Defaults.start
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
            val hashCode = composer.l().hashCode()
            val localMap = composer.n()
            val materialized = androidx.compose.ui.c.c(composer, columnModifier)
            val nodeFactory = UiNode.Defaults.nodeFactory
            // A null composer.k() makes node emission impossible, so the error is reported before
            // a NullPointerException is thrown.
            if (composer.k() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.g()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = UiNode.Defaults.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.Defaults.setLocalMap
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setCompositeKeyHash = UiNode.Defaults.setCompositeKeyHash
            // The column's key hash is rewritten only on insert or when the stored value differs.
            if (composer.g() || composer.x() != hashCode) {
                CompositeKeyHashUpdater.update(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            val setModifier = UiNode.Defaults.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            // 10f gap between the top of the scroll area and the card.
            SpacerHelper.space(composer, 1009869069, modifierCompanion, 10f, composer)
            val horizontalPadding = 16f
            // The border is drawn on a 16f horizontal inset, and the same 16f serves as the corner
            // radius.
            val bordered = BorderModifiers.border(
                androidx.compose.foundation.layout.f.h(modifierCompanion, horizontalPadding, 0f, 2),
                1f,
                AppTheme.colors(composer).outline,
                CornerShapes.rounded(horizontalPadding)
            )
            val innerPadding = 20f
            // The 20f padding is applied after the border, so content sits inside the outline.
            val cardModifier = androidx.compose.foundation.layout.f.h(bordered, innerPadding, 0f, 2)
                .l(androidx.compose.foundation.layout.h.a_4)
            val cardPolicy = ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
            val cardHashCode = composer.l().hashCode()
            val cardLocalMap = composer.n()
            val cardMaterialized = androidx.compose.ui.c.c(composer, cardModifier)
            if (composer.k() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.g()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            NodeUpdater.set(composer, cardPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, cardLocalMap, setLocalMap)
            // The card node gets its own key-hash check, separate from the outer column's.
            if (composer.g() || composer.x() != cardHashCode) {
                CompositeKeyHashUpdater.update(cardHashCode, composer, cardHashCode, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, cardMaterialized, setModifier)
            SpacerHelper.space(composer, 1009869069, modifierCompanion, innerPadding, composer)
            val title = StringResources.stringResource(
                R.string.app_vip_analytics_onboarding_title,
                composer
            )
            val titleStyle = AppTheme.typography(composer).titleStyle
            val titleColor = AppTheme.colors(composer).primaryText
            // Five slots are filled below in order. The loop casts each one to String, so a slot
            // left unassigned would throw on its null.
            val descriptions = arrayOfNulls<String>(5)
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
            // Every composer.M here is followed by a composer.G at the same level. Keep them
            // paired when adding or removing steps.
            composer.M(1241361994)
            descriptions[0] = StringResources.stringResource(
                R.string.app_vip_analytics_onboarding_descpiption_item_events,
                composer
            )
            descriptions[1] = StringResources.stringResource(
                R.string.app_vip_analytics_onboarding_descpiption_item_tech_analysis,
                composer
            )
            descriptions[2] = StringResources.stringResource(
                R.string.app_vip_analytics_onboarding_descpiption_item_sentiment,
                composer
            )
            descriptions[3] = StringResources.stringResource(
                R.string.app_vip_analytics_onboarding_descpiption_item_calendar,
                composer
            )
            descriptions[4] = StringResources.stringResource(
                R.string.app_vip_analytics_onboarding_descpiption_item_education,
                composer
            )
            // Each description is followed by an 8f gap, including the last one.
            for (description in descriptions.asList()) {
                VipAnalyticsScreens.DescriptionItem(description as String, composer, 0)
                SpacerHelper.space(composer, 1009869069, modifierCompanion, 8f, composer)
            }
            composer.G()
            composer.M(1009869069)
            // A further 16f spacer after the list, so the divider sits 24f below the last item (8f
            // + 16f).
            Spacers.spacer(composer, androidx.compose.foundation.layout.h.k(modifierCompanion, horizontalPadding))
            composer.G()
            Dividers.divider(null, 0f, AppTheme.colors(composer).outline, composer, 0, 3)
            val sectionSpacing = 24f
            // 24f before and after each divider separates the three sections evenly.
            SpacerHelper.space(composer, 1009869069, modifierCompanion, sectionSpacing, composer)
            val languagesSubtitle = StringResources.stringResource(
                R.string.app_vip_analytics_onboarding_languages_subtitle,
                composer
            )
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
            // Languages are laid out as two rows: three items in the first and two in the second,
            // each item followed by an 8f gap.
            val firstRowPolicy = RowMeasurePolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
            val firstRowHashCode = composer.l().hashCode()
            val firstRowLocalMap = composer.n()
            val firstRowMaterialized = androidx.compose.ui.c.c(composer, modifierCompanion)
            val rowNodeFactory = UiNode.Defaults.nodeFactory
            if (composer.k() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.g()) {
                composer.D(rowNodeFactory)
            } else {
                composer.o()
            }
            val rowSetMeasurePolicy = UiNode.Defaults.setMeasurePolicy
            NodeUpdater.set(composer, firstRowPolicy, rowSetMeasurePolicy)
            val rowSetLocalMap = UiNode.Defaults.setLocalMap
            NodeUpdater.set(composer, firstRowLocalMap, rowSetLocalMap)
            val rowSetCompositeKeyHash = UiNode.Defaults.setCompositeKeyHash
            if (composer.g() || composer.x() != firstRowHashCode) {
                CompositeKeyHashUpdater.update(firstRowHashCode, composer, firstRowHashCode, rowSetCompositeKeyHash)
            }
            val rowSetModifier = UiNode.Defaults.setModifier
            NodeUpdater.set(composer, firstRowMaterialized, rowSetModifier)
            VipAnalyticsScreens.LanguageItem(
                StringResources.stringResource(
                    R.string.app_vip_analytics_onboarding_languages_item_english,
                    composer
                ),
                composer,
                0
            )
            val itemSpacing = 8f
            SpacerHelper.space(composer, 1009869069, modifierCompanion, itemSpacing, composer)
            VipAnalyticsScreens.LanguageItem(
                StringResources.stringResource(
                    R.string.app_vip_analytics_onboarding_languages_item_indonesian,
                    composer
                ),
                composer,
                0
            )
            composer.M(1009869069)
            // The spacer, not the row arrangement, provides the gap between items, because the
            // arrangement is start-aligned with no spacing of its own.
            Spacers.spacer(composer, androidx.compose.foundation.layout.h.k(modifierCompanion, itemSpacing))
            composer.G()
            VipAnalyticsScreens.LanguageItem(
                StringResources.stringResource(
                    R.string.app_vip_analytics_onboarding_languages_item_thai,
                    composer
                ),
                composer,
                0
            )
            composer.M(1009869069)
            Spacers.spacer(composer, androidx.compose.foundation.layout.h.k(modifierCompanion, itemSpacing))
            composer.G()
            // This composer.r() pairs with the composer.C() that opened the first row, so the 8f
            // gap below falls between the rows.
            composer.r()
            SpacerHelper.space(composer, 1009869069, modifierCompanion, itemSpacing, composer)

            // Second row of languages
            val secondRowPolicy = RowMeasurePolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
            val secondRowHashCode = composer.l().hashCode()
            val secondRowLocalMap = composer.n()
            val secondRowMaterialized = androidx.compose.ui.c.c(composer, modifierCompanion)
            if (composer.k() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.g()) {
                composer.D(rowNodeFactory)
            } else {
                composer.o()
            }
            NodeUpdater.set(composer, secondRowPolicy, rowSetMeasurePolicy)
            NodeUpdater.set(composer, secondRowLocalMap, rowSetLocalMap)
            if (composer.g() || composer.x() != secondRowHashCode) {
                CompositeKeyHashUpdater.update(secondRowHashCode, composer, secondRowHashCode, rowSetCompositeKeyHash)
            }
            NodeUpdater.set(composer, secondRowMaterialized, rowSetModifier)
            VipAnalyticsScreens.LanguageItem(
                StringResources.stringResource(
                    R.string.app_vip_analytics_onboarding_languages_item_spanish,
                    composer
                ),
                composer,
                0
            )
            composer.M(1009869069)
            Spacers.spacer(composer, androidx.compose.foundation.layout.h.k(modifierCompanion, itemSpacing))
            composer.G()
            VipAnalyticsScreens.LanguageItem(
                StringResources.stringResource(
                    R.string.app_vip_analytics_onboarding_languages_item_portugese,
                    composer
                ),
                composer,
                0
            )
            // Ends the second row before the section spacer, matching the first row's
            // composer.C()/composer.r() pairing.
            composer.r()
            composer.M(1009869069)
            // 24f after the languages section, before the second divider.
            Spacers.spacer(composer, androidx.compose.foundation.layout.h.k(modifierCompanion, sectionSpacing))
            composer.G()
            Dividers.divider(null, 0f, AppTheme.colors(composer).outline, composer, 0, 3)
            SpacerHelper.space(composer, 1009869069, modifierCompanion, sectionSpacing, composer)
            val howToGet = StringResources.stringResource(
                R.string.app_vip_analytics_onboarding_descpiption_how_to_get,
                composer
            )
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

            // The banner type picks the action. ALREADY_RENEWED shows an alert with a secondary
            // button; every other type shows a full-width deposit button.
            val bannerType = this.statusInfo.status.type
            val empty = androidx.compose.runtime.a.a_2.a
            val handler = this.handler
            when (bannerType) {
                VipAnalyticsState.VipBannerConfig.Type.ALREADY_RENEWED -> {
                    composer.M(-170315398)
                    val switchAlert = StringResources.stringResource(
                        R.string.app_vip_analytics_alert_switch_to_real,
                        composer
                    )
                    // The alert style is built inside its own composer.M/composer.G pair, closed
                    // before the banner is drawn.
                    composer.M(-1455009569)
                    val alertStyle = AlertStyle(
                        AppTheme.colors(composer).alert,
                        IconPainters.painterFor(AlertIcons.standard)
                    )
                    composer.G()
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
                    // 12f separates the alert from its button.
                    SpacerHelper.space(composer, 1009869069, modifierCompanion, 12f, composer)
                    val switchLabel = StringResources.stringResource(
                        R.string.app_vip_analytics_button_switch_to_real,
                        composer
                    )
                    composer.M(5004770)
                    // The click callback is stored in the composer and rebuilt only when the
                    // handler changes or the slot is still empty. Otherwise the same instance is
                    // reused across recompositions.
                    val handlerChanged = composer.L(handler)
                    var onClick = composer.x()
                    if (handlerChanged || onClick === empty) {
                        // The stored callback captures the current handler, so a new handler
                        // always yields a new callback.
                        onClick = ActionCallback(5, handler)
                        composer.q(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.G()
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
                    composer.G()
                }
                else -> {
                    composer.M(-169704543)
                    val depositLabel = StringResources.stringResource(
                        R.string.app_vip_analytics_onboarding_button_deposit,
                        composer
                    )
                    // Only the deposit button receives the fill-width modifier; the secondary
                    // button keeps its own width.
                    val fillWidth: FillElement = androidx.compose.foundation.layout.h.a_4
                    composer.M(5004770)
                    val handlerChanged = composer.L(handler)
                    var onClick = composer.x()
                    if (handlerChanged || onClick === empty) {
                        // Same caching rule as the other branch, with a ClickCallback instead of
                        // an ActionCallback.
                        onClick = ClickCallback(5, handler)
                        composer.q(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.G()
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
                    // Each branch closes its own outer composer.M group here, so both paths leave
                    // the same nesting behind.
                    composer.G()
                }
            }
            composer.M(1009869069)
            // A 20f bottom gap mirrors the card's 20f top spacer.
            Spacers.spacer(composer, androidx.compose.foundation.layout.h.k(modifierCompanion, innerPadding))
            composer.G()
            // The two composer.r() calls close the card and then the outer column, in the reverse
            // order of their composer.C() calls.
            composer.r()
            composer.r()
        }
        return Unit
    }
}
