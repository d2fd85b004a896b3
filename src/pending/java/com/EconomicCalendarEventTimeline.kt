package com

import androidx.compose.foundation.layout.FillElement

@JvmField
val TimelineSpacing: Float = 2f

fun EconomicCalendarEventTimeline(f1: Float, parentComposer: androidx.compose.runtime.a, argb: Int) {
    val composer = parentComposer.i(-1739382482)
    // Bit 4 means f1 changed since the last composition and bit 2 means it did not; the caller's
    // flags are merged in.
    val dirty: Int = (if (composer.c(f1)) 4 else 2) or argb
    // When nothing changed and skipping is allowed, the previous output is reused.
    if ((dirty and 3) == 2 && composer.j()) {
        composer.E()
    } else {
        composer.M(1849434622)
        var contentTimeWrapper = composer.x()
        val empty = androidx.compose.runtime.a.a_2.a
        // The start time is stored once per composition and survives recomposition.
        if (contentTimeWrapper === empty) {
            contentTimeWrapper = androidx.compose.runtime.k.a(System.currentTimeMillis())
            composer.q(contentTimeWrapper)
        }
        val individualContentTimeWrapper = contentTimeWrapper as LongState
        composer.U(false)
        val effectUnit = Unit
        composer.M(5004770)
        var currentTime = composer.x()
        if (currentTime === empty) {
            // Refreshes the stored time at every full minute
            val tick: suspend (Any?) -> Unit = {
                while (true) {
                    // The wait lasts until the next whole minute: at a stored time of 125000 ms
                    // the remainder is 5000, so it waits 55000 ms.
                    Delays.delay(60000L - individualContentTimeWrapper.longValue % 60000L)
                    individualContentTimeWrapper.longValue = System.currentTimeMillis()
                }
            }
            currentTime = tick
            composer.q(currentTime)
        }
        @Suppress("UNCHECKED_CAST")
        val global = currentTime as suspend (Any?) -> Unit
        composer.U(false)
        // The key is the constant Unit, so the ticking loop starts once and runs until the
        // composable leaves composition.
        Effects.launched(composer, effectUnit, global)
        val durationListModifier: FillElement = androidx.compose.foundation.layout.h.a_4
        composer.M(5004770)
        // The background block is rebuilt only when f1 changes; otherwise the cached one is
        // reused.
        val b: Boolean = (dirty and 0xe) == 4
        var timelineBackground = composer.x()
        if (b || timelineBackground === empty) {
            timelineBackground = TimelineLayerBlock(f1)
            composer.q(timelineBackground)
        }
        @Suppress("UNCHECKED_CAST")
        val background = timelineBackground as (Any?) -> Unit
        composer.U(false)

        val timelineModifier = androidx.compose.ui.graphics.a.a(durationListModifier, background)
        val timelineWrapper = BoxLayout.measurePolicy(Alignments.topStart, false)
        val compositionKey2: Int = composer.T.hashCode()
        val currentComposerForMapper = composer.P()
        val timelineUpdater = androidx.compose.ui.c.c(composer, timelineModifier)
        val factory = UiNode.factory
        composer.C()
        // When inserting, a new layout node is created; otherwise the existing node is reused.
        if (composer.S) {
            composer.D(factory)
        } else {
            composer.o()
        }
        NodeUpdater.set(composer, timelineWrapper, UiNode.setMeasurePolicy)
        NodeUpdater.set(composer, currentComposerForMapper, UiNode.setCompositionLocals)
        val timelineWrapper2 = UiNode.setCompositeKeyHash
        // The key hash is written only on insert or when it differs from the stored one.
        if (composer.S || composer.x() != compositionKey2) {
            unnamed.KeyHashUpdater.update(compositionKey2, composer, compositionKey2, timelineWrapper2)
        }
        NodeUpdater.set(composer, timelineUpdater, UiNode.setModifier)
        EventTimestampText(individualContentTimeWrapper.longValue, composer, 0)
        composer.U(true)
    }
    val durationDisplayText = composer.W()
    if (durationDisplayText != null) {
        // Recomposition calls this function again with the same f1 and flags.
        durationDisplayText.d = TimelineRecompose(f1, argb)
    }
}

fun EventTimestampText(value: Long, parentComposer: androidx.compose.runtime.a, argb: Int) {
    val composer = parentComposer.i(-1596434539)
    // When the timestamp is unchanged and skipping is allowed, drawing is skipped.
    if ((((if (composer.e(value)) 4 else 2) or argb) and 3) == 2 && composer.j()) {
        composer.E()
    } else {
        val attributesText = StyleLookup.find(AppTheme.dimensions(composer), TimelineStyle.Default)
        composer.M(1963159017)
        val valueColor: Long = AppTheme.colors(composer).text
        val lineColor: Long = AppTheme.colors(composer).line
        composer.U(false)

        // The vertical line is 2 dp wide and uses the line colour.
        val lineModifier = androidx.compose.foundation.layout.h.c(androidx.compose.foundation.layout.h.a_4, 2f)
        val rectangle = Shapes.rectangle
        BoxLayout.emptyBox(androidx.compose.foundation.a.b(lineModifier, lineColor, rectangle), composer, 0)

        val text = DateFormats.time.format(value)
        composer.M(410324585)
        val timeText = AppTheme.typography(composer).timestamp
        composer.G()

        var displayText = androidx.compose.foundation.layout.f.h(androidx.compose.ui.d.a.a, 17f, 0f, 2)
        displayText = Clip.clip(displayText, attributesText.shape)
        displayText = androidx.compose.foundation.a.b(displayText, lineColor, rectangle)
        // The text is padded by 4 dp horizontally and by TimelineSpacing (2 dp) vertically.
        displayText = androidx.compose.foundation.layout.f.g(displayText, 4f, TimelineSpacing)
        Texts.text(
            text, displayText, valueColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, timeText, composer, 0, 0, 65528
        )
    }
    val content = composer.W()
    if (content != null) {
        content.d = TimestampRecompose(argb, value)
    }
}
