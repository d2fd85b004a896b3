/*
 * Draws the password reset screen by calling the Compose runtime directly. A top bar carries the
 * title and the theme background. Below it, a column shows HTML body text converted to annotated
 * text, a weighted spacer and a full-width loading button. The function opens a restart group and
 * builds a change mask from its arguments, which lets it skip the body when nothing changed. It
 * then registers itself to run again on recomposition.
 */
package com

import android.text.Html
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

fun PasswordResetScreen(text: String, buttonText: String, onClick: () -> Unit, composer: Composer?, changed: Int) {
    val composer2 = composer!!.startRestartGroup(-1711057821)
    // Each argument gets a bit pair: text sets 4 if changed and 2 if not, buttonText sets 32 or
    // 16, and onClick sets 256 or 128. The caller's changed bits are ORed in.
    val flags = (if (composer2.changed(text)) 4 else 2) or changed or (if (composer2.changed(buttonText)) 32 else 16) or (if (composer2.changedInstance(onClick)) 256 else 128)
    // 0x93 is 128+16+2+1, and a result of 146 means all three 'unchanged' bits are set with bit 1
    // clear. For example, a changed text gives 4 instead of 2, the test fails, and the body runs.
    if ((flags and 0x93) == 146 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        val background = AppTheme.colors(composer2).background
        // The content lambda is remembered under a fixed key, and the layout below is built from
        // the padding the top bar passes in.
        DemoScreens.LabeledControl(com.ComposeScopes.stringResource(R.string.pa_new_auth_password_reset_screen_title, composer2), null, TopBarStyles.standard, null, null, null, null, null, null, null, 0, background, 0L, null, ComposeUtils2.rememberHandlerWithKey(684633724, true, { scope, contentPadding, composer3, flags2 ->
            val modifier = Modifier.padding(contentPadding).fillMaxSize().padding(horizontal = 16.dp)
            val measurePolicy = RememberedAlignments.rememberAlignment(LayoutAlgorithms.top, ColorBoundsProvider.Presets.start, composer3, 0)
            val compositeKeyHash = composer3.compositeKeyHashCode.hashCode()
            val valueBuilderFactory = composer3.currentCompositionLocalMap
            val composedModifier = composer3.materializeModifier(modifier)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            // On the first composition a new layout node is created; later passes reuse the
            // existing one.
            if (composer3.applier == null) ComposerChecks.invalidApplier()
            composer3.startReusableNode()
            if (composer3.inserting) {
                composer3.createNode(nodeFactory)
            } else {
                composer3.useNode()
            }
            com.ComposeJava.updaterSet(composer3, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer3, valueBuilderFactory, LayoutNodeOwner.Companion.compositionLocalMapSetter)
            val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The composite key hash is written only when inserting or when the remembered hash
            // differs, which avoids redundant node updates.
            if (composer3.inserting || composer3.rememberedValue() != compositeKeyHash) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer3, compositeKeyHash, setCompositeKeyHash)
            }
            com.ComposeJava.updaterSet(composer3, composedModifier, com.ComposeScopes.SET_MODIFIER)
            composer3.startReplaceGroup(1301077382)
            val density = composer3.consume(Locals.density)
            val textColor = AppTheme.colors(composer3).link
            composer3.startReplaceGroup(5004770)
            // The HTML is parsed again only when text changes or nothing is remembered yet;
            // density and the link color shape the resulting spans.
            val invalid = composer3.changed(text)
            var nextSlot = composer3.rememberedValue()
            if (invalid || nextSlot === Composer.Empty) {
                nextSlot = SpannedConverter.fromSpanned(Html.fromHtml(text, 0), density, textColor)
                composer3.updateRememberedValue(nextSlot)
            }
            val annotatedText = nextSlot as DateBound
            composer3.endReplaceGroup()
            composer3.endReplaceGroup()
            TextComposables.Text(annotatedText, null, AppTheme.colors(composer3).primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, AppTheme.typography(composer3).body, composer3, 0, 0, 131066)
            SpacerComposable.composeLayoutNode(composer3, Modifier.height(24.dp))
            if (!(1.0f > 0.0)) {
                PreconditionErrors.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // A weight of 1.0 makes this spacer take all leftover height, which pushes the button
            // toward the bottom above the final 24dp spacer.
            SpacerComposable.composeLayoutNode(composer3, LayoutWeightElement(1.0f, true))
            val fillMaxWidth = Modifier.fillMaxWidth()
            composer3.startReplaceGroup(-642896715)
            ButtonColorsProvider.resolve(AppTheme.buttonStyles(composer3), ButtonColors.primary)
            composer3.startReplaceGroup(-1528910362)
            // The loading button uses the accent color as its background and primaryText as its
            // content color.
            val loadingButtonColors = ButtonColors.Solid(AppTheme.colors(composer3).accent, AppTheme.colors(composer3).primaryText)
            composer3.endReplaceGroup()
            composer3.endReplaceGroup()
            ButtonComponents2.LoadingButton(buttonText, onClick, fillMaxWidth, null, loadingButtonColors, null, null, false, null, composer3, 384, 488)
            SpacerComposable.composeLayoutNode(composer3, Modifier.height(24.dp))
            // This closes the layout node opened by startReusableNode.
            composer3.endNode()
        }, composer2), composer2, 0, 28666)
    }
    val scopeUpdate = composer2.endRestartGroup()
    // Passing changed or 1 sets bit 1, so the mask can never equal 146 and a scope restart always
    // runs the body.
    scopeUpdate?.updateScope { recomposer: Composer, forceSort: Int -> PasswordResetScreen(text, buttonText, onClick, recomposer, changed or 1) }
}
