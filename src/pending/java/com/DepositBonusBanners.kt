/*
 * Draws the deposit bonus banners in Compose by driving the Composer directly: a close button, a
 * bonus banner whose title depends on passport, deposit and bonus flags, and a verification banner
 * that puts a text and image row plus the close button inside a gradient box. Each function opens
 * a restart group and packs the change state of each parameter into a dirty bitmask. It skips the
 * body when nothing changed and the composer allows skipping; otherwise it emits layout nodes.
 * Click lambdas are cached in remembered slots, and each function registers itself to run again
 * with its arguments on recomposition.
 */
package com

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import com.pellaza.pa.markets.R
import java.util.Arrays
import unnamed.CompositionKeys
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn

public object DepositBonusBanners {
    @JvmStatic
    public fun closeButton(modifier: androidx.compose.ui.Modifier, onClick: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val group = composer.startRestartGroup(-1585794142)
        // Change bits per parameter: modifier records 4 when changed and 2 when the same, and
        // onClick records 32 or 16. The caller's changed flags are ORed in, so bit 0 from a
        // restart carries through.
        val dirty = (if (group.changed(modifier)) 4 else 2) or changed or (if (group.changedInstance(onClick)) 32 else 16)
        // Mask 0x13 keeps bit 0 and the two "same" bits. With both parameters unchanged and no
        // forced flag, dirty is 2|16 = 18, and the body is skipped when the composer allows. A
        // restart passes changed or 1, which gives 19, so the body always runs then.
        if ((dirty and 0x13) == 18 && group.skipping) {
            group.skipToGroupEnd()
        } else {
            val backgroundColor = AppTheme.colors(group).closeButtonBackground
            val shape = ButtonShapes.closeButton
            val clipped = ClipModifiers.clip(modifier.background(backgroundColor, shape), shape)
            group.startReplaceGroup(5004770)
            // True only when onClick is a new instance, in which case the remembered wrapper is
            // rebuilt. Otherwise the lambda from the slot is reused, so clickable receives the
            // same instance across recompositions.
            val onClickChanged = (dirty and 0x70) == 32
            var cachedClick = group.rememberedValue()
            if (onClickChanged || cachedClick === androidx.compose.runtime.Composer.Companion.Empty) {
                cachedClick = { onClick() }
                group.updateRememberedValue(cachedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = cachedClick as Function0<Unit>
            group.endReplaceGroup()
            // Clipping happens before clickable, so touch feedback stays inside the shape. The 2dp
            // padding sits inside the clickable area.
            val content = (clipped.clickable(enabled = true, onClickLabel = null, onClick = clickAction)).padding(2f.dp)
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.Presets.topStart, false)
            val keyHash = group.compositeKeyHashCode.hashCode()
            val locals = group.currentCompositionLocalMap
            val nodeModifier = com.ComposeScopes.materializeModifier(group, content)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            // A new layout node is created only while the composer is inserting. On later passes
            // the existing node is reused and only the setters below run.
            group.startReusableNode()
            if (group.inserting) {
                group.createNode(factory)
            } else {
                group.useNode()
            }
            com.ComposeJava.updaterSet(group, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(group, locals, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The composite key hash is written on first insertion, or when the stored value
            // differs, so it is not rewritten on every recomposition.
            if (group.inserting || group.rememberedValue() != keyHash) {
                CompositionKeys.updateKeyHash(keyHash, group, keyHash, setKeyHash)
            }
            com.ComposeJava.updaterSet(group, nodeModifier, com.ComposeScopes.SET_MODIFIER)
            // The close icon is drawn with the theme's tint as the box's only child, before the
            // node is closed.
            val icons = AppIcons.instance
            (IconDelegates.closeIconDelegate.getValue(icons, IconDelegates.properties[2]) as AppIcon).render(null, AppTheme.colors(group).closeIconTint, group, 0, 1)
            group.endNode()
        }
        val scope = group.endRestartGroup()
        if (scope != null) {
            // Re-runs this group when it is recomposed.
            scope.updateScope({ restarted: androidx.compose.runtime.Composer, _: Int ->
                closeButton(modifier, onClick, restarted, changed or 1)
            })
        }
    }

    /**
     * Bits of defaults pick default values: 8 means isClickable becomes true, 0x10 means
     * horizontalPadding becomes 16, and 0x20 means onClick becomes a remembered no-op. When a bit
     * is set, the passed value is ignored.
     */
    @JvmStatic
    public fun bonusBanner(hasVerifiedPassport: Boolean, isFirstDeposit: Boolean, hasPercentBonus: Boolean, isClickable: Boolean,
            horizontalPadding: Int, onClick: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val group = composer.startRestartGroup(-409436852)
        // The passport change is checked only when the caller left bits 1-2 of changed empty.
        // Otherwise the caller's own state for that parameter is used as is.
        val passportDirty = if ((changed and 6) == 0) (if (group.changed(hasVerifiedPassport)) 4 else 2) or changed else changed
        val firstDepositChanged = group.changed(isFirstDeposit)
        // Default horizontal padding in dp. It is replaced by the argument in the body unless its
        // default bit is set.
        var paddingValue = 16
        var dirty = passportDirty or (if (firstDepositChanged) 32 else 16) or (if (group.changed(hasPercentBonus)) 256 else 128)
        val clickableDefault = defaults and 8
        if (clickableDefault != 0) {
            // A defaulted parameter gets both of its bits set, and the skip mask below reads that
            // as unchanged.
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (group.changed(isClickable)) 2048 else 1024)
        }
        val paddingDefault = defaults and 0x10
        if (paddingDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (group.changed(horizontalPadding)) 16384 else 8192)
        }
        val onClickDefault = defaults and 0x20
        var clickAction: Function0<Unit>
        if (onClickDefault != 0) {
            dirty = dirty or 0x30000
            clickAction = onClick
        } else {
            clickAction = onClick
            dirty = dirty or (if (group.changedInstance(onClick)) 131072 else 65536)
        }
        var clickable = isClickable
        var padding = horizontalPadding
        // 0x12493 keeps bit 0 and the "same" bit of each of the six parameters, which sum to
        // 74899. A result of 74898 means every parameter is unchanged or defaulted and no flag is
        // forced. Example: everything the same with onClick defaulted gives
        // 2|16|128|1024|8192|65536 = 74898, so the body is skipped.
        if ((dirty and 0x12493) == 74898 && group.skipping) {
            group.skipToGroupEnd()
        } else {
            if (clickableDefault != 0) {
                clickable = true
            }
            if (paddingDefault == 0) {
                paddingValue = horizontalPadding
            }
            if (onClickDefault != 0) {
                // The default click action is a no-op lambda stored once in a remembered slot, so
                // it keeps the same instance across recompositions.
                group.startReplaceGroup(1849434622)
                var cachedClick = group.rememberedValue()
                if (cachedClick === androidx.compose.runtime.Composer.Companion.Empty) {
                    cachedClick = {}
                    group.updateRememberedValue(cachedClick)
                }
                @Suppress("UNCHECKED_CAST")
                clickAction = cachedClick as Function0<Unit>
                group.endReplaceGroup()
            }
            val paddingDp = paddingValue.toFloat()
            val companion = androidx.compose.ui.Modifier.Companion
            // The outer horizontal padding lies outside the background and click area. The inner
            // 20dp by 12dp padding lies inside them, so the whole tinted shape takes taps, but
            // only while clickable is true.
            val rowModifier = (((companion.padding(paddingDp.dp, 0f.dp)).background(AppTheme.colors(group).bannerBackground, CornerShapes.banner)).clickable(enabled = clickable, onClickLabel = null, onClick = clickAction)).padding(20f.dp, 12f.dp)
            val verticalAlignment = Alignments.Presets.centerVertically
            val measurePolicy = RowLayouts.measurePolicy(Arrangements.start, verticalAlignment, group, 48)
            val keyHash = group.compositeKeyHashCode.hashCode()
            val locals = group.currentCompositionLocalMap
            val nodeModifier = com.ComposeScopes.materializeModifier(group, rowModifier)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            group.startReusableNode()
            if (group.inserting) {
                group.createNode(factory)
            } else {
                group.useNode()
            }
            com.ComposeJava.updaterSet(group, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(group, locals, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            if (group.inserting || group.rememberedValue() != keyHash) {
                CompositionKeys.updateKeyHash(keyHash, group, keyHash, setKeyHash)
            }
            com.ComposeJava.updaterSet(group, nodeModifier, com.ComposeScopes.SET_MODIFIER)
            val logoModifier = companion.size(34f.dp, 24f.dp)
            // The logo is 34 by 24 dp with no content description, and an 8dp spacer follows it.
            ImageViews.image(Painters.fromResource(R.drawable.ic_deposit_bonus_logo, 0, group), null, logoModifier, null, null, 0.0f, null, group, 432, 120)
            val spacing = 8f
            Spacing.widthSpacer(spacing, 1009869069, group, group, companion)
            group.endReplaceGroup()
            // Title choice: a verified passport wins. Otherwise, without a percent bonus,
            // isFirstDeposit picks the first or next deposit text; with a percent bonus, the
            // up-to-60-percent text is used. Example: false, true, false gives the first deposit
            // string, and false, false, true gives the percent string.
            val title = Strings.resource(if (hasVerifiedPassport) R.string.app_banner_pass_full_verification_get_100_bonus
                    else if (!hasPercentBonus && isFirstDeposit) R.string.app_funds_banner_get_100_bonus_on_first_deposit
                    else if (!hasPercentBonus) R.string.app_funds_banner_get_100_bonus_on_next_deposit
                    else R.string.app_funds_banner_get_up_to_60_percent_bonus, group)
            val titleStyle = AppTheme.typography(group).bannerTitle
            if (!(1.0f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill lets the title take all the row width left after the logo, the
            // spacers and the optional icon.
            TextViews.text(title, LayoutWeightElement(1.0f, true), AppTheme.colors(group).bannerTitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                    group, 0, 0, 65528)
            group.startReplaceGroup(-1420946937)
            // The trailing spacer and forward icon appear only on a clickable banner; a banner
            // that is not clickable ends at the title.
            if (clickable) {
                Spacing.widthSpacer(spacing, 1009869069, group, group, companion)
                group.endReplaceGroup()
                val icons = AppIcons.instance
                (IconDelegates.forwardIconDelegate.getValue(icons, IconDelegates.properties[3]) as AppIcon).render(null, 0L, group, 0, 3)
            }
            group.endReplaceGroup()
            group.endNode()
            // The resolved padding is kept so that the restart lambda passes the value actually
            // used.
            padding = paddingValue
        }
        val scope = group.endRestartGroup()
        if (scope != null) {
            // A restart passes the resolved clickable, padding and click action together with the
            // original defaults bits, so defaulted values are resolved again the same way.
            scope.updateScope({ restarted: androidx.compose.runtime.Composer, _: Int ->
                bonusBanner(hasVerifiedPassport, isFirstDeposit, hasPercentBonus, clickable, padding, clickAction, restarted, changed or 1, defaults)
            })
        }
    }

    /**
     * Draws a gradient box that calls onBannerClick when tapped. The box holds a row of text and
     * image, plus a close button at the top end that calls onClick.
     */
    @JvmStatic
    public fun verificationBonusBanner(onBannerClick: Function0<Unit>, onClick: Function0<Unit>,
            composer: androidx.compose.runtime.Composer, changed: Int) {
        val group = composer.startRestartGroup(-602013801)
        // onBannerClick records 4 or 2 and onClick records 32 or 16, so the same 0x13 mask and
        // value 18 as in closeButton decide skipping.
        val dirty = changed or (if (group.changedInstance(onBannerClick)) 4 else 2) or (if (group.changedInstance(onClick)) 32 else 16)
        if ((dirty and 0x13) == 18 && group.skipping) {
            group.skipToGroupEnd()
        } else {
            val horizontalPadding = 16f
            val companion = androidx.compose.ui.Modifier.Companion
            // 16dp side padding and a minimum height of 85dp. The NaN maximum is Dp.Unspecified,
            // so the height has no upper bound.
            val sized = (companion.padding(horizontalPadding.dp, 0f.dp)).heightIn(85f.dp, Float.NaN.dp)
            val fillMaxSize = androidx.compose.ui.Modifier.fillMaxWidth()
            val filled = sized.l(fillMaxSize)
            // A linear gradient through three fixed ARGB colours, painted with the rounded banner
            // shape.
            val gradient = Gradients.factory.linear(Arrays.asList(
                    BoxedColor(Colors.fromArgb(4278190080L)),
                    BoxedColor(Colors.fromArgb(4279571733L)),
                    BoxedColor(Colors.fromArgb(4281940281L))))
            val background = filled.background(gradient, CornerShapes.banner)
            group.startReplaceGroup(5004770)
            // True when onBannerClick is a new instance, in which case the remembered wrapper is
            // rebuilt.
            val onBannerClickChanged = (dirty and 0xe) == 4
            var cachedClick = group.rememberedValue()
            if (onBannerClickChanged || cachedClick === androidx.compose.runtime.Composer.Companion.Empty) {
                cachedClick = { onBannerClick() }
                group.updateRememberedValue(cachedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val bannerClick = cachedClick as Function0<Unit>
            group.endReplaceGroup()
            // The whole box is the tap target for onBannerClick; the close button gets its own
            // click handler later.
            val boxModifier = background.clickable(enabled = true, onClickLabel = null, onClick = bannerClick)
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.Presets.topStart, false)
            val boxKeyHash = group.compositeKeyHashCode.hashCode()
            val boxLocals = group.currentCompositionLocalMap
            val boxNodeModifier = com.ComposeScopes.materializeModifier(group, boxModifier)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            group.startReusableNode()
            if (group.inserting) {
                group.createNode(factory)
            } else {
                group.useNode()
            }
            // The setters are held in locals because the inner row node below reuses them.
            val setMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
            com.ComposeJava.updaterSet(group, boxPolicy, setMeasurePolicy)
            val setLocals = com.ComposeScopes.SET_COMPOSITION_LOCALS
            com.ComposeJava.updaterSet(group, boxLocals, setLocals)
            val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            if (group.inserting || group.rememberedValue() != boxKeyHash) {
                CompositionKeys.updateKeyHash(boxKeyHash, group, boxKeyHash, setKeyHash)
            }
            val setModifier = com.ComposeScopes.SET_MODIFIER
            com.ComposeJava.updaterSet(group, boxNodeModifier, setModifier)
            val contentAlignment = Alignments.Presets.center
            val boxScope = com.ComposeScopes.BOX
            // The row is centred in the box, spans its full width and keeps 25dp from each side.
            val rowModifier = (with(boxScope) { companion.align(contentAlignment) }.then(fillMaxSize)).padding(25f.dp, 0f.dp)
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.Presets.top, group, 0)
            val rowKeyHash = group.compositeKeyHashCode.hashCode()
            val rowLocals = group.currentCompositionLocalMap
            val rowNodeModifier = com.ComposeScopes.materializeModifier(group, rowModifier)
            // The row node opens while the box node is still open, so the row nests inside the
            // box.
            group.startReusableNode()
            if (group.inserting) {
                group.createNode(factory)
            } else {
                group.useNode()
            }
            com.ComposeJava.updaterSet(group, rowPolicy, setMeasurePolicy)
            com.ComposeJava.updaterSet(group, rowLocals, setLocals)
            if (group.inserting || group.rememberedValue() != rowKeyHash) {
                CompositionKeys.updateKeyHash(rowKeyHash, group, rowKeyHash, setKeyHash)
            }
            com.ComposeJava.updaterSet(group, rowNodeModifier, setModifier)
            val text = Strings.resource(R.string.app_funds_banner_text_bonus_after_full_verification, group)
            val textStyle = AppTheme.typography(group).bannerBody
            // The text colour is a fixed ARGB value rather than a theme colour like those in the
            // other banner.
            val textColor = Colors.fromArgb(4294243572L)
            if (!(1.0f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            // The weighted text fills the width left beside the 84dp image.
            TextViews.text(text, LayoutWeightElement(1.0f, true).l(VerticalAlignElement()), textColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, textStyle, group, 384, 0, 65528)
            val imageModifier = (companion.padding(0f.dp, 10f.dp)).size(84f.dp)
            ImageViews.image(Painters.fromResource(R.drawable.deposit_bonus_banner_img, 0, group), null, imageModifier, null, null, 0.0f, null, group, 432, 120)
            // Closing the row before the close button makes the button a direct child of the box.
            // It is laid out after the row, so it is drawn on top of it.
            group.endNode()
            val closePadding = 8f
            // Only the onClick bits of dirty are forwarded; they sit in the same 32/16 slot that
            // closeButton uses for its onClick.
            closeButton((with(boxScope) { companion.align(Alignments.Presets.topEnd) }).padding(0f.dp, closePadding.dp, closePadding.dp, 0f.dp), onClick, group,
                    dirty and 0x70)
            // Ends the outer box node.
            group.endNode()
        }
        val scope = group.endRestartGroup()
        if (scope != null) {
            scope.updateScope({ restarted: androidx.compose.runtime.Composer, _: Int ->
                verificationBonusBanner(onBannerClick, onClick, restarted, changed or 1)
            })
        }
    }
}
