/*
 * Encodes a GIF drawable by writing its decoder's raw source bytes straight to a file, and answers
 * its other interfaces with a provider lookup, a registrar delegate, a fixed descriptor and empty
 * playback callbacks. The companion holds shared empty arrays and a singleton, plus standalone
 * helpers for Compose UI, sorted-array search, clamping, stream copying, text line lookup, view
 * listener release and fetcher selection. The helpers share no state with the encoder; the only
 * cached state lives on objects passed in, such as a palette's color set or a view's tag.
 */
package com

import android.net.Uri
import android.text.Layout
import android.util.Log
import android.view.View
import androidx.annotation.NonNull
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import androidx.core.view.allViews
import com.pellaza.pa.markets.R
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import unnamed.KeyHashUpdater

public class GifDrawableEncoder : ResourceEncoder, InstanceProvider, DependencyFactory, PlaybackControl {
    /**
     * Returns whatever newInstance() yields from the holder currently stored in
     * SharedInstances.holder.
     */
    override fun provide(): Any? {
        val entries = ProviderRegistry.entries
        return SharedInstances.holder.get().newInstance()
    }

    @NonNull
    override fun getEncodeStrategy(@NonNull options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun encodeToFile(
        @NonNull data: Any,
        @NonNull file: File,
        @NonNull options: EncodeOptions
    ): Boolean {
        // data must be a ResourceHolder whose get() is a GifDrawable; anything else fails here
        // with a ClassCastException before any file work.
        val drawable: GifDrawable = (data as ResourceHolder<*>).get() as GifDrawable
        var success = false
        try {
            // Writes through a read-only view whose position is separate from the decoder's
            // buffer, so the copy does not move the decoder's own read position.
            ByteBufferUtil.toFile(drawable.state.frameLoader.decoder.rawData.asReadOnlyBuffer(), file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    /**
     * start, setEnabled, resume, pause and stop all have empty bodies.
     */
    override fun start() {}

    override fun setEnabled(enabled: Boolean?) {}

    override fun create(container: DependencyContainer): Any? {
        // Hands the container to the registrar's component lambda and returns its result
        // unchanged.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun resume() {}

    override fun descriptor(): Descriptor {
        return Descriptors.DEFAULT
    }

    override fun pause() {}

    override fun stop() {}

    public companion object {
        /**
         * Shared zero-length arrays let callers return an empty result without allocating a new
         * one each time.
         */
        @JvmField
        public val EMPTY_INTS: IntArray = IntArray(0)
        @JvmField
        public val EMPTY_LONGS: LongArray = LongArray(0)
        @JvmField
        public val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)
        @JvmField
        public val INSTANCE: GifDrawableEncoder = GifDrawableEncoder()
        @JvmField
        public val DEFAULT_DISPATCHER: IndexedLambda = IndexedLambda(2)
        @JvmField
        public val DEFAULT_HOLDER: Holder = Holder()
        public const val NO_FLAGS: Int = 0
        @JvmField
        public val NO_OFFSET: Int = 0

        @JvmStatic
        public fun newDeferred(): DeferredValue<Any?> {
            // Built with true and then given a null parent, so the value starts with no parent
            // link.
            val deferred = DeferredValue<Any?>(true)
            deferred.initParent(null)
            return deferred
        }

        @JvmStatic
        public fun ClickableIconBox(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
            // The restart group key ties this call to its recomposition scope; the group must be
            // closed by endRestartGroup at the bottom on both the skip and the emit path.
            val restartComposer = composer.startRestartGroup(415716843)
            // Bits 2 and 4 describe modifier: if the caller left them clear, the composer compares
            // it, 4 for changed, 2 for same; bits 16 and 32 do the same for onClick by instance.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (restartComposer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(onClick)) 32 else 16)
            }
            // Skips only when both inputs are known unchanged and bit 0 is clear: with changed =
            // 0, an equal modifier and the same onClick instance give dirty = 2 or 16 = 18, and 18
            // and 0x13 = 18.
            if ((dirty and 0x13) == 18 && restartComposer.skipping) {
                restartComposer.skipToGroupEnd()
            } else {
                val backgroundColor = AppColors.current(restartComposer).background
                val shape = Shapes.DEFAULT
                val clipped = ClipModifiers.clip(modifier.background(backgroundColor, shape), shape)
                restartComposer.startReplaceGroup(5004770)
                // The click wrapper is rebuilt only when onClick was reported changed (32 in bits
                // 16 to 64) or nothing is remembered yet, so an unchanged onClick keeps the same
                // wrapper across recompositions.
                val onClickChanged = (dirty and 0x70) == 32
                var clickAction = restartComposer.rememberedValue()
                if (onClickChanged || clickAction == Composer.Empty) {
                    clickAction = ActionWrapper(onClick, 1)
                    restartComposer.updateRememberedValue(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = clickAction as () -> Unit
                restartComposer.endReplaceGroup()
                val padded = clipped.clickable(onClick = onClickAction).padding(12.dp)
                restartComposer.startReplaceGroup(1849434622)
                var semanticsBlock = restartComposer.rememberedValue()
                // The semantics lambda has no inputs, so it is created once on first composition
                // and then always read back from the slot.
                if (semanticsBlock == Composer.Empty) {
                    semanticsBlock = IndexedLambda(1)
                    restartComposer.updateRememberedValue(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsAction = semanticsBlock as (Any?) -> Unit
                restartComposer.endReplaceGroup()
                val boxModifier = SemanticsModifiers.semantics(padded, false, semanticsAction)
                // inline Box layout node: measure policy, locals, key hash and modifier
                val measurePolicy = BoxMeasurePolicies.forAlignment(Alignments.defaults.topStart, false)
                val keyHash = restartComposer.compositeKeyHashCode.hashCode()
                val locals = restartComposer.currentCompositionLocalMap
                val materialized = restartComposer.materializeModifier(boxModifier)
                val factory = UiNode.Setters.nodeFactory
                restartComposer.startReusableNode()
                if (restartComposer.inserting) {
                    restartComposer.createNode(factory)
                } else {
                    restartComposer.useNode()
                }
                NodeUpdater.set(restartComposer, measurePolicy, UiNode.Setters.setMeasurePolicy)
                NodeUpdater.set(restartComposer, locals, UiNode.Setters.setLocals)
                val setKeyHash = UiNode.Setters.setKeyHash
                // The key hash setter runs only for a new node or when the remembered value
                // differs from the current hash.
                if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, restartComposer, keyHash, setKeyHash)
                }
                NodeUpdater.set(restartComposer, materialized, UiNode.Setters.setModifier)
                IconPainters.of(IconAssets.MAIN).draw(null, AppColors.current(restartComposer).icon, restartComposer, 0, 1)
                restartComposer.endNode()
            }
            val restartScope = restartComposer.endRestartGroup()
            // When the composer hands back a scope, it is given an IconBoxRecomposer with the same
            // modifier, onClick and changed so this function can run again on recomposition.
            if (restartScope != null) {
                restartScope.updateScope(IconBoxRecomposer(modifier, onClick, changed))
            }
        }

        // returns the index of element, or the inverted insertion point when it is absent
        @JvmStatic
        public fun binarySearchInt(limit: Int, element: Int, array: IntArray): Int {
            // Searches only the first limit elements, which must be sorted ascending; limit 0
            // returns -1, and with duplicates any matching index may be returned.
            var pivot: Int
            var index: Int
            var lo: Int
            pivot = limit - 1
            index = 0
            while (index <= pivot) {
                // The sum is shifted unsigned, so the midpoint stays correct even if pivot + index
                // overflows Int. Example: [1, 3, 5], limit 3, element 4 gives mid 1, then mid 2,
                // ends with index 2 and returns -3.
                lo = pivot + index ushr 1
                if (array[lo] < element) {
                    index = lo + 1
                } else if (array[lo] > element) {
                    pivot = lo - 1
                } else {
                    return lo
                }
            }
            return index.inv()
        }

        // returns the index of element, or the inverted insertion point when it is absent
        @JvmStatic
        public fun binarySearchLong(array: LongArray, limit: Int, element: Long): Int {
            var pivot: Int
            var index: Int
            var lo: Int
            pivot = limit - 1
            index = 0
            while (index <= pivot) {
                // Same loop as binarySearchInt with Long elements; an absent element yields
                // -(insertion point) - 1.
                lo = pivot + index ushr 1
                if (array[lo] < element) {
                    index = lo + 1
                } else if (array[lo] > element) {
                    pivot = lo - 1
                } else {
                    return lo
                }
            }
            return index.inv()
        }

        @JvmStatic
        public fun releasePoolingContainer(view: View) {
            // allViews yields the view itself and every descendant; each lookup creates and
            // attaches a holder to views that had none.
            for (child in view.allViews) {
                val listeners = getPoolingContainerListener(child).listeners
                // Listeners are released from the last index down to the first.
                for (index in listeners.lastIndex downTo 0) {
                    listeners[index].onRelease()
                }
            }
        }

        @JvmStatic
        public fun clampFloat(value: Float, min: Float, max: Float): Float {
            // If min exceeds max, any value below min returns min; a NaN value fails both
            // comparisons and comes back as NaN.
            if (value < min) {
                return min
            }
            return if (value > max) {
                max
            } else {
                value
            }
        }

        @JvmStatic
        public fun clampInt(value: Int, min: Int, max: Int): Int {
            // Checks min before max, so when min exceeds max a value below min returns min and any
            // other value above max returns max.
            if (value < min) {
                return min
            }
            return if (value > max) {
                max
            } else {
                value
            }
        }

        @JvmStatic
        public fun Closeable?.closeWithSuppressed(thrown: Throwable?) {
            // A null receiver does nothing. With no pending throwable a close failure propagates;
            // otherwise it is attached to thrown as suppressed so the original exception stays
            // primary.
            if (this != null) {
                if (thrown == null) {
                    this.close()
                    return
                }
                try {
                    this.close()
                } catch (suppressedException: Throwable) {
                    thrown.addSuppressed(suppressedException)
                }
            }
        }

        @JvmStatic
        public fun contentColors(composer: Composer): ColorSet {
            // The color set is cached on the palette object itself, so each palette builds it once
            // on first use and later calls return the same instance.
            val palette: ColorPalette = composer.consume(ColorPalettes.localPalette)
            val colorSetCache = palette.cachedColorSet
            if (colorSetCache == null) {
                val colorSet = ColorSet(
                    ColorPalettes.fromToken(palette, ColorToken.ON_ACCENT),
                    ColorUtils.TRANSPARENT,
                    ColorPalettes.fromToken(palette, ColorToken.ACCENT),
                    ColorUtils.TRANSPARENT,
                    ColorUtils.withAlpha(ColorPalettes.fromToken(palette, ColorToken.DISABLED), 0.38f),
                    ColorUtils.TRANSPARENT,
                    ColorUtils.withAlpha(ColorPalettes.fromToken(palette, ColorToken.DISABLED), 0.38f),
                    ColorPalettes.fromToken(palette, ColorToken.ACCENT),
                    ColorPalettes.fromToken(palette, ColorToken.OUTLINE),
                    ColorUtils.withAlpha(ColorPalettes.fromToken(palette, ColorToken.DISABLED), 0.38f),
                    ColorUtils.withAlpha(ColorPalettes.fromToken(palette, ColorToken.DISABLED_OUTLINE), 0.38f),
                    ColorUtils.withAlpha(ColorPalettes.fromToken(palette, ColorToken.DISABLED), 0.38f)
                )
                palette.cachedColorSet = colorSet
                return colorSet
            } else {
                return colorSetCache
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun copyStream(`in`: InputStream, out: OutputStream) {
            // Reads in 8192-byte chunks until read returns a negative count; a zero-length read
            // just loops again. Neither stream is closed or flushed here.
            val a = ByteArray(8192)
            var b = `in`.read(a)
            while (b >= 0) {
                out.write(a, 0, b)
                b = `in`.read(a)
            }
        }

        @JvmStatic
        public fun toScaledTotal(value: ScaledValue): Long {
            // The whole part is widened to Long before multiplying, so the product is computed in
            // Long. Example: 3 whole units, scale 100 and fraction 0.25 give 300 + 25 = 325.
            val whole = value.wholeUnits().toLong() * value.scale()
            return MathHelpers.round(value.fraction() * value.scale()) + whole
        }

        // an offset on a line boundary moves to the previous or next line depending on exclude
        @JvmStatic
        public fun getLineForOffsetSnapped(layout: Layout, offset: Int, exclude: Boolean): Int {
            // Offsets at or below 0 map to the first line and offsets at or past the text length
            // map to the last line, before the layout is queried.
            if (offset <= 0) {
                return 0
            }
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }
            var lineForOffset = layout.getLineForOffset(offset)
            val lineStart = layout.getLineStart(lineForOffset)
            val lineEnd = layout.getLineEnd(lineForOffset)
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (exclude) {
                        lineForOffset--
                        return lineForOffset
                    }
                } else if (!exclude) {
                    lineForOffset++
                    return lineForOffset
                }
            }
            return lineForOffset
        }

        @JvmStatic
        public fun getPoolingContainerListener(view: View): PoolingListenerHolder {
            // The holder lives in the view's tag under a fixed id, so every later call for the
            // same view returns the same holder.
            var listener = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
            if (listener == null) {
                listener = PoolingListenerHolder()
                view.setTag(R.id.pooling_container_listener_holder_tag, listener)
            }
            return listener
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun readAllBytes(`in`: InputStream): ByteArray {
            // available() only sizes the initial buffer, which grows as needed; the stream is read
            // to its end but not closed.
            val byteArrayOutputStream = ByteArrayOutputStream(Math.max(8192, `in`.available()))
            copyStream(`in`, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }

        @JvmStatic
        public fun <T : Any> findFetcher(registry: FetcherRegistry, data: T): Fetcher<T> {
            // Entries are checked in list order and the first whose class accepts the data's
            // runtime class and whose handles(data) returns true wins. Example: with (A, String)
            // then (B, CharSequence) and a String whose A rejects it, B is chosen.
            val fetchers = registry.fetchers
            // size holds the last index, so the loop stops right after checking that index; an
            // empty list skips the loop and throws below.
            val size: Int = fetchers.size - 1
            var match: Pair<*, *>? = null
            if (size >= 0) {
                var index = 0
                while (true) {
                    val next = index + 1
                    val candidate = fetchers[index]
                    val fetcher = candidate.first as Fetcher<*>
                    if ((candidate.second as Class<*>).isAssignableFrom(data.javaClass) && fetcher.handles(data)) {
                        match = candidate
                        break
                    }
                    if (next > size) {
                        break
                    }
                    index = next
                }
            }
            if (match == null) {
                throw IllegalStateException(("Unable to fetch data. No fetcher supports: " + data).toString())
            }
            @Suppress("UNCHECKED_CAST")
            return match.first as Fetcher<T>
        }

        @JvmStatic
        public fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        public fun throwIndexOutOfBounds(index: String) {
            throw IndexOutOfBoundsException(index)
        }

        @JvmStatic
        public fun uriToFile(uri: Uri): File {
            val scheme: String? = uri.scheme
            // The scheme must equal "file" exactly, so a null or differently cased scheme is
            // rejected.
            if (scheme != "file") {
                throw IllegalArgumentException(("Uri lacks 'file' scheme: " + uri).toString())
            }
            val path: String? = uri.path
            if (path == null) {
                throw IllegalArgumentException(("Uri path is null: " + uri).toString())
            }
            // The File is built from the Uri's path component as the Uri returns it.
            return File(path)
        }
    }
}
