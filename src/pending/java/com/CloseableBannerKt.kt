/*
 * Composes a rounded, padded banner. An outer box takes the given modifier, and an inner column
 * shows the message text when it is non-empty. When onClose is given, a circular close icon
 * aligned to the top end calls it on tap. The composer is driven directly: open a restart group,
 * build change flags for the arguments to decide whether to skip, then emit box and column nodes.
 * Each node is created on insert or reused otherwise, then gets its measure policy, locals, key
 * hash and modifier. Finally the groups close and a restart scope is registered.
 */
package com

import unnamed.KeyHashUpdater
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background

fun CloseableBanner(
    modifier: androidx.compose.ui.Modifier,
    message: String,
    onAction: () -> Unit,
    onClose: (() -> Unit)?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(1423220963)
    // Each argument adds one of two bits to dirty: message gives 32 if changed else 16, onAction
    // gives 2048 or 1024, and onClose gives 16384 or 8192.
    val dirty = changed or
        (if (composerImpl.changed(message)) 32 else 16) or
        (if (composerImpl.changedInstance(onAction)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onClose)) 16384 else 8192)
    // The body is skipped only if message, onAction and onClose all have their unchanged bits (16,
    // 1024, 8192), changed supplies the 2 and 128 bits with bit 1 clear, and the composer reports
    // skipping.
    if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // outer box node
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.Defaults.topStart, false)
        val hashCode = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val boxModifier = com.ComposeScopes.materializeModifier(composerImpl, modifier)
        val constructor = com.ComposeScopes.NODE_CONSTRUCTOR
        // The node is created when the composer is inserting and reused otherwise; the setters
        // below then update it in place.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
        com.ComposeJava.updaterSet(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = com.ComposeScopes.SET_COMPOSITION_LOCALS
        com.ComposeJava.updaterSet(composerImpl, locals, setLocals)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The key hash is written only on insertion or when it differs from the remembered value,
        // which avoids a redundant update on recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
            com.ComposeJava.updaterSet(composerImpl, hashCode, setKeyHash)
        }
        val setModifier = com.ComposeScopes.SET_MODIFIER
        com.ComposeJava.updaterSet(composerImpl, boxModifier, setModifier)

        // inner column node with rounded background
        val backgroundModifier = (ClipModifiers.clip(androidx.compose.ui.Modifier.fillMaxWidth(), CornerShapes.rounded(12))).background(AppTheme.colors(composerImpl).background, RectShapes.rectangle)
        // The same 16 is used for the column padding and the text's end padding.
        val padding = 16f
        val paddedModifier = backgroundModifier.padding(padding.dp)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.start, composerImpl, 0)
        val columnHashCode = composerImpl.compositeKeyHashCode.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = com.ComposeScopes.materializeModifier(composerImpl, paddedModifier)
        // The column is emitted as a child of the box with the same node constructor, so it
        // follows the same create-or-reuse and setter sequence.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        com.ComposeJava.updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
        com.ComposeJava.updaterSet(composerImpl, columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHashCode) {
            com.ComposeJava.updaterSet(composerImpl, columnHashCode, setKeyHash)
        }
        com.ComposeJava.updaterSet(composerImpl, columnModifier, setModifier)

        composerImpl.startReplaceGroup(1854416024)
        val length = message.length
        val emptyModifier = androidx.compose.ui.Modifier.Companion
        // An empty message composes no text node, leaving only the padded background and the
        // optional close icon.
        if (length > 0) {
            val textStyle = AppTheme.typography(composerImpl).body
            val textColor = AppTheme.colors(composerImpl).textPrimary
            // Shifting dirty right by 3 moves message's change bits (16 or 32) down to 2 or 4, so
            // the text call's first parameter inherits whether message changed.
            TextViews.text(
                message, emptyModifier.padding(0f.dp, 0f.dp, padding.dp, 0f.dp), textColor,
                0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                (dirty shr 3) and 0xe or 0x30, 0, 65528
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(1854426203)
        if ("".length > 0) {
            com.ComposeScopes.spacer(emptyModifier.height(8f.dp), composerImpl)
            LinkButtons.button(
                "", onAction, null, ButtonVariants.Defaults.text, null, null, null, false, false, null, composerImpl,
                0xc06 or ((dirty shr 6) and 0x70), 0, 2036
            )
        }
        GroupMarkers.endGroups(composerImpl, false, true, -640390636)
        // Without onClose no icon is drawn, so the banner cannot be dismissed from here.
        if (onClose != null) {
            val closeIcon = IconPainters.painterOf(CloseIcon.asset)
            val topEnd = Alignments.Defaults.topEnd
            val iconModifier = ClipModifiers.clip(
                (with(com.ComposeScopes.BOX) { emptyModifier.align(topEnd) }).size(34f.dp),
                CornerShapes.circle
            )
            composerImpl.startReplaceGroup(5004770)
            // This is true only when onClose carried its changed bit 16384. In that case, or on
            // first composition, the click callback is rebuilt and remembered; otherwise the
            // stored one is reused.
            val onCloseChanged = (dirty and 0xe000) == 16384
            var remembered = composerImpl.rememberedValue()
            if (onCloseChanged || remembered == androidx.compose.runtime.Composer.Companion.Empty) {
                remembered = CallbackInvoker(onClose, 1)
                composerImpl.updateRememberedValue(remembered)
            }
            val onCloseClick = remembered as Function0<*>
            composerImpl.endReplaceGroup()
            closeIcon.draw(
                ((iconModifier.clickable(enabled = true, onClickLabel = null, onClick = onCloseClick)).testTag("close_banner")).padding(8f.dp),
                0L, composerImpl, 0, 2
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    }
    // A non-null scope receives a CloseableBannerRestart holding the same arguments and the
    // original changed flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CloseableBannerRestart(modifier, message, onAction, onClose, changed))
    }
}
