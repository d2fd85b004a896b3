/*
 * Composes an auth screen inside a Box that takes the given padding and fills the screen. Outside
 * inspection mode the Box shows AuthOptions and a cropped image whose alpha comes from a
 * remembered float state; in inspection mode it shows a themed background instead. A Column sheet
 * with rounded top corners then holds the continue buttons and the view model's Content. Both
 * nodes are opened by hand and closed by the two endNode calls at the end, so starts and ends must
 * stay matched.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import com.dorledor.auth.auth2.AuthOptionsScreen
import com.dorledor.auth.auth2.AuthOptionsScreen.FunctionCallbackWrapper

class AuthContentLambda(
    val viewModel: Auth2State,
    val callbacks: Auth2Buttons,
    val actions: FunctionCallbackWrapper
) : ComposableContentFunction {

    /**
     * The arguments arrive untyped: p1 is the padding, p2 the Composer and p3 a Number carrying
     * change flags, so a wrong type fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as DemoDepositTextInfo
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // When neither bit of 6 is set, asks the composer whether padding changed and adds 4 if it
        // did or 2 if not; otherwise the caller's flags are kept.
        val dirty = if ((intValue and 6) == 0) intValue or (if (composer.changed(padding)) 4 else 2) else intValue
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val paddedModifier = modifier.padding(padding)
            val fillMaxSize = Modifier.fillMaxSize()
            val boxModifier = paddedModifier.then(fillMaxSize)
            // Box inputs are gathered before the node starts, because the Updater calls below
            // write them into the node just opened.
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val materializedBox = composer.materializeModifier(boxModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // First composition creates a new UI node; recomposition reuses the existing one.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set(composer, boxMeasurePolicy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(composer, boxLocalMap, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                com.ComposeJava.updaterSet(composer, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.set(composer, materializedBox, setModifier)
            composer.startReplaceGroup(1849434622)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // Empty means nothing is stored yet, so the state is created once with 1.0f and the
            // same instance is returned on later passes.
            if (remembered === empty) {
                remembered = mutableFloatStateOf(1.0f)
                composer.updateRememberedValue(remembered)
            }
            val alphaState = remembered as MutableFloatState
            composer.endReplaceGroup()
            // Each branch has its own replace group, so switching inspection mode replaces the
            // content instead of reusing the other branch's slots.
            val inspectionMode = composer.consume(InspectionModeKt.LocalInspectionMode) as Boolean
            val rectangleShape = RectangleShapeKt.RectangleShape
            val viewModel = this.viewModel
            if (!inspectionMode) {
                composer.startReplaceGroup(705880553)
                composer.startReplaceGroup(5004770)
                var onAlphaChange = composer.rememberedValue()
                if (onAlphaChange === empty) {
                    // The callback over alphaState is remembered once, so AuthOptions gets the
                    // same instance on each recomposition.
                    onAlphaChange = AlphaStateLambda(1, alphaState)
                    composer.updateRememberedValue(onAlphaChange)
                }
                val function = onAlphaChange as Function0<*>
                composer.endReplaceGroup()
                AuthOptionsScreen.AuthOptions(viewModel, function, composer, 48)
                // The image uses fillMaxSize alone, not the padded Box modifier, and reads
                // alphaState.floatValue here, so a state change reaches the image.
                ImageKt.Image(
                    PainterResources.painterResource(viewModel.imageRes(), 0, composer),
                    null,
                    AlphaKt.alpha(fillMaxSize, alphaState.floatValue),
                    null,
                    ContentScale.Crop,
                    0.0f,
                    null,
                    composer,
                    24624,
                    104
                )
                composer.endReplaceGroup()
            } else {
                // Inspection mode draws a plain background instead of the image
                composer.startReplaceGroup(706306927)
                BoxKt.Box(fillMaxSize.background(AppTheme.colors(composer).background, rectangleShape), composer, 0)
                composer.endReplaceGroup()
            }
            val cornerRadius = 20f
            // Only the top corners are rounded, and the chain starts from the plain Modifier, so
            // the sheet inherits neither the Box padding nor its fill size.
            val sheetModifier = ClipKt.clip(
                modifier,
                RoundedCornerShapeKt.RoundedCornerShape(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            ).background(AppTheme.colors(composer).surface, rectangleShape)
            val spacing = 24f
            val horizontalPadded = sheetModifier.padding(horizontal = Dp(spacing))
            // BottomCenter places the sheet over the bottom of the image or background.
            val alignedModifier = with(BoxScopeInstance) { horizontalPadded.align(Alignment.BottomCenter) }
            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48
            )
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val materializedColumn = composer.materializeModifier(alignedModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, columnMeasurePolicy, setMeasurePolicy)
            Updater.set(composer, columnLocalMap, setResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                com.ComposeJava.updaterSet(composer, columnKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materializedColumn, setModifier)
            com.ComposeScopes.spacer(modifier.height(Dp(spacing)), composer)
            val callbacks = this.callbacks
            val actions = this.actions
            AuthOptionsScreen.ContinueWithButtons(callbacks, actions, composer, 0)
            com.ComposeScopes.spacer(modifier.height(Dp(spacing)), composer)
            viewModel.Content(actions, composer, 0)
            // The first endNode closes the Column and the second the Box, the reverse of their
            // starts.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
