/*
 * Composes a card that animates a centered column of a title and a subtitle in and out with
 * visibility, following Compose's restartable-group protocol with explicit change and default
 * bitmasks. The change bits gathered first decide whether the whole body can be skipped. The same
 * bits are forwarded to the animated visibility call. The restart scope captures the arguments so
 * the card can recompose on its own.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding

fun TextPairCard(visible: Boolean, title: String, subtitle: String, modifier: Modifier?, fn: Composer, changed: Int, defaults: Int) {
    val composerR = fn.startRestartGroup(1386054100)
    // Each parameter gets a 3-bit slot, in turn for visible, title and subtitle. The bit values 4,
    // 32 or 256 mark a changed parameter, and 2, 16 or 128 an unchanged one.
    val composerP = changed or (if (composerR.changed(visible)) 4 else 2) or (if (composerR.changed(title)) 32 else 16) or (if (composerR.changed(subtitle)) 256 else 128)
    // Bit 8 of defaults means the caller left the modifier out.
    val modifierDefaulted = defaults and 8
    val composerP2: Int
    var modifier2: Modifier?
    if (modifierDefaulted != 0) {
        // A defaulted modifier is marked static with 3072, so it never blocks skipping.
        composerP2 = composerP or 3072
        modifier2 = modifier
    } else {
        modifier2 = modifier
        composerP2 = composerP or (if (composerR.changed(modifier)) 2048 else 1024)
    }
    // Skipping needs all four slots to be unchanged. With visible 2, title 16, subtitle 128 and
    // modifier 1024, the masked value is exactly 1170.
    if ((composerP2 and 1171) == 1170 && composerR.skipping) {
        composerR.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            modifier2 = Modifier.Companion
        }
        androidx.compose.animation.d.c(
            visible,
            modifier2,
            VisibilityTransitions.defaultEnter(null, 3),
            VisibilityTransitions.defaultExit(null, 3),
            null,
            ComposeUtils2.rememberHandlerWithKey(
                -1981310980,
                true,
                { _: Marker6, composer: Composer, _: Int ->
                    val arrangement = Arrangements.center
                    val modifier3 = Modifier.Companion.padding(16f.dp)
                        .then(androidx.compose.ui.Modifier.fillMaxSize())
                    val measurePolicy = ColumnPolicies.measurePolicy(arrangement, Alignments.Defaults.horizontal, composer, 54)
                    val hashValueComposer = composer.compositeKeyHashCode.hashCode()
                    val interNodeVB = composer.currentCompositionLocalMap
                    val modifierM = com.ComposeScopes.materializeModifier(composer, modifier3)
                    val interNodeCallback = com.ComposeScopes.NODE_CONSTRUCTOR
                    // A missing applier is an error path that never returns.
                    if (composer.applier == null) {
                        ApplierErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // A node is created only when inserting; otherwise the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(interNodeCallback)
                    } else {
                        composer.useNode()
                    }
                    com.ComposeJava.updaterSet(composer, measurePolicy, LayoutNodeOwner.Companion.setDensitySetter)
                    com.ComposeJava.updaterSet(composer, interNodeVB, com.ComposeScopes.SET_DENSITY)
                    val interNodeCallback2 = LayoutNodeOwner.Companion.noOpSetter
                    // The composite key hash is written only on insert or when the remembered
                    // value differs.
                    if (composer.inserting || composer.rememberedValue() != hashValueComposer) {
                        com.ComposeJava.updaterSet(composer, hashValueComposer, interNodeCallback2)
                    }
                    com.ComposeJava.updaterSet(composer, modifierM, com.ComposeScopes.SET_MODIFIER)
                    val titleStyle = AppTheme.textStyles(composer).titleStyle
                    val titleColor = AppTheme.colors(composer).textColor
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
                    com.ComposeScopes.spacer(Modifier.Companion.height(10f.dp), composer)
                    val subtitleStyle = AppTheme.textStyles(composer).subtitleStyle
                    val subtitleColor = AppTheme.colors(composer).textColor
                    val subtitleAlign = TextAlignValue(3)
                    TextComponents.text(
                        subtitle,
                        null,
                        subtitleColor,
                        0L,
                        null,
                        0L,
                        subtitleAlign,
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
                        65018
                    )
                    composer.endNode()
                    Unit
                }, composerR),
            composerR,
            (composerP2 and 14) or 0x30d80 or ((composerP2 shr 6) and 112),
            16
        )
    }
    // A non-null scope means recomposition can restart here. The update block calls the card again
    // with the same arguments, passing the resolved modifier and the original change and default
    // flags.
    val composerRRecord = composerR.endRestartGroup()
    if (composerRRecord != null) {
        composerRRecord.updateScope(ScopeUpdateBlock(visible, title, subtitle, modifier2, changed, defaults))
    }
}
