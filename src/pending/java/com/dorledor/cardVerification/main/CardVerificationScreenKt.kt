package com.dorledor.cardVerification.main

import android.net.Uri
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.A42
import com.B52
import com.Co0
import com.E10
import com.FP0
import com.GN
import com.HN
import com.IN
import com.IZ
import com.JQ
import com.K3
import com.L62
import com.Om
import com.TE
import com.TZ2
import com.VR2
import com.Vq
import com.WA2
import com.Wc3
import com.Xv1
import com.c40
import com.d61
import com.eb
import com.f40
import com.pellaza.pa.markets.R
import com.dorledor.cardVerification.main.mvu.CardVerificationEvent
import com.dorledor.cardVerification.main.mvu.CardVerificationState
import com.gs2
import com.gz2
import com.h1
import com.i1
import com.k30
import com.ld2
import com.mx
import com.p10
import com.qo
import com.qy
import com.wL0
import com.yf1
import com.zn
import kotlin.collections.CollectionsKt

fun CardVerificationScreen(
    state: CardVerificationState, actions: Function1Wrapper, lastFourDigits: String, composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.i(-2050440339)
    // Skip check: each parameter adds 4/32/256 when the composer reports it changed, else
    // 2/16/128. Masking with 0x93 and comparing to 146 (2+16+128) holds only when none of the
    // three changed, and the body is skipped only if j() also allows it.
    if (((changed or (if (composerImpl.L(state)) 4 else 2) or (if (composerImpl.L(actions)) 32 else 16) or
            (if (composerImpl.L(lastFourDigits)) 256 else 128)) and 0x93) == 146 && composerImpl.j()
    ) {
        // Nothing changed, so the previous output is reused and the scaffold is not rebuilt.
        composerImpl.E()
    } else {
        WA2.a(
            null,
            E10.a_4,
            null,
            null,
            null,
            0,
            FP0.a(composerImpl).g,
            0L,
            null,
            p10.c(504672062, true, IN(state, actions, lastFourDigits), composerImpl),
            composerImpl,
            805306416,
            445
        )
    }
    val endRestartGroup = composerImpl.W()
    if (endRestartGroup != null) {
        // Restart lambda: recomposition calls back with the same arguments and the original
        // changed flags, so this scope can rerun alone.
        endRestartGroup.d = Vq(state, actions, lastFourDigits, changed, 1)
    }
}

fun CardVerificationDataContent(
    data: CardVerificationState.Data, handler: Wc3<in CardVerificationEvent>, modifier: A42, composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.i(155249459)
    var dirty: Int
    // Bits 0..2 of changed carry the caller's knowledge about data; it is probed only when the
    // caller left them empty. The same applies to handler (0x30) and modifier (0x180).
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.L(data)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.L(handler)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.L(modifier)) 256 else 128
    }
    // Same rule as the screen: 146 means data, handler and modifier are all unchanged.
    if ((dirty and 0x93) == 146 && composerImpl.j()) {
        composerImpl.E()
    } else {
        val cardToVerify = data.cardToVerify
        val uris = data.uris
        // Only card numbers with at least four characters show their last four digits
        val lastDigits = if (cardToVerify.length >= 4) VR2.y(4, cardToVerify) else null
        // A null from the short-number case becomes an empty argument, so the title string still
        // formats.
        val digits = lastDigits ?: ""
        val baseModifier = Modifier
        val columnModifier = androidx.compose.foundation.layout.f.f(
            com.c.x(
                androidx.compose.foundation.layout.f.e(baseModifier, modifier),
                com.c.t(composerImpl),
                false,
                14
            ),
            16f
        )
        // Column measure policy. The lines below emit one layout node: it is created when the
        // composer is inserting (S) and reused otherwise, then policy, locals, key hash and
        // modifier are set in that order.
        val columnPolicy = IZ.a(qo.c, eb.a.m, composerImpl, 0)
        val hashCode = composerImpl.T.hashCode()
        val localMap = composerImpl.P()
        val materialized = androidx.compose.ui.c.c(composerImpl, columnModifier)
        val constructor = k30.a.b_4
        composerImpl.C()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.o()
        }
        val setMeasurePolicy = k30.a.f
        JQ.i(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = k30.a.e_3
        JQ.i(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = k30.a.g
        // The composite key hash is written only on insert or when the stored value differs, which
        // avoids needless node updates.
        if (composerImpl.S || composerImpl.x() != hashCode) {
            unnamed.c.c(hashCode, composerImpl, hashCode, setCompositeKeyHash)
        }
        val setModifier = k30.a.d_3
        JQ.i(composerImpl, materialized, setModifier)
        mx.e(8, 1009869069, composerImpl, composerImpl, baseModifier)
        composerImpl.U(false)
        val title = d61.s(R.string.app_confirm_bank_card_screen_title, arrayOf<Any>(digits), composerImpl)
        val titleStyle = FP0.c(composerImpl).e_3
        TZ2.b(
            title,
            null,
            FP0.a(composerImpl).a,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composerImpl,
            0,
            0,
            65530
        )
        // The 32 gap is used above the description and again above the file row.
        val largeGap = 32f
        val description = h1.a(
            largeGap,
            R.string.app_confirm_bank_card_screen_description,
            composerImpl,
            composerImpl,
            baseModifier
        )
        val descriptionStyle = FP0.c(composerImpl).j
        TZ2.b(
            description,
            null,
            FP0.a(composerImpl).a,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            descriptionStyle,
            composerImpl,
            0,
            0,
            65530
        )
        val mediumGap = 20f
        zn.a(composerImpl, h.c(baseModifier, mediumGap))
        // Card preview is always laid out left-to-right
        c40.a(
            f40.n_2.b(Xv1.Ltr),
            p10.c(
                1250428989,
                true,
                { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 3) == 2 && innerComposer.j()) {
                        innerComposer.E()
                    } else {
                        val boxPolicy = TE.d(eb.a.a, false)
                        val innerHash = innerComposer.l().hashCode()
                        val innerLocalMap = innerComposer.n()
                        val innerBase = Modifier
                        val innerMaterialized = androidx.compose.ui.c.c(innerComposer, innerBase)
                        val innerConstructor = k30.a.b_4
                        // Emitting a node requires an applier; L62.o() is called when none is
                        // present.
                        if (innerComposer.k() == null) {
                            L62.o()
                        }
                        innerComposer.C()
                        if (innerComposer.g()) {
                            innerComposer.D(innerConstructor)
                        } else {
                            innerComposer.o()
                        }
                        JQ.i(innerComposer, boxPolicy, k30.a.f)
                        JQ.i(innerComposer, innerLocalMap, k30.a.e_3)
                        val innerSetHash = k30.a.g
                        if (innerComposer.g() || innerComposer.x() != innerHash) {
                            i1.e(innerHash, innerComposer, innerHash, innerSetHash)
                        }
                        JQ.i(innerComposer, innerMaterialized, k30.a.d_3)
                        // The card template is 154 by 132, and the card text is placed inside it.
                        val imageModifier = h.l(innerBase, 154f, 132f)
                        yf1.a(
                            B52.a(R.drawable.ic_card_template, 0, innerComposer),
                            null,
                            imageModifier,
                            null,
                            null,
                            0.0f,
                            null,
                            innerComposer,
                            432,
                            120
                        )
                        val paddedModifier =
                            androidx.compose.foundation.layout.f.j(innerBase, 0.0f, 0.0f, 26f, 0.0f, 11)
                        val alignment = eb.a.f
                        val alignedModifier = androidx.compose.foundation.layout.b.a_4.a(paddedModifier, alignment)
                        // The full card string is shown here, while the title uses only its last
                        // four characters.
                        val cardText = data.cardToVerify
                        val cardTextStyle = FP0.c(innerComposer).j
                        TZ2.b(
                            cardText,
                            alignedModifier,
                            FP0.a(innerComposer).a,
                            (innerComposer.F(f40.h_2) as Co0).K(14),
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            cardTextStyle,
                            innerComposer,
                            0,
                            0,
                            65520
                        )
                        innerComposer.r()
                    }
                },
                composerImpl
            ),
            composerImpl,
            56
        )
        zn.a(composerImpl, h.c(baseModifier, mediumGap))
        // The bullet glyph is prefixed in code, so the string resources hold no list markers.
        val digitsRule = "\u2022 " + d61.r(R.string.app_card_verification_digits, composerImpl)
        val digitsStyle = FP0.c(composerImpl).j
        TZ2.b(
            digitsRule,
            null,
            FP0.a(composerImpl).a,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            digitsStyle,
            composerImpl,
            0,
            0,
            65530
        )
        val smallGap = 12f
        zn.a(composerImpl, h.c(baseModifier, smallGap))
        val expirationRule = "\u2022 " + d61.r(R.string.app_card_verification_expiration_date, composerImpl)
        val expirationStyle = FP0.c(composerImpl).j
        TZ2.b(
            expirationRule,
            null,
            FP0.a(composerImpl).a,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            expirationStyle,
            composerImpl,
            0,
            0,
            65530
        )
        zn.a(composerImpl, h.c(baseModifier, smallGap))
        val nameRule = "\u2022 " + d61.r(R.string.app_card_verification_cardholder_name, composerImpl)
        val nameStyle = FP0.c(composerImpl).j
        TZ2.b(
            nameRule,
            null,
            FP0.a(composerImpl).a,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            nameStyle,
            composerImpl,
            0,
            0,
            65530
        )
        zn.a(composerImpl, h.c(baseModifier, smallGap))
        val signatureRule = "\u2022 " + d61.r(R.string.app_card_verification_cardholder_signature, composerImpl)
        val signatureStyle = FP0.c(composerImpl).j
        TZ2.b(
            signatureRule,
            null,
            FP0.a(composerImpl).a,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            signatureStyle,
            composerImpl,
            0,
            0,
            65530
        )
        val disclaimer = h1.a(
            smallGap,
            R.string.app_card_verification_security_disclaimer_cvc,
            composerImpl,
            composerImpl,
            baseModifier
        )
        val disclaimerStyle = FP0.c(composerImpl).j
        TZ2.b(
            disclaimer,
            null,
            FP0.a(composerImpl).a,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            disclaimerStyle,
            composerImpl,
            0,
            0,
            65530
        )
        zn.a(composerImpl, h.c(baseModifier, largeGap))
        // The upload row scrolls horizontally with its own scroll state.
        val rowModifier = com.c.u(baseModifier, com.c.t(composerImpl), true, false)
        val rowPolicy = gz2.a(qo.a, eb.a.j, composerImpl, 0)
        val rowHash = composerImpl.T.hashCode()
        val rowLocalMap = composerImpl.P()
        val rowMaterialized = androidx.compose.ui.c.c(composerImpl, rowModifier)
        composerImpl.C()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.o()
        }
        JQ.i(composerImpl, rowPolicy, setMeasurePolicy)
        JQ.i(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.S || composerImpl.x() != rowHash) {
            unnamed.c.c(rowHash, composerImpl, rowHash, setCompositeKeyHash)
        }
        JQ.i(composerImpl, rowMaterialized, setModifier)
        composerImpl.M(-122317103)
        val size = uris.size
        val empty = Composer.Empty
        // The add-file tile appears only while fewer than two files are attached, so at most two
        // can be added through it. With zero or one file it precedes the list.
        if (size < 2) {
            composerImpl.M(5004770)
            // Handler bits 0x70 equal to 32 mean the handler changed, so the remembered callback
            // must be rebuilt.
            val handlerChanged = (dirty and 0x70) == 32
            var addFile = composerImpl.x()
            // The callback is cached in a composer slot. It is recreated on first composition
            // (Empty) or when the handler changes, so a fresh lambda does not cause recomposition
            // every pass.
            if (handlerChanged || addFile === empty) {
                addFile = GN(handler, 0)
                composerImpl.q(addFile)
            }
            val onAddFile = addFile as () -> Unit
            composerImpl.U(false)
            ld2.d(onAddFile, composerImpl, 0)
            zn.a(composerImpl, h.o(baseModifier, 4f))
        }
        composerImpl.U(false)
        composerImpl.M(-122305979)
        // Iterates a copy of uris made by CollectionsKt.X, and each tile's remove callback
        // captures its own uri.
        for (uri in CollectionsKt.X(uris) as List<Uri>) {
            composerImpl.M(-1633490746)
            // The remove callback is rebuilt when either the handler or this tile's uri changes.
            // The mask is the handler flag and z(uri) checks the uri slot.
            val uriChanged = ((dirty and 0x70) == 32) or composerImpl.z(uri)
            var removeFile = composerImpl.x()
            if (uriChanged || removeFile === empty) {
                removeFile = qy(1, handler, uri)
                composerImpl.q(removeFile)
            }
            val onRemoveFile = removeFile as () -> Unit
            composerImpl.U(false)
            ld2.a(uri, null, null, onRemoveFile, composerImpl, 0)
            zn.a(composerImpl, h.o(baseModifier, 4f))
        }
        composerImpl.U(false)
        composerImpl.U(true)
        zn.a(composerImpl, h.c(baseModifier, smallGap))
        // The value 5 is passed as the format argument of the file description text.
        val fileDescription = d61.s(R.string.app_card_verification_file_description, arrayOf<Any>(5), composerImpl)
        val fileDescriptionStyle = FP0.c(composerImpl).k
        TZ2.b(
            fileDescription,
            null,
            FP0.a(composerImpl).b,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            fileDescriptionStyle,
            composerImpl,
            0,
            0,
            65530
        )
        // Ends the column; the 76 passed here sits alongside the bottom button area.
        Om.c(baseModifier, 76, composerImpl, true)
        // A separate box over the whole area holds the request button along the bottom, drawn on
        // the background colour so content beneath is covered.
        val outerBoxModifier = androidx.compose.foundation.layout.f.e(h.c, modifier)
        val topStart = eb.a.a
        val outerBoxPolicy = TE.d(topStart, false)
        val outerBoxHash = composerImpl.T.hashCode()
        val outerBoxLocalMap = composerImpl.P()
        val outerBoxMaterialized = androidx.compose.ui.c.c(composerImpl, outerBoxModifier)
        val boxConstructor = k30.a.b_4
        composerImpl.C()
        if (composerImpl.S) {
            composerImpl.D(boxConstructor)
        } else {
            composerImpl.o()
        }
        val boxSetMeasurePolicy = k30.a.f
        JQ.i(composerImpl, outerBoxPolicy, boxSetMeasurePolicy)
        val boxSetLocalMap = k30.a.e_3
        JQ.i(composerImpl, outerBoxLocalMap, boxSetLocalMap)
        val boxSetCompositeKeyHash = k30.a.g
        if (composerImpl.S || composerImpl.x() != outerBoxHash) {
            unnamed.c.c(outerBoxHash, composerImpl, outerBoxHash, boxSetCompositeKeyHash)
        }
        val boxSetModifier = k30.a.d_3
        JQ.i(composerImpl, outerBoxMaterialized, boxSetModifier)
        val fillMaxSize = h.a_4
        val backgroundModifier = androidx.compose.foundation.a.b(fillMaxSize, FP0.a(composerImpl).g, gs2.a)
        val bottomAlignment = eb.a.h
        val buttonBoxModifier = androidx.compose.foundation.layout.b.a_4.a(backgroundModifier, bottomAlignment)
        val buttonBoxPolicy = TE.d(topStart, false)
        val buttonBoxHash = composerImpl.T.hashCode()
        val buttonBoxLocalMap = composerImpl.P()
        val buttonBoxMaterialized = androidx.compose.ui.c.c(composerImpl, buttonBoxModifier)
        composerImpl.C()
        if (composerImpl.S) {
            composerImpl.D(boxConstructor)
        } else {
            composerImpl.o()
        }
        JQ.i(composerImpl, buttonBoxPolicy, boxSetMeasurePolicy)
        JQ.i(composerImpl, buttonBoxLocalMap, boxSetLocalMap)
        if (composerImpl.S || composerImpl.x() != buttonBoxHash) {
            unnamed.c.c(buttonBoxHash, composerImpl, buttonBoxHash, boxSetCompositeKeyHash)
        }
        JQ.i(composerImpl, buttonBoxMaterialized, boxSetModifier)
        // The button has a padding of 20 and fills the available width.
        val buttonModifier = androidx.compose.foundation.layout.f.f(baseModifier, mediumGap).then(fillMaxSize)
        val buttonText = d61.r(R.string.app_proof_of_identity_screen_request_verification_button, composerImpl)
        val buttonStatus = data.buttonStatus
        composerImpl.M(5004770)
        val handlerChanged = (dirty and 0x70) == 32
        // Remembered in the same way as the add-file callback, keyed on the handler flag only.
        var requestVerification = composerImpl.x()
        if (handlerChanged || requestVerification === empty) {
            requestVerification = K3(handler, 1)
            composerImpl.q(requestVerification)
        }
        val onRequestVerification = requestVerification as () -> Unit
        composerImpl.U(false)
        wL0.a(
            buttonText,
            onRequestVerification,
            buttonModifier,
            null,
            null,
            null,
            null,
            false,
            buttonStatus,
            composerImpl,
            384,
            248
        )
        // Closes the inner button box and then the outer box.
        composerImpl.U(true)
        composerImpl.U(true)
    }
    val endRestartGroup = composerImpl.W()
    if (endRestartGroup != null) {
        // Restart lambda for this scope, which reruns it with the same arguments.
        endRestartGroup.d = HN(data, handler, modifier, changed, 0)
    }
}
