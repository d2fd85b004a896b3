package com

import unnamed.KeyHashUpdater

/**
 * Lays out a box holding a rounded, padded column with the message text, plus a close icon at the
 * top end only when onClose is non-null.
 */
fun CloseableBanner(
    modifier: androidx.compose.ui.d,
    message: String,
    onAction: () -> Unit,
    onClose: (() -> Unit)?,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val composerImpl = composer.i(1423220963)
    // Each parameter's pair of values (32/16, 2048/1024, 16384/8192) is OR-ed into its own bit
    // slot of dirty, so later checks can test a single parameter.
    val dirty = changed or
        (if (composerImpl.L(message)) 32 else 16) or
        (if (composerImpl.z(onAction)) 2048 else 1024) or
        (if (composerImpl.z(onClose)) 16384 else 8192)
    // The body is skipped only when the masked flags show no tracked parameter changed and the
    // composer allows skipping.
    if ((dirty and 0x2493) == 9362 && composerImpl.j()) {
        composerImpl.E()
    } else {
        // outer box node
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.Defaults.topStart, false)
        val hashCode = composerImpl.T.hashCode()
        val locals = composerImpl.P()
        val boxModifier = androidx.compose.ui.c.c(composerImpl, modifier)
        val constructor = UiNodeOps.Setters.constructor
        composerImpl.C()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.o()
        }
        val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
        NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = UiNodeOps.Setters.setLocals
        NodeUpdater.set(composerImpl, locals, setLocals)
        val setKeyHash = UiNodeOps.Setters.setKeyHash
        if (composerImpl.S || composerImpl.x() != hashCode) {
            KeyHashUpdater.update(hashCode, composerImpl, hashCode, setKeyHash)
        }
        val setModifier = UiNodeOps.Setters.setModifier
        NodeUpdater.set(composerImpl, boxModifier, setModifier)

        // inner column node with rounded background
        val backgroundModifier = androidx.compose.foundation.a.b(
            ClipModifiers.clip(androidx.compose.foundation.layout.h.a_4, CornerShapes.rounded(12)),
            AppTheme.colors(composerImpl).background,
            RectShapes.rectangle
        )
        // Shared by the column's inner padding and the text's end inset, so changing it moves
        // both.
        val padding = 16f
        val paddedModifier = androidx.compose.foundation.layout.f.f(backgroundModifier, padding)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.start, composerImpl, 0)
        val columnHashCode = composerImpl.T.hashCode()
        val columnLocals = composerImpl.P()
        val columnModifier = androidx.compose.ui.c.c(composerImpl, paddedModifier)
        composerImpl.C()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.o()
        }
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, columnLocals, setLocals)
        if (composerImpl.S || composerImpl.x() != columnHashCode) {
            KeyHashUpdater.update(columnHashCode, composerImpl, columnHashCode, setKeyHash)
        }
        NodeUpdater.set(composerImpl, columnModifier, setModifier)

        composerImpl.M(1854416024)
        val length = message.length
        val emptyModifier = androidx.compose.ui.d.a.a
        // An empty message emits no text node at all, so the column keeps only its padding.
        if (length > 0) {
            val textStyle = AppTheme.typography(composerImpl).body
            val textColor = AppTheme.colors(composerImpl).textPrimary
            TextViews.text(
                message, androidx.compose.foundation.layout.f.j(emptyModifier, 0.0f, 0.0f, padding, 0.0f, 11), textColor,
                0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                (dirty shr 3) and 0xe or 0x30, 0, 65528
            )
        }
        composerImpl.U(false)
        composerImpl.M(1854426203)
        if ("".length > 0) {
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.h.c(emptyModifier, 8f))
            LinkButtons.button(
                "", onAction, null, ButtonVariants.Defaults.text, null, null, null, false, false, null, composerImpl,
                0xc06 or ((dirty shr 6) and 0x70), 0, 2036
            )
        }
        GroupMarkers.endGroups(composerImpl, false, true, -640390636)
        // With a null onClose no icon and no remembered callback are created.
        if (onClose != null) {
            val closeIcon = IconPainters.painterOf(CloseIcon.asset)
            val topEnd = Alignments.Defaults.topEnd
            val iconModifier = ClipModifiers.clip(
                androidx.compose.foundation.layout.h.k(androidx.compose.foundation.layout.b.a_4.a(emptyModifier, topEnd), 34f),
                CornerShapes.circle
            )
            composerImpl.M(5004770)
            // True only when onClose was flagged changed in its slot (0xe000 masked equals 16384).
            val onCloseChanged = (dirty and 0xe000) == 16384
            var remembered = composerImpl.x()
            // A new callback is built when onClose changed; otherwise the value remembered on an
            // earlier composition is reused, so the click modifier keeps the same instance.
            if (onCloseChanged || remembered == androidx.compose.runtime.a.a_2.a) {
                remembered = CallbackInvoker(onClose, 1)
                composerImpl.q(remembered)
            }
            val onCloseClick = remembered as Function0<*>
            composerImpl.U(false)
            closeIcon.draw(
                androidx.compose.foundation.layout.f.f(
                    androidx.compose.ui.platform.d.a(
                        androidx.compose.foundation.c.b(iconModifier, false, null, onCloseClick, 15),
                        "close_banner"
                    ),
                    8f
                ),
                0L, composerImpl, 0, 2
            )
        }
        composerImpl.U(false)
        composerImpl.U(true)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // Receives the original changed value, not dirty, so a restart works the flags out again
        // from the captured arguments.
        scope.d = CloseableBannerRestart(modifier, message, onAction, onClose, changed)
    }
}
