/*
 * Draws a bottom sheet over a full-size box, plus a scrim that fades in and out and dismisses on
 * tap. BottomSheet remembers one coroutine scope for its lifetime. It builds a sheet handle from
 * the sheet state and that scope, then passes both, with the caller's content and onDismiss, into
 * a composable block hosted by SheetBox. Scrim animates an alpha toward 1 or 0 from isVisible,
 * attaches tap detection and an accessible click action only while visible, and paints a rectangle
 * of the given color at the animated alpha. Both functions compute per-parameter change bits, skip
 * when nothing changed, and register a lambda that re-invokes them with the original arguments.
 */
@file:JvmName("BottomSheetLayer")
@file:Suppress("UNCHECKED_CAST")

package com

import androidx.compose.foundation.layout.fillMaxSize

/**
 * Shared instance that maps a density to 56 dp in pixels, whatever fraction it receives.
 */
@JvmField
val panelOffsetDp: PanelOffsetLambda = PanelOffsetLambda.INSTANCE

/**
 * Plain float exposed as a static field; nothing in this file converts it to pixels.
 */
@JvmField
val collapsedHeightDp: Float = 125f

@JvmField
val expandedHeightDp: Float = 640f

fun BottomSheet(
    modifier: androidx.compose.ui.Modifier,
    content: ComposableBlock,
    state: SheetState,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // Opening a restart group lets the runtime recompose just this call later, through the scope
    // registered at the end.
    val restartComposer = composer.startRestartGroup(-2017184012)
    // Marks which parameters changed since the last composition.
    var dirty = if (changed and 0xe == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Each parameter owns a three-bit slot: modifier 0xe, content 0x70, state 0x380 and onDismiss
    // 0x1c00. The lower value in a slot means unchanged and the higher means changed, and only
    // slots the caller left at zero are checked here.
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(content)) 32 else 16)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (restartComposer.changed(state)) 256 else 128)
    }
    if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onDismiss)) 2048 else 1024)
    }
    // 1170 is 2 + 16 + 128 + 1024, the unchanged value of every slot, so the body is skipped only
    // when all four parameters are unchanged and the composer allows skipping.
    if (dirty and 0x16db == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startReplaceableGroup(773894976)
        restartComposer.startReplaceableGroup(-492369756)
        var scopeHolder = restartComposer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Companion.Empty
        // The scope is created only on the first pass, when the slot holds Empty, from
        // EmptyCoroutineContext; later passes read the same ScopeCanceller back, so the callbacks
        // keep one scope across recompositions.
        if (scopeHolder === empty) {
            val scope = CompositionScopes.createScope(kotlin.coroutines.EmptyCoroutineContext, restartComposer)
            val canceller = ScopeCanceller(scope)
            restartComposer.updateRememberedValue(canceller)
            scopeHolder = canceller
        }
        restartComposer.endReplaceGroup()
        val coroutineScope = (scopeHolder as ScopeCanceller).scope
        restartComposer.endReplaceGroup()
        restartComposer.startReplaceableGroup(511388516)
        // The handle and its two callbacks capture both the state and the scope, so they are
        // rebuilt whenever either changes and stay remembered otherwise.
        val invalid = restartComposer.changed(state) or restartComposer.changed(coroutineScope)
        var handle = restartComposer.rememberedValue()
        if (invalid || handle === empty) {
            val scopeCallback = SheetScopeCallback(0, coroutineScope, state)
            val stateCallback = SheetStateCallback(0, state, coroutineScope)
            handle = SheetHandleImpl(state, scopeCallback, stateCallback)
            restartComposer.updateRememberedValue(handle)
        }
        restartComposer.endReplaceGroup()
        val sheetHandle = handle as SheetHandle
        // The content block captures dirty, so the change bits for content and onDismiss reach the
        // nested composition along with the handle and scope.
        SheetBox.content(
            modifier.then(androidx.compose.ui.Modifier.fillMaxSize()),
            null,
            false,
            ComposableBlocks.composableBlock(
                restartComposer,
                1788651338,
                BottomSheetContentLambda(state, dirty, sheetHandle, content, onDismiss, coroutineScope),
            ),
            restartComposer,
            3072,
            6,
        )
    }
    // When endRestartGroup returns null there is nothing to register; otherwise BottomSheetRestart
    // replays the call with the original changed flags.
    val recomposeScope = restartComposer.endRestartGroup() ?: return
    recomposeScope.updateScope(BottomSheetRestart(modifier, content, state, onDismiss, changed))
}

fun Scrim(
    color: Long,
    onDismiss: () -> Unit,
    isVisible: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(1455239190)
    var dirty = if (changed and 0xe == 0) {
        (if (restartComposer.changed(color)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onDismiss)) 32 else 16)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (restartComposer.changed(isVisible)) 256 else 128)
    }
    // Slots here are color 0xe, onDismiss 0x70 and isVisible 0x380; 146 is 2 + 16 + 128, all three
    // unchanged, which together with a skipping composer skips the body.
    if (dirty and 0x2db == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else if (color != PackedColor.unspecified) {
        // The target alpha is 1 when visible and 0 when hidden, so toggling isVisible animates a
        // fade rather than jumping.
        val alpha = FloatAnimations.animateAsState(
            if (isVisible) 1.0f else 0.0f,
            TweenAnimationSpec<Float>(0, null, 7),
            null,
            restartComposer,
            48,
            28,
        )
        val closeDescription = StringResources.get(com.pellaza.pa.markets.R.string.close_sheet, restartComposer)
        restartComposer.startReplaceableGroup(945139238)
        var dismissModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.Companion
        val empty = androidx.compose.runtime.Composer.Companion.Empty
        // While hidden, dismissModifier stays the empty Modifier, so the scrim still paints its
        // fading alpha but has no tap handling or semantics.
        if (isVisible) {
            restartComposer.startReplaceableGroup(1157296644)
            val gestureInvalid = restartComposer.changed(onDismiss)
            var gesture = restartComposer.rememberedValue()
            // The gesture coroutine is rebuilt only when onDismiss changes, so the onDismiss it
            // captures is the current one.
            if (gestureInvalid || gesture === empty) {
                @CoroutineDebugInfo(
                    c = "dev.olshevski.navigation.reimagined.material.BottomSheetKt\$Scrim\$dismissModifier\$1\$1",
                    f = "BottomSheet.kt",
                    l = [413],
                    m = "invokeSuspend",
                )
                // Suspend state machine: label 0 starts tap detection on the pointer scope, label
                // 1 is the resume after detectTaps finishes, and any other label throws.
                class DismissGesture(completion: ContinuationRef<*>?) :
                    SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
                    @JvmField
                    var label = 0

                    @JvmField
                    var receiver: Any? = null

                    /**
                     * Each pointer-input run gets a new instance that holds the pointer scope as
                     * its receiver, so the remembered instance serves only as a factory.
                     */
                    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
                        val next = DismissGesture(completion)
                        next.receiver = value
                        return next as ContinuationRef<Unit>
                    }

                    override fun invoke(value: Any?, completion: Any?): Any? {
                        return (create(value as PointerScope, completion as ContinuationRef<*>) as DismissGesture)
                            .invokeSuspend(Unit)
                    }

                    override fun invokeSuspend(result: Any): Any? {
                        val suspended = SuspendMarker.COROUTINE_SUSPENDED
                        when (label) {
                            0 -> {
                                ResultChecks.throwOnFailure(result)
                                val scope = receiver as PointerScope
                                val tapHandler = ScrimTapHandler(onDismiss)
                                label = 1
                                // Label is set to 1 before the call, so that if detectTaps
                                // suspends and later resumes, execution continues in the second
                                // branch.
                                if (TapGestures.detectTaps(scope, null, tapHandler, this, 7) === suspended) {
                                    return suspended
                                }
                            }
                            1 -> ResultChecks.throwOnFailure(result)
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return Unit
                    }
                }
                gesture = DismissGesture(null)
                restartComposer.updateRememberedValue(gesture)
            }
            restartComposer.endReplaceGroup()
            // onDismiss is passed as the pointer-input key, next to the remembered gesture block.
            val tapModifier = PointerInputModifiers.pointerInput(
                dismissModifier,
                onDismiss,
                gesture as Function2<Any?, Any?, Any?>,
            )
            restartComposer.startReplaceableGroup(511388516)
            val semanticsInvalid = restartComposer.changed(closeDescription) or restartComposer.changed(onDismiss)
            var semantics = restartComposer.rememberedValue()
            // The semantics lambda captures closeDescription and onDismiss, so a change to either
            // rebuilds it.
            if (semanticsInvalid || semantics === empty) {
                class ScrimSemantics : LambdaBase(1), Function1<Any?, Any?> {
                    override fun invoke(value: Any?): Any? {
                        val receiver = value as SemanticsReceiver
                        SemanticsProps.setContentDescription(receiver, closeDescription)
                        val clickAction = ScrimClickAction(onDismiss)
                        // Registers an onClick accessibility action built from onDismiss,
                        // alongside the close label set above.
                        receiver.put(SemanticsActionKeys.onClick, AccessibilityActionValue(null, clickAction))
                        return Unit
                    }
                }
                semantics = ScrimSemantics()
                restartComposer.updateRememberedValue(semantics)
            }
            restartComposer.endReplaceGroup()
            dismissModifier = SemanticsModifiers.semantics(tapModifier, true, semantics as Function1<Any?, Any?>)
        }
        restartComposer.endReplaceGroup()
        val fillModifier = androidx.compose.ui.Modifier.fillMaxSize().then(dismissModifier)
        // Boxing the color into PackedColor gives the composer an object to compare for the
        // remember key.
        val colorKey = PackedColor(color)
        restartComposer.startReplaceableGroup(511388516)
        // The draw lambda is keyed on the color and the animated state object rather than its
        // current value, and it reads alpha.value inside the draw pass.
        val drawInvalid = restartComposer.changed(colorKey) or restartComposer.changed(alpha)
        var draw = restartComposer.rememberedValue()
        if (drawInvalid || draw === empty) {
            class ScrimDraw : LambdaBase(1), Function1<Any?, Any?> {
                override fun invoke(value: Any?): Any? {
                    val canvas = value as CanvasScope
                    val alphaValue = (alpha.value as Number).toFloat()
                    CanvasScope.drawRect(canvas, color, 0L, 0L, alphaValue, null, 118)
                    return Unit
                }
            }
            draw = ScrimDraw()
            restartComposer.updateRememberedValue(draw)
        }
        restartComposer.endReplaceGroup()
        DrawCanvas.draw(fillModifier, draw as Function1<Any?, Any?>, restartComposer, 0)
    }
    // When a scope is returned, ScrimRestart replays Scrim with the same color, onDismiss and
    // visibility, and with the original changed flags plus bit 0.
    val recomposeScope = restartComposer.endRestartGroup() ?: return

    class ScrimRestart : LambdaBase(2), Function2<Any?, Any?, Any?> {
        override fun invoke(value: Any?, flags: Any?): Any? {
            val nextComposer = value as androidx.compose.runtime.Composer
            (flags as Number).toInt()
            val updatedFlags = RuntimeHelpers.updateChangedFlags(changed or 1)
            Scrim(color, onDismiss, isVisible, nextComposer, updatedFlags)
            return Unit
        }
    }
    recomposeScope.updateScope(ScrimRestart())
}

/**
 * Ignores the fraction argument and converts a fixed 56 dp to pixels with the given density.
 */
class PanelOffsetLambda(arity: Int) : LambdaBase(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(value: Any?, fraction: Any?): Any? {
        val density = value as PixelDensity
        (fraction as Number).toFloat()
        return density.dpToPx(56f)
    }

    companion object {
        @JvmField
        val INSTANCE = PanelOffsetLambda(2)
    }
}

/**
 * Tap callback that reads the packed pointer offset, ignores it, and calls onDismiss for a tap
 * anywhere on the scrim.
 */
class ScrimTapHandler(
    @JvmField val onDismiss: () -> Unit,
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        (value as PointerOffset).packedValue
        onDismiss()
        return Unit
    }
}
