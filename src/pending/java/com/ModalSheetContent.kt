/*
 * Emits the body of a modal bottom sheet during composition. It builds a padded, coloured,
 * optionally bordered and scroll-linked modifier, emits a box layout node carrying it, and runs
 * the caller's content inside. When animateEntrance is set it also shows sheet controls, whose
 * action is remembered per coroutine scope and sheetState. It then finds the hosting window,
 * either from a window-providing view parent or by walking the context chain to an Activity, and
 * registers a disposable effect that applies backgroundColor to the system bars. Every group or
 * node started here is ended in reverse order, as the composer requires.
 */
package com

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewParent
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.foundation.background
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The padding values in navigationModifier are applied only in portrait, on top of insets.
 */
class ModalSheetContent(
    @JvmField val insets: InsetsPaddingValuesImpl,
    @JvmField val backgroundColor: Long,
    @JvmField val navigationModifier: InsetsPaddingValuesImpl,
    @JvmField val content: ComposableLambda,
    @JvmField val animateEntrance: Boolean,
    @JvmField val sheetState: SheetState
) : ComposableContentFunction {

    /**
     * p0 is the box scope, p1 the composer and p2 the changed bitmask.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val boxScope = p0 as ConstraintsScope
        val composer = p1 as Composer
        // When the 0x11 bits of the mask equal 16 and the composer allows skipping, the earlier
        // output is kept unchanged. Example: a mask of 16 can skip, but 17 always recomposes.
        if (((p2 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This connection is attached to the modifier and is read again later to decide the
            // last argument of SheetControls.show.
            val scrollConnection = NestedScrollSupport.rememberConnection(composer)
            composer.startReplaceGroup(658377705)
            composer.startReplaceGroup(658365829)
            val padded = Modifier.padding(insets)
            val shape = SheetShapes.rectangle
            val background = padded.background(backgroundColor, shape)
            composer.startReplaceGroup(658366737)
            val outlined = AppTheme.colors(composer).outlined
            // A 1-wide border in the theme's outline color is added only when the theme's outlined
            // flag is set.
            val bordered = if (outlined) BorderModifiers.border(background, 1, AppTheme.colors(composer).outlineColor, shape) else background
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            var window: Window? = null
            val scrolled = bordered.nestedScroll(scrollConnection, null)
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Other orientations skip the
            // navigation padding.
            val oriented = if (composer.consume(LocalConfiguration).orientation == 1)
                scrolled.padding(navigationModifier) else scrolled
            // This closes the group opened first, after the two inner groups were closed, keeping
            // the nesting balanced.
            composer.endReplaceGroup()
            val measurePolicy = BoxPolicies.measurePolicy(BoxAlignment.defaults.topStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = com.ComposeScopes.materializeModifier(composer, oriented)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
            }
            // The box node is emitted by hand: a new node is created on first insertion and reused
            // otherwise. Then its measure policy, locals, key hash and modifier are set.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            com.ComposeJava.updaterSet(composer, materialized, com.ComposeScopes.SET_MODIFIER)
            val boxScopeInstance = com.ComposeScopes.BOX
            // The content runs inside the node, so anything it emits becomes a child of this box.
            content.invoke(boxScopeInstance, composer, 6)
            composer.startReplaceGroup(-127562855)
            val empty = Composer.Empty
            if (animateEntrance) {
                // The coroutine scope is remembered once at this position and then reused on every
                // later recomposition.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = EffectSupport.createCompositionScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as LaunchScope
                composer.startReplaceGroup(-1633490746)
                val sheetState = this.sheetState
                // The action is rebuilt only when the scope instance or sheetState changes.
                val actionInvalid = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
                var actionValue = composer.rememberedValue()
                if (actionInvalid || actionValue === empty) {
                    actionValue = SheetLaunchAction(2, coroutineScope, sheetState)
                    composer.updateRememberedValue(actionValue)
                }
                val onAction = actionValue as () -> Unit
                composer.endReplaceGroup()
                // The flag is true once the nested scroll offset exceeds 1 in either direction.
                SheetControls.show(0, composer, onAction, Math.abs((scrollConnection.offsetState as OffsetValue).current()) > 1.0f)
            }
            composer.endReplaceGroup()
            val defaultFlag = SystemUiDefaults.marker
            composer.startReplaceableGroup(-715745933)
            composer.startReplaceableGroup(1009281237)
            val localView = LocalView
            val parent: ViewParent? = composer.consume(localView).parent
            // A parent that provides a window takes priority. Otherwise the context chain is
            // walked until an Activity is found.
            val provider: WindowProvider? = if (parent is WindowProvider) parent else null
            var targetWindow: Window? = provider?.getProvidedWindow()
            if (targetWindow == null) {
                // Walk the context chain up to the hosting activity
                var context: Context = composer.consume(localView).context
                // A context that is neither an Activity nor a ContextWrapper leaves targetWindow
                // null.
                while (true) {
                    if (context is Activity) {
                        window = context.window
                    } else if (context is ContextWrapper) {
                        context = context.baseContext
                        continue
                    }
                    targetWindow = window
                    break
                }
            }
            composer.endReplaceableGroup()
            val view = composer.consume(LocalView)
            composer.startReplaceableGroup(-1044852491)
            // A new controller is made whenever the view or the window changes.
            val controllerInvalid = composer.changed(view) or composer.changed(targetWindow)
            var controllerValue = composer.rememberedValue()
            if (controllerInvalid || controllerValue === empty) {
                controllerValue = SystemBarsController(view, targetWindow)
                composer.updateRememberedValue(controllerValue)
            }
            val controller = controllerValue as SystemBarsController
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.startReplaceGroup(1849434622)
            var lightValue = composer.rememberedValue()
            // Light appearance is read only on first composition and then cached. It is true only
            // when an insets controller exists and reports light appearance.
            if (lightValue === empty) {
                val insetsController = controller.insetsController
                lightValue = if (insetsController == null || !insetsController.impl.isLightAppearance()) false else true
                composer.updateRememberedValue(lightValue)
            }
            val lightAppearance = lightValue as Boolean
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1746271574)
            // lightAppearance is not a key, so the effect is rebuilt only when the controller or
            // backgroundColor changes.
            val effectInvalid = composer.changed(controller) or composer.changed(backgroundColor)
            var effectValue = composer.rememberedValue()
            if (effectInvalid || effectValue === empty) {
                effectValue = SystemBarsEffect(controller, backgroundColor, lightAppearance)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function1<*, *>
            composer.endReplaceGroup()
            // The effect is keyed on the controller, so a new controller disposes the old effect
            // and starts a new one.
            EffectSupport.disposableEffect(controller, effect, composer)
            // This closes the node opened by startReusableNode, so the content above stays inside
            // the box.
            composer.endNode()
        }
        return Unit
    }
}
