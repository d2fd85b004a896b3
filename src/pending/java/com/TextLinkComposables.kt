/*
 * Rebuilds rich text once at construction by passing each annotated range through a mapper, then
 * composes one clickable box per non-empty link range of the result. Each box shares one
 * interaction source between its hover and click modifiers; for links that define any style, that
 * source's focus, hover and press bits are tracked in LinkInteractionState and, together with the
 * styles, serve as keys for ObserveLinkState, which registers a style updater through a disposable
 * effect. LinkListenerDisposable removes a listener from linkInteractionListeners when disposed.
 */
package com

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.Collections
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.ui.graphics.graphicsLayer

class TextLinkComposables(text: RichText) {

    @JvmField
    val clickableTextLinkColor: StateHolder = androidx.compose.runtime.mutableStateOf(null)

    @JvmField
    var linkText: RichText

    init {
        // Rebuilds the text with every range replaced by the ranges the mapper returns for it.
        val mapper = RangeMapper(5)
        val builder = RichText.Builder(text)
        val ranges = builder.ranges
        val mapped = ArrayList<RichText.Builder.MutableRange>(ranges.size)
        val size = ranges.size
        for (i in 0 until size) {
            // toRange(Int.MIN_VALUE) turns each mutable range into a plain Range for the mapper;
            // the mapper may return zero, one or several ranges, each turned back into a
            // MutableRange keeping its item, bounds and tag.
            val results = mapper.invoke((ranges[i] as RichText.Builder.MutableRange).toRange(Int.MIN_VALUE)) as List<*>
            val converted = ArrayList<RichText.Builder.MutableRange>(results.size)
            val resultCount = results.size
            for (j in 0 until resultCount) {
                val range = results[j] as RichText.Range
                converted.add(RichText.Builder.MutableRange(range.item, range.start, range.end, range.tag))
            }
            CollectionUtils.addAllTo(converted, mapped)
        }
        // The builder's ranges are swapped only after the loop, so the mapper sees only the
        // unmapped input ranges.
        ranges.clear()
        ranges.addAll(mapped)
        linkText = builder.build()
    }

    @JvmField
    val linkInteractionListeners: SnapshotStateList<(AnnotatorScope) -> Unit> = SnapshotStateList()

    companion object {
        /** Cuts the range off at the end of the last laid out line, or returns null if it starts after it. */
        @JvmStatic
        fun clipToLastLine(range: RichText.Range, layout: TextLayout): RichText.Range? {
            val paragraphs = layout.paragraphs
            // The end of the last line is the cutoff: with it at 40, a range 30..55 becomes
            // 30..40, 10..20 stays as it is, and 45..50 gives null.
            val lastLineEnd = paragraphs.lineEnd(paragraphs.lineCount - 1, false)
            if (range.start < lastLineEnd) {
                return RichText.Range.copyDefault(range, null, Math.min(range.end, lastLineEnd), 11)
            }
            return null
        }
    }

    /** Places a clickable box over every non-empty link range and keeps its styling in sync with its interactions. */
    @Suppress("UNCHECKED_CAST")
    fun LinksComposables(changed: Int, composer: androidx.compose.runtime.Composer) {
        val restartComposer = composer.startRestartGroup(1154651354)
        // Only this is an input, so one slot decides: 4 when the instance differs from the
        // remembered one, 2 when it matches.
        val dirty = (if (restartComposer.changedInstance(this)) 4 else 2) or changed
        if (restartComposer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val linkOpener = restartComposer.consume(CompositionLocals.uriHandler) as LinkOpener
            val text = linkText
            val links = text.linksUpTo(text.text.length)
            val size = links.size
            for (index in 0 until size) {
                val range = links[index] as RichText.Range
                val start = range.start
                val item = range.item
                // Empty ranges get their own empty replace group, so values remembered for a link
                // box are never read in the other branch when a range's emptiness changes.
                if (start != range.end) {
                    restartComposer.startReplaceGroup(725478935)
                    var source = restartComposer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Companion.Empty
                    if (source === empty) {
                        source = InteractionSources.create(restartComposer)
                    }
                    val interactionSource = source as InteractionSource
                    val clip = LinkClipBlock(2, this, range)
                    val clipped = androidx.compose.ui.Modifier.Companion.graphicsLayer(clip)
                    var semantics = restartComposer.rememberedValue()
                    if (semantics === empty) {
                        semantics = SemanticsBlock(7)
                        restartComposer.updateRememberedValue(semantics)
                    }
                    val hoverable = (Semantics.apply(clipped, false, semantics as (Any?) -> Unit)
                            .l(LinkRangeModifier(LinkRangeProvider(this, range)))).hoverable(interactionSource)
                    val withIcon = PointerIcons.hoverIcon(hoverable, HoverIcons.hand)
                    // The click handler is rebuilt when the instance, the range or the link opener
                    // changes, so a click always uses the current ones; the semantics block above
                    // is made once and kept.
                    val clickChanged = restartComposer.changedInstance(this) or restartComposer.changed(range) or restartComposer.changedInstance(linkOpener)
                    var onClick = restartComposer.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = LinkClickHandler(this, range, linkOpener)
                        restartComposer.updateRememberedValue(onClick)
                    }
                    LinkBox.content(
                        withIcon.clickable(interactionSource, null, onClick = onClick as () -> Unit),
                        restartComposer,
                        0,
                    )
                    val linkItem = item as LinkItem
                    val styles = linkItem.styles()
                    // Interaction tracking and style observation run only when at least one of the
                    // four styles is set; otherwise an empty group keeps the structure in step.
                    if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        restartComposer.startReplaceGroup(726303039)
                        var stateHolder = restartComposer.rememberedValue()
                        if (stateHolder === empty) {
                            stateHolder = LinkInteractionState(interactionSource)
                            restartComposer.updateRememberedValue(stateHolder)
                        }
                        val interactionState = stateHolder as LinkInteractionState
                        var effect = restartComposer.rememberedValue()
                        // The collecting block is remembered once, so the same block is passed to
                        // Effects.launch on every recomposition.
                        if (effect === empty) {
                            val collectInteractions: suspend TaskScope.() -> Unit = {
                                val lastInteraction = ValueRef<Any?>(null)
                                interactionState.source.interactions()
                                    .collect(InteractionTracker(lastInteraction, interactionState))
                            }
                            effect = collectInteractions
                            restartComposer.updateRememberedValue(effect)
                        }
                        Effects.launch(restartComposer, Unit, effect as suspend TaskScope.() -> Unit)
                        // The state packs interactions into bits, 1 hovered, 2 focused and 4
                        // pressed; a value of 5 reads as hovered and pressed but not focused.
                        val focused = ((interactionState.flags as IntStateImpl).intValue() and 2) != 0
                        val hovered = ((interactionState.flags as IntStateImpl).intValue() and 1) != 0
                        val pressed = ((interactionState.flags as IntStateImpl).intValue() and 4) != 0
                        val style = linkItem.styles()?.style
                        val focusedStyle = linkItem.styles()?.focusedStyle
                        val hoveredStyle = linkItem.styles()?.hoveredStyle
                        val pressedStyle = linkItem.styles()?.pressedStyle
                        // The three bits and four styles become the keys, so a change in any of
                        // them reaches ObserveLinkState as a changed key.
                        val keys = arrayOf<Any?>(focused, hovered, pressed, style, focusedStyle, hoveredStyle, pressedStyle)
                        val styleChanged = restartComposer.changedInstance(this) or restartComposer.changed(range)
                        var updater = restartComposer.rememberedValue()
                        if (styleChanged || updater === empty) {
                            updater = LinkStyleUpdater(this, range, interactionState)
                            restartComposer.updateRememberedValue(updater)
                        }
                        // Shifting dirty left by 6 moves this instance's slot to 0x380, where
                        // ObserveLinkState keeps it: dirty 4 becomes 256, the changed value there,
                        // and 2 becomes 128, the unchanged one.
                        ObserveLinkState(keys, updater as (AnnotatorScope) -> Unit, restartComposer, (dirty shl 6) and 0x380)
                        restartComposer.endReplaceGroup()
                    } else {
                        restartComposer.startReplaceGroup(728331710)
                        restartComposer.endReplaceGroup()
                    }
                    restartComposer.endReplaceGroup()
                } else {
                    restartComposer.startReplaceGroup(728345598)
                    restartComposer.endReplaceGroup()
                }
            }
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LinksRestarter(changed, 2, this))
        }
    }

    /** Keeps the listener registered until one of the keys changes. */
    @Suppress("UNCHECKED_CAST")
    fun ObserveLinkState(
        keys: Array<Any?>,
        listener: (AnnotatorScope) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-2083052099)
        val dirty: Int
        // listener uses the 0x30 slot (32 changed, 16 same) and this the 0x180 bits (256 or 128);
        // the keys share the lowest slot.
        if ((changed and 0x30) == 0) {
            dirty = (if (restartComposer.changedInstance(listener)) 32 else 16) or changed
        } else {
            dirty = changed
        }
        val withScope = if ((changed and 0x180) == 0) dirty or (if (restartComposer.changedInstance(this)) 256 else 128) else dirty
        // The keys are compared inside a group keyed by their count, and bit 4 is set when the
        // count or any key differs; with no difference the slot is set to 2 below.
        restartComposer.startMovableGroup(-358305778, keys.size)
        val sizeChanged = restartComposer.changed(keys.size)
        var flags = withScope or (if (sizeChanged) 4 else 0)
        for (key in keys) {
            flags = flags or (if (restartComposer.changedInstance(key)) 4 else 0)
        }
        restartComposer.endReplaceGroup()
        if ((flags and 0xe) == 0) {
            flags = flags or 2
        }
        // 146 is 2+16+128, the unchanged values of all three slots, so the work is skipped only
        // when keys, listener and instance all match and shouldExecute allows it.
        if (restartComposer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
            // The effect is keyed on the listener followed by every passed key, so a new listener
            // counts as a key change as well.
            val allKeys = ArrayList<Any?>(2)
            allKeys.add(listener)
            if (keys.size > 0) {
                allKeys.ensureCapacity(allKeys.size + keys.size)
                Collections.addAll(allKeys, *keys)
            }
            val keyArray = allKeys.toArray(arrayOfNulls<Any>(allKeys.size))
            // The effect block is rebuilt when the instance changed or the listener slot holds 32,
            // meaning the listener differs.
            val invalid = restartComposer.changedInstance(this) or ((flags and 0x70) == 32)
            var effect = restartComposer.rememberedValue()
            if (invalid || effect === androidx.compose.runtime.Composer.Companion.Empty) {
                effect = ListenerEffect(4, this, listener)
                restartComposer.updateRememberedValue(effect)
            }
            Effects.disposable(keyArray, effect as (Any?) -> DisposeHandle, restartComposer)
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ObserveRestarter(this, keys, listener, changed, 1))
        }
    }
}

/**
 * Removes the listener it was made with from the owner's listener list; remove drops only the
 * first matching entry, so a listener added twice stays listed once after one dispose.
 */
class LinkListenerDisposable(
    private val scope: TextLinkComposables,
    private val listener: (AnnotatorScope) -> Unit,
) : DisposeHandle {

    override fun dispose() {
        scope.linkInteractionListeners.remove(listener)
    }
}
