/*
 * Allocates plain bitmaps on demand with no pooling, and gathers unrelated static helpers in its
 * companion. On the bitmap side, getBitmap goes through createBitmap, recycleBitmap recycles at
 * once, and nothing is kept between calls. The companion holds a Compose action dialog entry
 * point, a binary search over an ItemList, serializer lookups that report unregistered classes,
 * coroutine exception dispatch, and filling of text-style defaults. Its compact hash-table helpers
 * work as a set: createTable picks the array width, tableGet and tableSet read and write it as
 * unsigned values, and removeEntry unlinks a chain entry with the help of combineMasked.
 */
package com

import android.graphics.Bitmap
import kotlin.coroutines.CoroutineContext

class BitmapPools : ImageRequest2, BitmapSource {

    /**
     * Hardware configs are rejected before allocation because a hardware bitmap cannot be mutable;
     * every other config goes straight to Bitmap.createBitmap, so each call returns a new bitmap.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        if (BitmapConfigs.isHardware(config)) {
            throw IllegalArgumentException("Cannot create a mutable hardware bitmap.")
        }
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The class keeps no bitmaps, so there is nothing to release at any trim level.
     */
    override fun trimMemory(level: Int) {
    }

    /**
     * Recycles the bitmap at once instead of keeping it for reuse; the caller must not draw or
     * read it afterwards.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Never reuses memory: each request allocates a new bitmap through createBitmap, so the same
     * hardware-config rejection applies here.
     */
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return createBitmap(width, height, config)
    }

    companion object {

        const val ZERO = 0

        @JvmField
        val NONE = 0

        const val EMPTY = 0

        const val DEFAULT = 0

        const val INITIAL = 0

        const val UNSET = 0

        const val OFF = 0

        const val START = 0

        /**
         * INSTANCE and SECONDARY are two distinct objects; since the class holds no state, they
         * behave the same.
         */
        @JvmField
        val INSTANCE = BitmapPools()

        @JvmField
        val SECONDARY = BitmapPools()

        /**
         * Shared zero-length array, so callers that need an empty LongArray need not allocate one.
         */
        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val DEFAULT_ARG = ContinuationArg(8)

        /**
         * Emits an action dialog through Dialogs.modalDialog and skips the work when nothing
         * changed. Each value parameter gets a three-bit slot in dirty: checked uses bits 1–3, and
         * each later parameter moves up three bits, ending with style at bits 28–30. The four
         * callbacks get matching slots in dirty1. Within a slot, the lower bit means unchanged and
         * the next bit means changed.
         */
        @JvmStatic
        fun actionDialog(
            checked: Boolean,
            visible: Boolean,
            loading: Boolean,
            title: String,
            message: String,
            confirmLabel: String,
            dismissLabel: String,
            primaryText: String,
            secondaryText: String,
            style: DialogStyle,
            onDismiss: () -> Unit,
            onConfirm: () -> Unit,
            onCancel: () -> Unit,
            onSecondary: () -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val restart: androidx.compose.runtime.Composer = composer.startRestartGroup(-1469416791)
            // A slot the caller already filled in changed is kept as given; only an empty slot is
            // probed with restart.changed. Example: with changed = 0, a checked value that differs
            // from last time gives dirty = 4, otherwise 2.
            var dirty = if ((changed and 6) == 0) (if (restart.changed(checked)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restart.changed(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (restart.changed(loading)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (restart.changed(title)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (restart.changed(message)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (restart.changed(confirmLabel)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (restart.changed(dismissLabel)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (restart.changed(primaryText)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (restart.changed(secondaryText)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                // style is compared by its ordinal, so two styles with the same ordinal count as
                // unchanged.
                dirty = dirty or (if (restart.changed(style.ordinal)) 536870912 else 268435456)
            }
            // Callbacks are always compared by instance and never read changed. The inverted test
            // for onSecondary still yields 1024 when unchanged and 2048 when changed, like the
            // other slots.
            val dirty1 = (if (restart.changedInstance(onDismiss)) 4 else 2) or (if (restart.changedInstance(onConfirm)) 32 else 16) or
                    (if (restart.changedInstance(onCancel)) 256 else 128) or (if (!restart.changedInstance(onSecondary)) 1024 else 2048)
            // Skips only when every slot has its unchanged bit set, bit 0 of both words is clear
            // and the composer is skipping. The mask 0x12492493 picks bit 0 plus the lower bit of
            // each of the ten slots, and 306783378 is that same mask without bit 0. One changed
            // parameter sets its upper bit instead of the lower one, so the test fails and the
            // dialog is emitted again.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && restart.skipping) {
                restart.skipToGroupEnd()
            } else {
                // visible and onDismiss go to modalDialog directly, and the other twelve values go
                // into the content lambda. The flags passed down move visible's slot from bits 4–6
                // to bits 1–3 (shr 3, mask 0xe) and onDismiss's slot from bits 1–3 to bits 13–15
                // (shl 12, mask 0xe000), which matches their places as the first and fifth
                // arguments.
                Dialogs.modalDialog(
                    visible, false, 0L, 0L, onDismiss,
                    ComposableLambdas.composableLambda(
                        -1852061797, true,
                        ActionDialogContent(
                            onCancel, message, loading, onConfirm, confirmLabel, checked, dismissLabel,
                            title, primaryText, secondaryText, onSecondary, style
                        ),
                        restart
                    ),
                    restart, ((dirty shr 3) and 0xe) or 0x30000 or ((dirty1 shl 12) and 0xe000), 14
                )
            }
            // A non-null scope gets an ActionDialogRestart that holds every argument and the
            // caller's original changed value, not dirty, so a later recomposition can repeat this
            // call.
            val scope: androidx.compose.runtime.ScopeUpdateScope? = restart.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ActionDialogRestart(
                    checked, visible, loading, title, message, confirmLabel, dismissLabel, primaryText,
                    secondaryText, style, onDismiss, onConfirm, onCancel, onSecondary, changed
                ))
            }
        }

        @JvmStatic
        fun unitScale(): ScalePair {
            return ScalePair(1.0f, 1.0f)
        }

        @JvmStatic
        fun fontResource(resId: Int, weight: FontWeight): ResourceFont {
            return ResourceFont(resId, weight, FontSettings())
        }

        /** Binary search for the entry whose index range contains [index]. */
        @JvmStatic
        fun findEntryIndex(index: Int, list: ItemList): Int {
            // Returns the position of the last entry whose index is at most the target, assuming
            // entries are sorted by index. Trace with indices [0, 5, 10] and target 7: mid = 1
            // sees 5 < 7, low becomes 2, and since 7 < 10 the answer is 1. A target of 12 ends
            // with low = 2, a target below the first index still gives 0, and an empty list
            // returns 0 without reading anything.
            var high = list.size - 1
            var low = 0
            while (low < high) {
                // Written as (high - low) / 2 + low so the midpoint cannot overflow Int.
                val mid = (high - low) / 2 + low
                val items = list.content
                val midIndex = (items[mid] as IndexedEntry).index
                if (midIndex == index) {
                    return mid
                }
                if (midIndex >= index) {
                    high = mid - 1
                    continue
                }
                low = mid + 1
                // low = mid + 1 is still at most high, so this read stays in bounds. If the target
                // comes before the next entry's index, mid is the containing entry and the search
                // stops early.
                if (index < (items[low] as IndexedEntry).index) {
                    return mid
                }
            }
            return low
        }

        @JvmStatic
        suspend fun scrollAnimated(state: ScrollTarget, value: Float, spec: AnimSpec): Float {
            // Runs the scroll at Default priority with an AnimateScrollBlock that shares this
            // FloatHolder, and returns whatever value the holder has once scroll returns.
            val consumed = FloatHolder()
            state.scroll(Priority.Default, AnimateScrollBlock(value, spec, consumed, null))
            return consumed.value
        }

        @JvmStatic
        @Throws(ParseFailure::class)
        fun requireParsed(message: String, condition: Boolean) {
            if (!condition) {
                throw ParseFailure.malformed(null, message)
            }
        }

        @JvmStatic
        fun createTable(size: Int): Any {
            // Accepts only powers of two from 2 to 2^30. highestOneBit(size) equals size exactly
            // when a single bit is set, so 6 fails and 8 passes.
            if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException(StringJoins.append(size, "must be power of 2 between 2^1 and 2^30: "))
            }
            // Picks the narrowest element type for the size: up to 256 gives a ByteArray, up to
            // 65536 a ShortArray, and anything larger an IntArray. For example, 300 gives a
            // ShortArray. tableGet and tableSet accept all three.
            if (size <= 256) {
                return ByteArray(size)
            }
            if (size <= 65536) {
                return ShortArray(size)
            }
            return IntArray(size)
        }

        @JvmStatic
        fun findDecoderOrThrow(serializer: PolymorphicSerializerBase, input: CompositeInput, name: String?): DecodeStrategy {
            // When no decoder is found, the error goes through SerializerErrors; the
            // NullPointerException after that call is reached only if it returns normally.
            val strategy = serializer.findDecoder(input, name)
            if (strategy == null) {
                SerializerErrors.throwNotRegistered(serializer.baseClass(), name)
                throw NullPointerException()
            }
            return strategy
        }

        @JvmStatic
        fun findEncoderOrThrow(serializer: PolymorphicSerializerBase, output: OutputEncoder, value: Any): EncodeStrategy {
            val strategy = serializer.findEncoder(output, value)
            if (strategy == null) {
                // The error names the value's runtime class by its simple name, or by the
                // reference's string form when simpleName is null.
                val reference = ClassReferences.classOf(value.javaClass)
                val baseClass = serializer.baseClass()
                val simpleName = reference.simpleName()
                SerializerErrors.throwNotRegistered(baseClass, simpleName ?: reference.toString())
                throw NullPointerException()
            }
            return strategy
        }

        /**
         * Gives the exception to each handler in ExceptionHandlers.all in order, then always to
         * the current thread's uncaught exception handler. A failing handler does not stop the
         * loop: its failure is reported to the thread's handler on the spot, and the next handler
         * still runs.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            for (handler in ExceptionHandlers.all as List<ExceptionHandler>) {
                try {
                    handler.handleException(context, exception)
                } catch (handlerError: Throwable) {
                    val reported: Throwable
                    // If the handler rethrew the same exception, it is reported as is. Otherwise
                    // the handler's error is wrapped, and the original is attached as suppressed
                    // so both appear in one report.
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        ThrowableUtils.addSuppressed(reported, exception)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            // Attaching the ContextDiagnostic may fail silently, so the final report below still
            // happens.
            try {
                ThrowableUtils.addSuppressed(exception, ContextDiagnostic(context))
            } catch (ignored: Throwable) {
            }
            // Thread.getUncaughtExceptionHandler falls back to the thread's ThreadGroup when no
            // handler was set, so a live thread always has a receiver here.
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        /**
         * Keeps the bits of value outside mask and takes the bits inside it from newBits; value
         * 0xAB, newBits 0x05 and mask 0x0F give 0xA5.
         */
        @JvmStatic
        fun combineMasked(value: Int, newBits: Int, mask: Int): Int {
            return (value and mask.inv()) or (newBits and mask)
        }

        /**
         * Holds zero, one or many items in a single slot. null becomes the item itself, an
         * ArrayList is appended to in place, and any other value is moved with the item into a new
         * ArrayList of capacity 4. Callers must store the returned value, because its type can
         * change.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun appendItem(current: Any?, item: Any?): Any? {
            if (current == null) {
                return item
            }
            if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(item)
                return current
            }
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(item)
            return list
        }

        /** Removes the entry for [key] from the hash table; returns its entry index or -1. */
        @JvmStatic
        fun removeEntry(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any?,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // The hash is split in two. Bits inside mask choose the bucket, and bits outside it
            // are a prefix kept in each entry's high bits, checked before keys are compared.
            val hash = HashMixing.smearedHash(key)
            val tableIndex = hash and mask
            // Table slots and next links hold 1-based entry positions, with 0 meaning none. An
            // empty bucket therefore returns -1 at once, and each step decrements before indexing
            // entries, keys and values.
            var next = tableGet(tableIndex, table)
            if (next != 0) {
                val hashPrefixMask = mask.inv()
                val hashPrefix = hash and hashPrefixMask
                var lastEntryIndex = -1
                while (true) {
                    // Example with mask 7: a bucket holding positions 2 then 0 stores 3 in the
                    // table, 1 in the low bits of entries[2] and 0 in those of entries[0].
                    // Removing position 0 rewrites the low bits of entries[2] to 0 and returns 0.
                    next--
                    val entry = entries[next]
                    // A match needs the same hash prefix and an equal key, and also an equal value
                    // when a values array is given; with values null, any entry with the key
                    // matches.
                    if ((entry and hashPrefixMask) == hashPrefix && Equality.equal(key, keys[next]) &&
                        (values == null || Equality.equal(value, values[next]))
                    ) {
                        val newNext = entry and mask
                        // A match at the bucket head repoints the table slot at its successor;
                        // otherwise combineMasked rewrites the previous entry's low bits and keeps
                        // its hash prefix. Only links change here: the removed position's own
                        // slots in entries, keys and values are left as they are.
                        if (lastEntryIndex == -1) {
                            tableSet(tableIndex, newNext, table)
                            return next
                        }
                        entries[lastEntryIndex] = combineMasked(entries[lastEntryIndex], newNext, mask)
                        return next
                    }
                    val newNext = entry and mask
                    // A zero next link ends the chain without a match.
                    if (newNext == 0) {
                        return -1
                    }
                    lastEntryIndex = next
                    next = newNext
                }
            }
            return -1
        }

        @JvmStatic
        fun resolveDefaults(style: TextStyleModel, direction: Direction): TextStyleModel {
            // Returns a copy of the style in which every unset span and paragraph field is
            // replaced by a concrete default, while set fields and platformStyle are kept. Null
            // fields fall back to named defaults. Packed unit values whose bits 32–39 are all zero
            // fall back to the matching SpanDefaults or ParagraphDefaults value. Missing locales
            // come from PlatformLocales. platformSpan, platformParagraph and lineHeightStyle pass
            // through even when null.
            val span = style.spanStyle
            val foreground = span.foreground.takeOrElse(StyleFallback(4))
            val fontSizeValue = span.fontSize
            val fontSize = if ((fontSizeValue and 0xff00000000L) == 0L) SpanDefaults.FONT_SIZE else fontSizeValue
            val fontWeight = span.fontWeight ?: FontWeight.NORMAL
            val slant = span.fontStyle
            // A missing font style becomes FontSlant(0), missing synthesis becomes
            // FontSynthesisMode(65535), and a missing baseline shift uses multiplier 0.
            val fontStyle = FontSlant(if (slant != null) slant.value else 0)
            val synthesis = span.fontSynthesis
            val fontSynthesis = FontSynthesisMode(if (synthesis != null) synthesis.value else 65535)
            val fontFamily = span.fontFamily ?: FontFamilyRef.DEFAULT
            val featureSettings = span.featureSettings ?: ""
            val letterSpacingValue = span.letterSpacing
            val letterSpacing =
                if ((letterSpacingValue and 0xff00000000L) == 0L) SpanDefaults.LETTER_SPACING else letterSpacingValue
            val shift = span.baselineShift
            val baselineShift = BaselineShiftValue(if (shift != null) shift.multiplier else 0.0f)
            val transform = span.geometricTransform ?: GeometricTransform.NONE
            var locales = span.locales
            if (locales == null) {
                locales = PlatformLocales.delegate.current()
            }
            val backgroundValue = span.background
            val background = if (backgroundValue == 16L) SpanDefaults.BACKGROUND else backgroundValue
            val decoration = span.decoration ?: Decoration.NONE
            val shadow = span.shadow ?: ShadowSpec.NONE
            val platformSpan = span.platformSpan
            val drawStyle = span.drawStyle ?: FillStyle.INSTANCE
            val resolvedSpan = SpanStyleData(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
                letterSpacing, baselineShift, transform, locales, background, decoration, shadow, platformSpan,
                drawStyle
            )
            val paragraph = style.paragraphStyle
            var textAlign = paragraph.textAlign
            // Int.MIN_VALUE marks an unset alignment and becomes 5; other values are kept.
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            var textDirection = paragraph.textDirection
            // Direction 3 and the unset value Int.MIN_VALUE are resolved from the layout
            // direction's ordinal. Ordinal 0 turns them into 4 and 1, and ordinal 1 into 5 and 2;
            // any other ordinal throws NoBranchError.
            if (textDirection == 3) {
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoBranchError(0)
                }
            } else if (textDirection == Int.MIN_VALUE) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoBranchError(0)
                }
            }
            val lineHeightValue = paragraph.lineHeight
            val lineHeight =
                if ((lineHeightValue and 0xff00000000L) == 0L) ParagraphDefaults.LINE_HEIGHT else lineHeightValue
            val textIndent = paragraph.textIndent ?: TextIndentSpec.NONE
            val platformParagraph = paragraph.platformParagraph
            val lineHeightStyle = paragraph.lineHeightStyle
            val lineBreakValue = paragraph.lineBreak
            // A zero line break and an Int.MIN_VALUE hyphens value count as unset, and hyphens
            // then becomes 1.
            val lineBreak = if (lineBreakValue == 0) LineBreakModes.SIMPLE else lineBreakValue
            val hyphensValue = paragraph.hyphens
            val hyphens = if (hyphensValue == Int.MIN_VALUE) 1 else hyphensValue
            val textMotion = paragraph.textMotion ?: TextMotionSpec.STATIC
            val resolvedParagraph = ParagraphStyleData(
                textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle,
                lineBreak, hyphens, textMotion
            )
            return TextStyleModel(resolvedSpan, resolvedParagraph, style.platformStyle)
        }

        @JvmStatic
        fun tableGet(index: Int, table: Any?): Int {
            // Reads the table as unsigned whatever its width: a byte holding -56 reads back as 200
            // after the 0xff mask, and a short reads as at most 65535. Anything that is not a
            // ByteArray or ShortArray must be an IntArray, or the cast throws ClassCastException.
            if (table is ByteArray) {
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        @JvmStatic
        fun tableSet(index: Int, value: Int, table: Any?) {
            // Narrows value with toByte or toShort to fit the table's width, keeping only its low
            // 8 or 16 bits. tableGet undoes the sign, so a stored 200 reads back as 200.
            if (table is ByteArray) {
                table[index] = value.toByte()
                return
            }
            if (table is ShortArray) {
                table[index] = value.toShort()
                return
            }
            (table as IntArray)[index] = value
        }
    }
}
