/*
 * Wraps one untyped target whose meaning depends on the constructor. The no-argument and map
 * constructors set kind 4 and give the instance its own EnumMap of consent values. The Context
 * constructor sets kind 0 and holds the application context, and the two-argument constructor
 * takes any kind and target. Every method casts target to the type it needs, so a caller must only
 * use methods that match the supplied target: consent setters and toString for the map, typeface
 * loading for a context, and lookups, iteration and link actions for other targets.
 */
package com

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import com.pellaza.pa.markets.R
import java.util.EnumMap

class DialogState : ValueMapper, EntryLookup {
    /**
     * Only kind 4 changes toString; every other value falls back to the default object string.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The cast throws for null or for any value that is not a MappedValue.
     */
    override fun convert(value: Any?): Any? {
        return value as MappedValue
    }

    /**
     * getEntry, getDefinition and iterator each delegate to target, and throw ClassCastException
     * when target is not a NameRegistry or Iterable respectively.
     */
    override fun getEntry(name: String?): RegistryEntry? {
        return (target as NameRegistry).getEntry(name)
    }

    override fun getDefinition(name: String?): RegistryDefinition? {
        return (target as NameRegistry).getDefinition(name)
    }

    override fun iterator(): Iterator<*> {
        return (target as Iterable<*>).iterator()
    }

    fun showAgreementText(msg: String?, onClick: Function1<*, *>?, composer: androidx.compose.runtime.a) {
        composer.M(1235098567)
        val args = arrayOfNulls<Any>(2)
        // The two labels fill the formatted disclaimer in order: customer agreement first, privacy
        // policy second. The same label strings are reused below as link texts.
        val customerAgreementLabel = StringResources.stringResource(R.string.pa_new_auth_customer_agreement, composer)
        args[0] = customerAgreementLabel
        val privacyPolicyLabel = StringResources.stringResource(R.string.pa_new_auth_privacy_policy, composer)
        args[1] = privacyPolicyLabel
        val text = StringResources.formattedStringResource(
            R.string.pa_new_auth_disclaimer_customer_agreement_and_privacy_policy,
            args,
            composer
        )
        val style = TextStyle.copy(
            AppTheme.typography(composer).caption,
            AppTheme.colors(composer).textSecondary,
            0L,
            null,
            null,
            0L,
            0L,
            null,
            null,
            16744446
        )
        composer.M(-1746271574)
        val linkHandler = target as LinkHandler
        // A new AgreementLinkAction is built only when agreementChanged is true or x() returned
        // the empty marker. Otherwise the earlier value is reused.
        val agreementChanged = composer.z(linkHandler) or composer.L(msg) or composer.L(onClick)
        var rememberedAgreement = composer.x()
        val empty = androidx.compose.runtime.a.a_2.a
        if (agreementChanged || rememberedAgreement === empty) {
            rememberedAgreement = AgreementLinkAction(linkHandler, msg, onClick, 1)
            composer.q(rememberedAgreement)
        }
        val onAgreementClick = rememberedAgreement as Function0<*>
        composer.G()
        val agreementLink = TextLink(customerAgreementLabel, onAgreementClick)
        composer.M(-1746271574)
        val policyChanged = composer.z(linkHandler) or composer.L(msg) or composer.L(onClick)
        var rememberedPolicy = composer.x()
        if (policyChanged || rememberedPolicy === empty) {
            // The policy action is built from the same handler, message and callback as the
            // agreement action, and differs only in its class and final argument (0 instead of 1).
            rememberedPolicy = PolicyLinkAction(linkHandler, msg, onClick, 0)
            composer.q(rememberedPolicy)
        }
        // The link order matches the label order in the text: agreement first, then policy.
        val links = arrayOfNulls<TextLink>(2)
        links[0] = agreementLink
        val onPolicyClick = rememberedPolicy as Function0<*>
        composer.G()
        links[1] = TextLink(privacyPolicyLabel, onPolicyClick)
        LinkedTexts.show(text, links.asList(), null, style, composer, 0, 4)
        composer.M(1009869069)
        Spacers.spacer(composer, androidx.compose.foundation.layout.h.k(androidx.compose.ui.d.a.a, 24))
        composer.G()
        composer.G()
    }

    fun loadTypeface(font: FontResource, continuation: ContinuationImpl): Any? {
        val context = target as Context
        // Reuses the caller's frame when this is a resumption
        val frame = if (continuation is LoadTypefaceContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the sign bit gives back the plain resume label stored in the frame.
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            LoadTypefaceContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var currentFont: FontResource? = font
        val label = frame.label
        // Label 1 returns the stored result as is. Label 2 resumes after an asynchronous font
        // load, so the font is restored from the frame before the weight adjustment.
        if (label != 0) {
            if (label == 1) {
                Results.throwOnFailure(result)
                return result
            }
            if (label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            currentFont = frame.font
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            if (currentFont is FontGroup) {
                frame.label = 1
                throw NullPointerException()
            }
            if (currentFont !is ResourceFont) {
                throw IllegalArgumentException("Unknown font type: $currentFont")
            }
            val resourceFont = currentFont
            // The font is saved in the frame before any suspension, because the label 2 path needs
            // its settings after resuming.
            frame.font = resourceFont
            frame.label = 2
            val pending = CancellableContinuationImpl<Typeface>(1, Continuations.intercepted(frame))
            pending.initCancellability()
            val resId = resourceFont.resId
            val callback = FontLoadCallback(pending, resourceFont)
            val typedValueCache = FontResourceLoader.typedValueCache
            // A restricted context reports failure to the callback without attempting a load.
            if (context.isRestricted) {
                callback.onFailed(-4)
            } else {
                FontResourceLoader.loadFont(context, resId, TypedValue(), 0, callback, false, false)
            }
            // getResult gives the suspension marker while the callback has not completed yet; the
            // function then returns and later resumes through the frame at label 2. Otherwise it
            // gives the loaded typeface at once.
            result = pending.getResult()
            if (result === suspended) {
                return suspended
            }
        }
        return FontWeightUtils.applyFontWeightAdjustment(result as Typeface, (currentFont as ResourceFont).settings, context)
    }

    /**
     * Loads without suspending. A ResourceFont gets its typeface adjusted by its settings, and any
     * other non-group font yields null.
     */
    fun loadTypefaceSync(font: FontResource?): Typeface? {
        val context = target as Context
        if (font is FontGroup) {
            throw NullPointerException()
        }
        if (font is ResourceFont) {
            return FontWeightUtils.applyFontWeightAdjustment(
                FontResourceLoader.getFont(context, font.resId),
                font.settings,
                context
            )
        }
        return null
    }

    fun setConsentFromCode(key: ConsentKey, code: Int) {
        // For example, codes 0 and -20 both map to API, and an unlisted code such as 10 maps to
        // UNSET.
        val value = when (code) {
            0 -> ConsentValue.API
            30 -> ConsentValue.INITIALIZATION
            -10 -> ConsentValue.MANIFEST
            -20 -> ConsentValue.API
            -30 -> ConsentValue.TCF
            else -> ConsentValue.UNSET
        }
        (target as EnumMap<ConsentKey, ConsentValue?>).put(key, value)
    }

    /**
     * A null value is stored as given, and toString later renders it as UNSET.
     */
    fun setConsent(key: ConsentKey, value: ConsentValue?) {
        (target as EnumMap<ConsentKey, ConsentValue?>).put(key, value)
    }

    override fun toString(): String {
        when (kind) {
            4 -> {
                // The encoding is "1" followed by one code per key, in ConsentKey declaration
                // order, with missing or null entries counted as UNSET. A new no-argument instance
                // therefore gives "1" followed by UNSET's code once for each key.
                val builder = StringBuilder("1")
                for (key in ConsentKey.values()) {
                    var value = (target as EnumMap<ConsentKey, ConsentValue?>).get(key)
                    if (value == null) {
                        value = ConsentValue.UNSET
                    }
                    builder.append(value.code)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    constructor() {
        kind = 4
        target = EnumMap<ConsentKey, ConsentValue?>(ConsentKey::class.java)
    }

    /**
     * putAll copies the entries into a fresh map, so later changes to the argument do not show up
     * here.
     */
    constructor(map: EnumMap<ConsentKey, ConsentValue?>) {
        kind = 4
        target = EnumMap<ConsentKey, ConsentValue?>(ConsentKey::class.java)
        (target as EnumMap<ConsentKey, ConsentValue?>).putAll(map)
    }

    /**
     * The application context of the given context is stored, and both typeface loaders use it.
     */
    constructor(context: Context) {
        kind = 0
        target = context.applicationContext
    }
}
