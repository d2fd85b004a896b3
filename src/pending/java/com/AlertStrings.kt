/*
 * Gathers unrelated helpers in one class: two composable wrappers that hand their arguments to
 * hosts and store restarters, log formatting that puts a throwable's trace or a short no-network
 * note under the message, reflective access to the platform emoji consistency set, an HTTP method
 * check, and a bottom-divider modifier. All log helpers take LOG_LOCK around their formatting and
 * writing. Instances choose their get() result by variant.
 */
package com

import android.text.TextUtils
import android.util.Log
import androidx.annotation.NonNull
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class AlertStrings(
    @JvmField val variant: Int,
) : ValueSupplier, Provider5, Retainable {

    companion object {
        const val LEVEL_ALL = 0
        const val MODE_DEFAULT = 0
        const val MODE_NONE = 0
        const val MODE_LOW = 0
        const val MODE_HIGH = 0

        @JvmField
        var sharedConfig: SharedConfig? = null

        /**
         * JVM monitors are reentrant, so a log helper that already holds this lock can call
         * formatLogMessage, which takes it again, without blocking.
         */
        @JvmField
        val LOG_LOCK = Any()

        /**
         * Variant 4 matches no case in get(), so this shared instance returns the supplier's
         * defaultValue().
         */
        @JvmField
        val INSTANCE = AlertStrings(4)

        @JvmStatic
        fun ShowStateContent(
            state: ScreenState,
            onRetry: () -> Unit,
            modifier: androidx.compose.ui.d,
            contentModifier: androidx.compose.ui.d,
            style: ContentStyle,
            backgroundColor: Long,
            content: ContentLambda,
            composer: androidx.compose.runtime.a,
            changed: Int,
        ) {
            val restartComposer = composer.i(-1830058732)
            StateHost.content(
                StateCollectors.collect(state, restartComposer),
                UpdatePolicy.ConflateQueued,
                null,
                StateContentBody(modifier, onRetry, changed, style, backgroundColor, contentModifier, content),
                restartComposer,
                48,
            )
            // No restarter is stored when no scope comes back; otherwise it captures every
            // argument and the caller's changed value, so a rerun gets the same inputs.
            val scope = restartComposer.W() ?: return
            scope.d = StateContentRestarter(state, onRetry, modifier, contentModifier, style, backgroundColor, content, changed)
        }

        @JvmStatic
        fun ShowItemsWithHeader(
            modifier: androidx.compose.ui.d,
            stack: NavStack,
            transition: TransitionStyle,
            onBack: () -> Unit,
            content: ContentLambda,
            composer: androidx.compose.runtime.a,
            changed: Int,
        ) {
            val restartComposer = composer.i(611344840)
            var dirty: Int
            // Each argument has a three-bit slot in changed: modifier 0xe, stack 0x70, transition
            // 0x380, onBack 0x1c00, content 0xe000. A slot the caller left at zero is filled with
            // its upper value (4, 32, 256, 2048, 16384) when the argument differs from the
            // remembered one, else with its lower value.
            if ((changed and 0xe) == 0) {
                dirty = (if (restartComposer.L(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.L(stack)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.L(transition)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.z(onBack)) 2048 else 1024)
            }
            val flags = if ((0xe000 and changed) == 0) dirty or (if (restartComposer.z(content)) 16384 else 8192) else dirty
            // 9362 is 2+16+128+1024+8192, the lower value of all five slots, so the body is
            // skipped only when every argument matched and j() also returns true.
            if ((0xb6db and flags) == 9362 && restartComposer.j()) {
                restartComposer.E()
            } else {
                // entries must not be empty, since first() throws on an empty collection;
                // firstOrNull below returns null instead.
                val entry: NavEntry = stack.entries.first()
                // Keyed by destination id so each destination keeps its own state.
                restartComposer.B(450145709, entry.destination.id)
                val payload = entry.destination.payload
                // The first, third and fourth slots copy the caller's modifier, transition and
                // onBack bits, as those arguments keep their positions here; the second slot is
                // fixed at 0x30 for the remembered body.
                DestinationHost.show(
                    modifier,
                    ContentLambdas.remember(restartComposer, -371549904, DestinationBody(flags, transition, content, stack, entry, payload)),
                    transition,
                    onBack,
                    restartComposer,
                    (flags and 0xe) or 0x30 or (flags and 0x380) or (flags and 0x1c00),
                )
                restartComposer.U(false)
            }
            val scope = restartComposer.W() ?: return
            scope.d = DestinationRestarter(modifier, stack, transition, onBack, content, changed)
        }

        @JvmStatic
        fun firstOrNull(stack: NavStack): Destination? {
            val entry: NavEntry? = stack.entries.firstOrNull()
            if (entry != null) {
                return entry.destination
            }
            return null
        }

        /**
         * Walks the throwable and then its causes in order: the first UnknownHostException
         * replaces all details with a short note, otherwise the outer throwable's full trace is
         * used, trimmed and with tabs widened to four spaces. Example: message Sync failed with an
         * IOException caused by an UnknownHostException gives Sync failed, a newline, two spaces,
         * the note and a final newline. A null throwable returns the message unchanged.
         */
        @JvmStatic
        fun formatLogMessage(message: String?, throwable: Throwable?): String? {
            var details: String? = null
            if (throwable != null) {
                synchronized(LOG_LOCK) {
                    var cause: Throwable? = throwable
                    while (true) {
                        if (cause == null) {
                            details = Log.getStackTraceString(throwable)
                                .trim { it <= ' ' }
                                .replace("\t", "    ")
                            break
                        }
                        // A missing host only means there is no network, so the stack trace is left out.
                        if (cause is UnknownHostException) {
                            details = "UnknownHostException (no network)"
                            break
                        }
                        cause = cause.cause
                    }
                }
            }
            if (!TextUtils.isEmpty(details)) {
                // A null message is printed as the text null here, since string templates render
                // null that way.
                return "$message\n  ${details!!.replace("\n", "\n  ")}\n"
            }
            return message
        }

        @JvmStatic
        fun logVerbose(message: String?) {
            synchronized(LOG_LOCK) {
                // The formatted text is not written anywhere.
                formatLogMessage(message, null)
            }
        }

        @JvmStatic
        fun logError(tag: String?, message: String?) {
            synchronized(LOG_LOCK) {
                Log.e(tag, formatLogMessage(message, null))
            }
        }

        @JvmStatic
        fun logErrorWithCause(tag: String?, message: String?, throwable: Throwable?) {
            synchronized(LOG_LOCK) {
                Log.e(tag, formatLogMessage(message, throwable))
            }
        }

        /**
         * Reflection lets this run where android.text.EmojiConsistency does not exist; a missing
         * class or method, a null result, a result that is not a Set, or any element that is not
         * an IntArray all give the empty set.
         */
        @JvmStatic
        @NonNull
        fun emojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    // Only sets made of code point arrays are accepted.
                    if (iterator.next() !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun logDebug(message: String?) {
            synchronized(LOG_LOCK) {
                // The formatted text is not written anywhere.
                formatLogMessage(message, null)
            }
        }

        /**
         * Case-sensitive: GET and HEAD return false, while POST, PUT or a lower-case get return
         * true.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun logWarning(tag: String?, message: String?) {
            synchronized(LOG_LOCK) {
                Log.w(tag, formatLogMessage(message, null))
            }
        }

        @JvmStatic
        fun logWarningWithCause(tag: String?, message: String?, throwable: Throwable?) {
            synchronized(LOG_LOCK) {
                Log.w(tag, formatLogMessage(message, throwable))
            }
        }

        /** Draws a line along the bottom edge and pads the content by its width. */
        @JvmStatic
        fun withPaddingDp(
            modifier: androidx.compose.ui.d,
            color: Long,
            composer: androidx.compose.runtime.a,
            changed: Int,
            defaults: Int,
        ): androidx.compose.ui.d {
            composer.M(-1694753532)
            var lineColor = color
            // With bit 1 of defaults set, the passed color is ignored and the theme's divider
            // color is used.
            if ((defaults and 1) != 0) {
                lineColor = ThemeColors.current(composer).divider
            }
            // lineWidth is both the drawer's stroke and the fourth padding value, so the padding
            // always matches the drawn line.
            val lineWidth = 1f
            composer.M(-1633490746)
            val invalid = composer.e(lineColor) or composer.c(lineWidth)
            var drawer = composer.x()
            // The drawer is rebuilt when lineColor or lineWidth changed, so a new divider color
            // reaches the drawing; otherwise the held one is reused.
            if (invalid || drawer === androidx.compose.runtime.a.a_2.a) {
                drawer = BottomLineDrawer(lineColor, lineWidth)
                composer.q(drawer)
            }
            @Suppress("UNCHECKED_CAST")
            val onDraw = drawer as (Any?) -> Unit
            composer.G()
            val result = androidx.compose.foundation.layout.f.j(
                androidx.compose.ui.draw.a.c(modifier, onDraw),
                0.0f,
                0.0f,
                0.0f,
                lineWidth,
                7,
            )
            composer.G()
            return result
        }
    }

    /**
     * Variant 15 reads the registry's flags cast to FlagSet; 16 and 18 turn the supplier's limits
     * into Int; 17 and every other variant return supplier values as given.
     */
    override fun get(): Any? = when (variant) {
        15 -> (FlagRegistry.INSTANCE.holder.flags as FlagSet).value()
        16 -> ConfigFlags.supplier.get().countLimit().toInt()
        17 -> ConfigFlags.supplier.get().flagValue()
        18 -> ConfigFlags.supplier.get().sizeLimit().toInt()
        else -> ConfigFlags.supplier.get().defaultValue()
    }

    override fun apply(target: Invalidatable) {
        target.invalidate()
    }

    /**
     * Each call returns a new empty ConcurrentHashMap, which rejects null keys and values.
     */
    override fun create(): Any = ConcurrentHashMap<Any, Any>()
}
