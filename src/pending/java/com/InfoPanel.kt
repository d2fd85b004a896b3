/*
 * Composables for a stepped slider panel. sliderPanel remembers two interaction sources and a
 * flag. It shows nothing without steps and only a loading indicator while loading; otherwise it
 * lays out a column holding a slider and optional bottom content, with thumb padding animated from
 * drag activity. stepTrack draws a track with ticks on a canvas and, when given a callback,
 * handles taps through StepTapHandler; stepTicks draws ticks with an optional label. Each function
 * folds argument changes into a dirty bit set, skips when nothing changed, and rebuilds its
 * remembered drawer only when a captured input differs.
 */
package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp

object InfoPanel {
    /**
     * Thumb padding targets: smallGap while idle, mediumGap while dragging or while the flag is
     * set.
     */
    @JvmField val smallGap: Float    = 4f
    @JvmField val mediumGap: Float   = 8f
    @JvmField val defaultSize: Long  = DpSizing.pack(20f, 20f)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stepTrack(
        modifier: Modifier,
        trackHeight: Float,
        valueRange: ClosedFloatingPointRange<Float>,
        steps: Int,
        activeTrackColor: Long,
        inactiveTrackColor: Long,
        tickColor: Long,
        activeTickColor: Long,
        markerColor: Long,
        onValueChange: ((Float) -> Unit)?,
        parentComposer: Composer,
        changed: Int
    ) {
        // Each parameter gets a three-bit slot starting at bit 1, where 2 means unchanged and 4
        // means changed; onValueChange below is compared by instance. Bit 0 set forces the body to
        // run.
        val composer = parentComposer.startRestartGroup(-1307083264)
        val dirty = changed or
            (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changed(trackHeight)) 32 else 16) or
            (if (composer.changed(valueRange)) 256 else 128) or
            (if (composer.changed(steps)) 2048 else 1024) or
            (if (composer.changed(activeTrackColor)) 16384 else 8192) or
            (if (composer.changed(inactiveTrackColor)) 131072 else 65536) or
            (if (composer.changed(tickColor)) 1048576 else 524288) or
            (if (composer.changed(activeTickColor)) 8388608 else 4194304) or
            (if (composer.changed(markerColor)) 67108864 else 33554432)
        val dirtyAll = (if (composer.changedInstance(onValueChange)) 536870912 else 268435456) or dirty
        // The mask is bit 0 plus the low bit of each of the ten slots, so equality means no forced
        // run and every argument unchanged; for example, a new steps value sets 2048 instead of
        // 1024, and the skip is prevented.
        if ((0x12492493 and dirtyAll) == 306783378 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isRtl = composer.consume(UiLocals.layoutDirection) == LayoutDirectionKind.Rtl
            // The tap tolerance is 12 converted with the current density's toPx and is passed to
            // StepTapHandler.
            val tapSlop = (composer.consume(UiLocals.density) as PixelDensity).toPx(12f)
            // Relative positions of the step ticks along the track, from 0 to 1
            val tickFractions: List<Float> = if (steps == 0) emptyList() else (0..steps).map { it.toFloat() / steps }
            val span = valueRange.endInclusive - valueRange.start
            // Without a callback no pointer input is added, so the track only draws; with one, the
            // gesture block is keyed on steps and valueRange.
            val inputModifier: Modifier = if (onValueChange != null) {
                Modifier.pointerInput(
                    steps,
                    valueRange,
                    StepTapHandler(isRtl, tickFractions, onValueChange, tapSlop, valueRange, span)
                )
            } else {
                Modifier
            }
            val trackModifier = modifier.then(inputModifier)
            composer.startReplaceGroup(-1224400529)
            // The rebuild test covers only inputs the drawer captures. For a parameter slot, it
            // checks that the masked bits equal that slot's changed value; for example,
            // inactiveTrackColor masked by 0x70000 must equal 131072.
            val invalid = ((0x70000 and dirtyAll) == 131072) or
                ((dirtyAll and 0x70) == 32) or
                ((dirtyAll and 0x380) == 256) or
                composer.changed(span) or
                composer.changed(isRtl) or
                ((0xe000 and dirtyAll) == 16384) or
                composer.changedInstance(tickFractions) or
                ((0x380000 and dirtyAll) == 1048576) or
                ((0x1c00000 and dirtyAll) == 8388608) or
                ((0xe000000 and dirtyAll) == 67108864)
            var drawer = composer.rememberedValue()
            // An empty slot on first composition also creates the drawer, which is stored so later
            // passes reuse it.
            if (invalid || drawer === Composer.Empty) {
                val created = StepTrackDrawer(
                    inactiveTrackColor,
                    trackHeight,
                    valueRange,
                    span,
                    isRtl,
                    activeTrackColor,
                    tickFractions,
                    tickColor,
                    activeTickColor,
                    markerColor
                )
                composer.updateRememberedValue(created)
                drawer = created
            }
            val onDraw = drawer as Function1<Any?, Any?>
            composer.endReplaceGroup()
            CanvasLayouts.canvas(trackModifier, onDraw, composer, 0)
        }
        // When this group can be recomposed on its own, the scope calls stepTrack again with the
        // same arguments and bit 0 set, so the skip check fails and the body runs.
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            stepTrack(
                modifier,
                trackHeight,
                valueRange,
                steps,
                activeTrackColor,
                inactiveTrackColor,
                tickColor,
                activeTickColor,
                markerColor,
                onValueChange,
                nextComposer,
                changed or 1
            )
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sliderPanel(
        modifier: Modifier,
        state: SliderPanelState,
        thumbSize: Long,
        onValueChange: (Float) -> Unit,
        bottomContent: ((Composer, Int) -> Unit)?,
        onTrackEvent: ((Float) -> Unit)?,
        parentComposer: Composer,
        changed: Int
    ) {
        var size = thumbSize
        val composer = parentComposer.startRestartGroup(14208830)
        // The modifier slot, and through 0x180 the thumbSize slot, are set to 6 without any
        // comparison; the later 0x6000 does the same for bits 13 to 15.
        val withModifier = changed or 6
        // A parameter is compared only when the caller left its slot at zero, for example state's
        // bits masked by 0x30; otherwise the caller's bits are kept.
        val withState = (if ((changed and 0x30) == 0) withModifier or (if (composer.changed(state)) 32 else 16) else withModifier) or 0x180
        var dirty = (if ((changed and 0xc00) == 0) withState or (if (composer.changedInstance(onValueChange)) 2048 else 1024) else withState) or 0x6000
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(bottomContent)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onTrackEvent)) 1048576 else 524288)
        }
        val resolvedModifier: Modifier
        // Skip mask 0x92493 holds bit 0 and the low bit of seven slots, which the forced 6 values
        // already set.
        if ((0x92493 and dirty) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            composer.startReplaceGroup(1849434622)
            val storedSource = composer.rememberedValue()
            val dragSource = (if (storedSource === Composer.Empty) InteractionSources.createRemembered(composer) else storedSource) as InteractionHub
            val storedThumbSource = ComposerGroups.restartReplaceGroup(1849434622, composer, false)
            val thumbSource = (if (storedThumbSource === Composer.Empty) InteractionSources.createRemembered(composer) else storedThumbSource) as InteractionHub
            composer.endReplaceGroup()
            val isActive = InteractionStates.collectActiveState(dragSource, composer)
            var storedFlag = composer.rememberedValue()
            if (storedFlag === Composer.Empty) {
                storedFlag = mutableStateOf(false)
                composer.updateRememberedValue(storedFlag)
            }
            val flag = storedFlag as MutableState<Boolean>
            var storedCollector = composer.rememberedValue()
            if (storedCollector === Composer.Empty) {
                // The collector receives dragSource and the flag and is passed to Effects.launched
                // together with dragSource.
                storedCollector = InteractionFlagCollector(dragSource, flag, null)
                composer.updateRememberedValue(storedCollector)
            }
            Effects.launched(composer, dragSource, storedCollector as Function2<Any?, Any?, Any?>)
            val steps = state.steps
            val base = modifier
            size = defaultSize
            // Nothing is shown without steps
            if (steps == 0) {
                // The restart group is still ended and its scope registered before returning,
                // which keeps the composer's groups balanced.
                composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                    sliderPanel(base, state, size, onValueChange, bottomContent, onTrackEvent, nextComposer, changed or 1)
                }
                return
            }
            composer.startReplaceGroup(769806060)
            if (state.isLoading) {
                // While loading, only the indicator is shown; the replace group and the restart
                // group are both closed before returning.
                LoadingIndicators.show(base, 0L, 0, null, composer, 6, 14)
                composer.endReplaceGroup()
                composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                    sliderPanel(base, state, size, onValueChange, bottomContent, onTrackEvent, nextComposer, changed or 1)
                }
                return
            }
            composer.endReplaceGroup()
            // Animates to 4 only when dragSource is inactive and the flag is false; otherwise it
            // animates to 8. Each change takes 100 ms.
            val thumbPadding = DpAnimations.animateAsState(
                if (!isActive.value && !flag.value) smallGap else mediumGap,
                Tweens.tween(100, 0, Easings.defaultEasing, 2),
                composer,
                0
            )
            val accent = AppTheme.colors(composer).accentColor
            var trackColor = AppTheme.colors(composer).highlightColor
            val neutral = AppTheme.colors(composer).neutralColor
            if (!state.isEnabled) {
                trackColor = neutral
            }
            val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.start, composer, 0)
            val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(base)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            // The column node is created on first insertion and reused afterwards. It then
            // receives its measure policy, locals, key hash (written only when new or different)
            // and modifier; the slider and bottom content are its children until endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val keyHashSetter = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                unnamed.KeyHashApplier.apply(keyHash, composer, keyHash, keyHashSetter)
            }
            com.ComposeJava.updaterSet(composer, materialized, com.ComposeScopes.SET_MODIFIER)
            val value = state.value
            val range = state.valueRange
            val thumbColor = accent
            SliderLayouts.slider(
                value,
                onValueChange,
                false,
                null,
                dragSource,
                ComposableLambdas.remember(-1382467856, true, SliderThumbContent(trackColor, thumbSource, thumbColor, size), composer),
                ComposableLambdas.remember(764098609, true, SliderTrackContent(state, trackColor, thumbColor, onTrackEvent, thumbPadding), composer),
                range,
                composer,
                ((dirty shr 6) and 0x70) or 0x36d80180 or (0xe000 and dirty)
            )
            composer.startReplaceGroup(1979554620)
            if (bottomContent != null) {
                // bottomContent's slot (bits 16 to 18) is shifted down to bits 1 to 3.
                bottomContent.invoke(composer, (dirty shr 15) and 0xe)
            }
            composer.endReplaceGroup()
            composer.endNode()
            resolvedModifier = base
        }
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            sliderPanel(resolvedModifier, state, size, onValueChange, bottomContent, onTrackEvent, nextComposer, changed or 1)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stepTicks(
        label: String?,
        fractions: FloatArray,
        isSelected: Boolean,
        parentComposer: Composer,
        changed: Int
    ) {
        val composer = parentComposer.startRestartGroup(-96507599)
        // label, fractions and isSelected fill slots 0 to 2; fractions is compared by instance, so
        // an array with equal contents but a new identity counts as changed.
        val dirty = changed or
            (if (composer.changed(label)) 4 else 2) or
            (if (composer.changedInstance(fractions)) 32 else 16) or
            (if (composer.changed(isSelected)) 256 else 128)
        // 0x93 is bit 0 plus the low bit of the three slots, so a result of 146 means all
        // arguments are unchanged and nothing is forced.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1745482610)
            // Tick size comes from the small label font size, converted through the current
            // density.
            val tickSize = (composer.consume(UiLocals.density) as PixelDensity).toPx(
                TextUnitValues.valueOf(AppTheme.typography(composer).smallLabel.spanStyle.fontSize)
            )
            composer.endReplaceGroup()
            val tickColor = AppTheme.colors(composer).neutralColor
            val colorHash = java.lang.Long.hashCode(tickColor)
            // Mirrored for right-to-left layouts
            val tickModifier = Rotations.rotate(
                Modifier.fillMaxWidth().padding(horizontal = 6.dp).height(10.dp),
                if (composer.consume(UiLocals.layoutDirection) == LayoutDirectionKind.Rtl) 180.0f else 0.0f
            )
            composer.startReplaceGroup(-1224400529)
            // The drawer is rebuilt when isSelected (masked by 0x380, equal to 256) or label
            // (masked by 0xe, equal to 4) changed, or when the size, color hash or fractions
            // instance differ.
            val invalid = ((dirty and 0x380) == 256) or
                (composer.changed(tickSize) or composer.changed(colorHash) or composer.changedInstance(fractions)) or
                ((dirty and 0xe) == 4)
            var drawer = composer.rememberedValue()
            if (invalid || drawer === Composer.Empty) {
                val created = StepTickDrawer(fractions, tickSize, colorHash, isSelected, label)
                composer.updateRememberedValue(created)
                drawer = created
            }
            val onDraw = drawer as Function1<Any?, Any?>
            composer.endReplaceGroup()
            CanvasLayouts.canvas(tickModifier, onDraw, composer, 0)
        }
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            stepTicks(label, fractions, isSelected, nextComposer, changed or 1)
        }
    }
}
