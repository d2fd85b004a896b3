/*
 * Draws a full-width timeline row with the current time, refreshed at each whole minute, through
 * the Composer API. EconomicCalendarEventTimeline remembers a time state and a ticking loop,
 * builds a box whose graphics layer depends on f1, and emits EventTimestampText inside it. Both
 * functions skip when their inputs are unchanged and otherwise rebuild, then register a lambda to
 * recompose with the same arguments.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Vertical padding, in dp, of the time label.
 */
@JvmField
val TimelineSpacing: Float = 2f

fun EconomicCalendarEventTimeline(f1: Float, parentComposer: androidx.compose.runtime.Composer, argb: Int) {
    val composer = parentComposer.startRestartGroup(-1739382482)
    // Example: f1 unchanged and argb 0 give dirty 2, and 2 and 3 equals 2, so a skipping composer
    // skips; a changed f1 gives 4, and 4 and 3 is 0, so it rebuilds.
    val dirty: Int = (if (composer.changed(f1)) 4 else 2) or argb
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1849434622)
        var contentTimeWrapper = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Companion.Empty
        if (contentTimeWrapper === empty) {
            // Created once and then kept across recompositions, starting at the current time.
            contentTimeWrapper = androidx.compose.runtime.mutableLongStateOf(System.currentTimeMillis())
            composer.updateRememberedValue(contentTimeWrapper)
        }
        val individualContentTimeWrapper = contentTimeWrapper as LongState
        composer.endReplaceGroup()
        val effectUnit = Unit
        composer.startReplaceGroup(5004770)
        var currentTime = composer.rememberedValue()
        if (currentTime === empty) {
            // Refreshes the stored time at every full minute
            val tick: suspend (Any?) -> Unit = {
                while (true) {
                    // Example: a value of 125000 ms leaves 5000 past the minute, so it waits 55000
                    // ms and wakes at 180000, a whole minute.
                    Delays.delay(60000L - individualContentTimeWrapper.longValue % 60000L)
                    individualContentTimeWrapper.longValue = System.currentTimeMillis()
                }
            }
            currentTime = tick
            composer.updateRememberedValue(currentTime)
        }
        @Suppress("UNCHECKED_CAST")
        val global = currentTime as suspend (Any?) -> Unit
        composer.endReplaceGroup()
        // Unit as key never changes, so the same remembered tick is passed on every composition.
        Effects.launched(composer, effectUnit, global)
        val durationListModifier: Modifier = androidx.compose.ui.Modifier.fillMaxWidth()
        composer.startReplaceGroup(5004770)
        // True when f1 changed (dirty 4); then the layer block is rebuilt, otherwise the
        // remembered one is reused.
        val b: Boolean = (dirty and 0xe) == 4
        var timelineBackground = composer.rememberedValue()
        if (b || timelineBackground === empty) {
            timelineBackground = TimelineLayerBlock(f1)
            composer.updateRememberedValue(timelineBackground)
        }
        @Suppress("UNCHECKED_CAST")
        val background = timelineBackground as (Any?) -> Unit
        composer.endReplaceGroup()

        val timelineModifier = durationListModifier.graphicsLayer(background)
        val timelineWrapper = BoxLayout.measurePolicy(Alignments.topStart, false)
        val compositionKey2: Int = composer.compositeKeyHashCode.hashCode()
        val currentComposerForMapper = composer.currentCompositionLocalMap
        val timelineUpdater = com.ComposeScopes.materializeModifier(composer, timelineModifier)
        val factory = com.ComposeScopes.NODE_CONSTRUCTOR
        composer.startReusableNode()
        // A new node is created on first insertion; later passes reuse the existing one.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        com.ComposeJava.updaterSet(composer, timelineWrapper, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(composer, currentComposerForMapper, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val timelineWrapper2 = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The key hash is only pushed on insertion or when it differs from the remembered one.
        if (composer.inserting || composer.rememberedValue() != compositionKey2) {
            unnamed.KeyHashUpdater.update(compositionKey2, composer, compositionKey2, timelineWrapper2)
        }
        com.ComposeJava.updaterSet(composer, timelineUpdater, com.ComposeScopes.SET_MODIFIER)
        // Reading longValue during composition is what lets each minute's update recompose this
        // text.
        EventTimestampText(individualContentTimeWrapper.longValue, composer, 0)
        composer.endNode()
    }
    val durationDisplayText = composer.endRestartGroup()
    // A null scope means nothing can restart this group, so no recompose lambda is registered.
    if (durationDisplayText != null) {
        durationDisplayText.updateScope(TimelineRecompose(f1, argb))
    }
}

fun EventTimestampText(value: Long, parentComposer: androidx.compose.runtime.Composer, argb: Int) {
    val composer = parentComposer.startRestartGroup(-1596434539)
    if ((((if (composer.changed(value)) 4 else 2) or argb) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Only the shape of the looked-up style is used, to clip the label.
        val attributesText = StyleLookup.find(AppTheme.dimensions(composer), TimelineStyle.Default)
        composer.startReplaceGroup(1963159017)
        val valueColor: Long = AppTheme.colors(composer).text
        val lineColor: Long = AppTheme.colors(composer).line
        composer.endReplaceGroup()

        // A 2 dp line across the full width in the line colour, drawn before the label.
        val lineModifier = androidx.compose.ui.Modifier.fillMaxWidth().height(2f.dp)
        val rectangle = Shapes.rectangle
        BoxLayout.emptyBox(lineModifier.background(lineColor, rectangle), composer, 0)

        val text = DateFormats.time.format(value)
        composer.startReplaceGroup(410324585)
        val timeText = AppTheme.typography(composer).timestamp
        composer.endReplaceGroup()

        // Order matters: 17 dp outer padding, then clip, then background, then 4 dp by
        // TimelineSpacing inner padding around the text.
        var displayText = androidx.compose.ui.Modifier.Companion.padding(17f.dp, 0f.dp)
        displayText = Clip.clip(displayText, attributesText.shape)
        displayText = displayText.background(lineColor, rectangle)
        displayText = displayText.padding(4f.dp, TimelineSpacing.dp)
        Texts.text(
            text, displayText, valueColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, timeText, composer, 0, 0, 65528
        )
    }
    val content = composer.endRestartGroup()
    if (content != null) {
        content.updateScope(TimestampRecompose(argb, value))
    }
}
