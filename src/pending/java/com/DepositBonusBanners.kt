package com

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import com.pellaza.pa.markets.R
import java.util.Arrays
import unnamed.CompositionKeys

/**
 * Each composable here receives a composer plus a "changed" bit mask and builds its own "dirty"
 * mask from it, two or three bits per parameter, before deciding whether to redo its body.
 */
public object DepositBonusBanners {
    @JvmStatic
    public fun closeButton(modifier: androidx.compose.ui.d, onClick: Function0<Unit>, composer: androidx.compose.runtime.a, changed: Int) {
        val group = composer.i(-1585794142)
        // modifier reports 4 or 2 in the low bits and onClick reports 32 or 16 in the next field,
        // so 0x70 isolates the onClick bits.
        val dirty = (if (group.L(modifier)) 4 else 2) or changed or (if (group.z(onClick)) 32 else 16)
        // 0x13 is 19 and 18 is 2 | 16: both arguments reported their "unchanged" value and bit 0
        // of changed is clear; only then is skipping tried.
        if ((dirty and 0x13) == 18 && group.j()) {
            group.E()
        } else {
            val backgroundColor = AppTheme.colors(group).closeButtonBackground
            val shape = ButtonShapes.closeButton
            val clipped = ClipModifiers.clip(androidx.compose.foundation.a.b(modifier, backgroundColor, shape), shape)
            group.M(5004770)
            // A value of 32 means onClick was reported as changed, which forces a new wrapper
            // below.
            val onClickChanged = (dirty and 0x70) == 32
            var cachedClick = group.x()
            // The wrapper is rebuilt only on a new onClick or an empty slot, so its identity stays
            // the same across recompositions with the same handler.
            if (onClickChanged || cachedClick === androidx.compose.runtime.a.a_2.a) {
                cachedClick = { onClick() }
                group.q(cachedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = cachedClick as Function0<Unit>
            group.U(false)
            val content = androidx.compose.foundation.layout.f.f(androidx.compose.foundation.c.b(clipped, false,
                    null, clickAction, 15), 2f)
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.Presets.topStart, false)
            val keyHash = group.T.hashCode()
            val locals = group.P()
            val nodeModifier = androidx.compose.ui.c.c(group, content)
            val factory = UiNode.Ops.factory
            group.C()
            if (group.S) {
                group.D(factory)
            } else {
                group.o()
            }
            NodeUpdater.set(group, measurePolicy, UiNode.Ops.setMeasurePolicy)
            NodeUpdater.set(group, locals, UiNode.Ops.setLocals)
            val setKeyHash = UiNode.Ops.setKeyHash
            // The key hash is written on the first pass or when it differs from the stored one, so
            // an unchanged hash costs no update.
            if (group.S || group.x() != keyHash) {
                CompositionKeys.updateKeyHash(keyHash, group, keyHash, setKeyHash)
            }
            NodeUpdater.set(group, nodeModifier, UiNode.Ops.setModifier)
            val icons = AppIcons.instance
            (IconDelegates.closeIconDelegate.getValue(icons, IconDelegates.properties[2]) as AppIcon).render(null, AppTheme.colors(group).closeIconTint, group, 0, 1)
            group.U(true)
        }
        val scope = group.W()
        if (scope != null) {
            // Re-runs this group when it is recomposed.
            scope.d = { restarted: androidx.compose.runtime.a, _: Int ->
                closeButton(modifier, onClick, restarted, changed or 1)
            }
        }
    }

    @JvmStatic
    public fun bonusBanner(hasVerifiedPassport: Boolean, isFirstDeposit: Boolean, hasPercentBonus: Boolean, isClickable: Boolean,
            horizontalPadding: Int, onClick: Function0<Unit>, composer: androidx.compose.runtime.a, changed: Int, defaults: Int) {
        val group = composer.i(-409436852)
        // Only hasVerifiedPassport honours caller-supplied bits in the low field; the other
        // required flags are always compared again.
        val passportDirty = if ((changed and 6) == 0) (if (group.b(hasVerifiedPassport)) 4 else 2) or changed else changed
        val firstDepositChanged = group.b(isFirstDeposit)
        var paddingValue = 16
        var dirty = passportDirty or (if (firstDepositChanged) 32 else 16) or (if (group.b(hasPercentBonus)) 256 else 128)
        // Bits 8, 0x10 and 0x20 of defaults mark isClickable, horizontalPadding and onClick as
        // omitted by the caller.
        val clickableDefault = defaults and 8
        if (clickableDefault != 0) {
            // An omitted isClickable fills its whole field, so it counts as unchanged in the skip
            // check.
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (group.b(isClickable)) 2048 else 1024)
        }
        val paddingDefault = defaults and 0x10
        if (paddingDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (group.d(horizontalPadding)) 16384 else 8192)
        }
        val onClickDefault = defaults and 0x20
        var clickAction: Function0<Unit>
        if (onClickDefault != 0) {
            dirty = dirty or 0x30000
            clickAction = onClick
        } else {
            clickAction = onClick
            dirty = dirty or (if (group.z(onClick)) 131072 else 65536)
        }
        var clickable = isClickable
        var padding = horizontalPadding
        // 0x12493 and 74898 (0x12492) require the "unchanged" bit of all six parameters,
        // 2|0x10|0x80|0x400|0x2000|0x10000, with bit 0 clear.
        if ((dirty and 0x12493) == 74898 && group.j()) {
            group.E()
        } else {
            if (clickableDefault != 0) {
                // An omitted isClickable means the banner is clickable.
                clickable = true
            }
            // An omitted horizontalPadding keeps the 16 set above.
            if (paddingDefault == 0) {
                paddingValue = horizontalPadding
            }
            if (onClickDefault != 0) {
                group.M(1849434622)
                var cachedClick = group.x()
                // The default handler is an empty lambda created once per slot; the onClick
                // argument is ignored while its default bit is set.
                if (cachedClick === androidx.compose.runtime.a.a_2.a) {
                    cachedClick = {}
                    group.q(cachedClick)
                }
                @Suppress("UNCHECKED_CAST")
                clickAction = cachedClick as Function0<Unit>
                group.U(false)
            }
            val paddingDp = paddingValue.toFloat()
            val companion = androidx.compose.ui.d.a.a
            val rowModifier = androidx.compose.foundation.layout.f.g(androidx.compose.foundation.c.b(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.f.h(companion,
                    paddingDp, 0.0f, 2), AppTheme.colors(group).bannerBackground, CornerShapes.banner), clickable, null, clickAction, 14), 20f, 12f)
            val verticalAlignment = Alignments.Presets.centerVertically
            val measurePolicy = RowLayouts.measurePolicy(Arrangements.start, verticalAlignment, group, 48)
            val keyHash = group.T.hashCode()
            val locals = group.P()
            val nodeModifier = androidx.compose.ui.c.c(group, rowModifier)
            val factory = UiNode.Ops.factory
            group.C()
            if (group.S) {
                group.D(factory)
            } else {
                group.o()
            }
            NodeUpdater.set(group, measurePolicy, UiNode.Ops.setMeasurePolicy)
            NodeUpdater.set(group, locals, UiNode.Ops.setLocals)
            val setKeyHash = UiNode.Ops.setKeyHash
            if (group.S || group.x() != keyHash) {
                CompositionKeys.updateKeyHash(keyHash, group, keyHash, setKeyHash)
            }
            NodeUpdater.set(group, nodeModifier, UiNode.Ops.setModifier)
            val logoModifier = androidx.compose.foundation.layout.h.l(companion, 34f, 24f)
            ImageViews.image(Painters.fromResource(R.drawable.ic_deposit_bonus_logo, 0, group), null, logoModifier, null, null, 0.0f, null, group, 432, 120)
            val spacing = 8f
            Spacing.widthSpacer(spacing, 1009869069, group, group, companion)
            group.U(false)
            // Title priority: a verified passport wins regardless of the other flags; otherwise
            // without a percent bonus the text depends on isFirstDeposit; otherwise the
            // percent-bonus text is shown.
            val title = Strings.resource(if (hasVerifiedPassport) R.string.app_banner_pass_full_verification_get_100_bonus
                    else if (!hasPercentBonus && isFirstDeposit) R.string.app_funds_banner_get_100_bonus_on_first_deposit
                    else if (!hasPercentBonus) R.string.app_funds_banner_get_100_bonus_on_next_deposit
                    else R.string.app_funds_banner_get_up_to_60_percent_bonus, group)
            val titleStyle = AppTheme.typography(group).bannerTitle
            if (!(1.0f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            TextViews.text(title, LayoutWeightElement(1.0f, true), AppTheme.colors(group).bannerTitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                    group, 0, 0, 65528)
            group.M(-1420946937)
            // The trailing spacer and forward arrow appear only for a clickable banner, matching
            // the clickable row modifier.
            if (clickable) {
                Spacing.widthSpacer(spacing, 1009869069, group, group, companion)
                group.U(false)
                val icons = AppIcons.instance
                (IconDelegates.forwardIconDelegate.getValue(icons, IconDelegates.properties[3]) as AppIcon).render(null, 0L, group, 0, 3)
            }
            group.U(false)
            group.U(true)
            // The restart lambda receives the resolved values, so a recomposition after a
            // defaulted call keeps clickable true and padding 16.
            padding = paddingValue
        }
        val scope = group.W()
        if (scope != null) {
            scope.d = { restarted: androidx.compose.runtime.a, _: Int ->
                bonusBanner(hasVerifiedPassport, isFirstDeposit, hasPercentBonus, clickable, padding, clickAction, restarted, changed or 1, defaults)
            }
        }
    }

    @JvmStatic
    public fun verificationBonusBanner(onBannerClick: Function0<Unit>, onClick: Function0<Unit>,
            composer: androidx.compose.runtime.a, changed: Int) {
        val group = composer.i(-602013801)
        // onBannerClick occupies bits 0xe (4 or 2) and onClick bits 0x70 (32 or 16).
        val dirty = changed or (if (group.z(onBannerClick)) 4 else 2) or (if (group.z(onClick)) 32 else 16)
        if ((dirty and 0x13) == 18 && group.j()) {
            group.E()
        } else {
            val horizontalPadding = 16f
            val companion = androidx.compose.ui.d.a.a
            val sized = androidx.compose.foundation.layout.h.e(androidx.compose.foundation.layout.f.h(companion,
                    horizontalPadding, 0.0f, 2), 85f, 0.0f, 2)
            val fillMaxSize = androidx.compose.foundation.layout.h.a_4
            val filled = sized.l(fillMaxSize)
            val gradient = Gradients.factory.linear(Arrays.asList(
                    BoxedColor(Colors.fromArgb(4278190080L)),
                    BoxedColor(Colors.fromArgb(4279571733L)),
                    BoxedColor(Colors.fromArgb(4281940281L))))
            val background = androidx.compose.foundation.a.a(filled, gradient, CornerShapes.banner, 4)
            group.M(5004770)
            // A value of 4 means onBannerClick changed, so the cached wrapper for the whole banner
            // is replaced.
            val onBannerClickChanged = (dirty and 0xe) == 4
            var cachedClick = group.x()
            if (onBannerClickChanged || cachedClick === androidx.compose.runtime.a.a_2.a) {
                cachedClick = { onBannerClick() }
                group.q(cachedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val bannerClick = cachedClick as Function0<Unit>
            group.U(false)
            val boxModifier = androidx.compose.foundation.c.b(background, false, null, bannerClick, 15)
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.Presets.topStart, false)
            val boxKeyHash = group.T.hashCode()
            val boxLocals = group.P()
            val boxNodeModifier = androidx.compose.ui.c.c(group, boxModifier)
            val factory = UiNode.Ops.factory
            group.C()
            if (group.S) {
                group.D(factory)
            } else {
                group.o()
            }
            val setMeasurePolicy = UiNode.Ops.setMeasurePolicy
            NodeUpdater.set(group, boxPolicy, setMeasurePolicy)
            val setLocals = UiNode.Ops.setLocals
            NodeUpdater.set(group, boxLocals, setLocals)
            val setKeyHash = UiNode.Ops.setKeyHash
            // Each nested node repeats the key-hash check with its own hash: one for the box, one
            // for the row.
            if (group.S || group.x() != boxKeyHash) {
                CompositionKeys.updateKeyHash(boxKeyHash, group, boxKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Ops.setModifier
            NodeUpdater.set(group, boxNodeModifier, setModifier)
            val contentAlignment = Alignments.Presets.center
            val boxScope = androidx.compose.foundation.layout.b.a_4
            val rowModifier = androidx.compose.foundation.layout.f.h(boxScope.a(companion, contentAlignment).l(fillMaxSize), 25f, 0.0f, 2)
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.Presets.top, group, 0)
            val rowKeyHash = group.T.hashCode()
            val rowLocals = group.P()
            val rowNodeModifier = androidx.compose.ui.c.c(group, rowModifier)
            group.C()
            if (group.S) {
                group.D(factory)
            } else {
                group.o()
            }
            NodeUpdater.set(group, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(group, rowLocals, setLocals)
            if (group.S || group.x() != rowKeyHash) {
                CompositionKeys.updateKeyHash(rowKeyHash, group, rowKeyHash, setKeyHash)
            }
            NodeUpdater.set(group, rowNodeModifier, setModifier)
            val text = Strings.resource(R.string.app_funds_banner_text_bonus_after_full_verification, group)
            val textStyle = AppTheme.typography(group).bannerBody
            val textColor = Colors.fromArgb(4294243572L)
            if (!(1.0f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            TextViews.text(text, LayoutWeightElement(1.0f, true).l(VerticalAlignElement()), textColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, textStyle, group, 384, 0, 65528)
            val imageModifier = androidx.compose.foundation.layout.h.k(androidx.compose.foundation.layout.f.h(companion,
                    0.0f, 10f, 1), 84f)
            ImageViews.image(Painters.fromResource(R.drawable.deposit_bonus_banner_img, 0, group), null, imageModifier, null, null, 0.0f, null, group, 432, 120)
            group.U(true)
            // The close button sits at the top end of the box, inset 8 from the top and end edges.
            val closePadding = 8f
            closeButton(androidx.compose.foundation.layout.f.j(boxScope.a(companion, Alignments.Presets.topEnd), 0.0f, closePadding, closePadding, 0.0f, 9), onClick, group,
                    dirty and 0x70)
            group.U(true)
        }
        val scope = group.W()
        if (scope != null) {
            scope.d = { restarted: androidx.compose.runtime.a, _: Int ->
                verificationBonusBanner(onBannerClick, onClick, restarted, changed or 1)
            }
        }
    }
}
