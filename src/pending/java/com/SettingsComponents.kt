/*
 * Lays out settings buttons and a modal settings card, taking a composer of type a and integer
 * flag words at the end of each parameter list. SettingsItem places an optional primary and
 * secondary LoadingButton either stacked or side by side. SettingsContentItem fills in defaults
 * for the arguments marked in defaultMask and hands a remembered SettingsContentItemBody to C.a.
 * SettingsCard passes a remembered SettingsCardContent and its visibility to ModalSheet.show.
 * rememberSettingsStateWithDefaults calls rememberSettingsState, which keeps one SettingsState,
 * wraps the three callbacks with it and calls SettingsCard. SettingsItem, SettingsContentItem and
 * SettingsCard each finish by giving the scope from W() a restart object holding their arguments.
 */
package com

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.a
import androidx.compose.ui.c
import androidx.compose.ui.d
import androidx.compose.ui.layout.C
import unnamed.ComposeRuntimeHelper

/**
 * With vertical set, each present button is stacked between two 8f padded contents. Otherwise the
 * secondary button comes first and the primary second, both inside one layout node. A null label
 * leaves out that button. With both labels null, the horizontal branch still emits the empty row
 * and the 4f padded content after it.
 */
fun SettingsItem(
    primaryLabel: String?,
    primaryStatus: ButtonStatus?,
    onPrimaryClick: (() -> Unit)?,
    secondaryLabel: String?,
    secondaryStatus: ButtonStatus?,
    onSecondaryClick: (() -> Unit)?,
    vertical: Boolean,
    composer: a,
    changed: Int
) {
    val composer = composer.i(-1590819114)
    // Each argument adds one bit of a pair to changed. It adds the higher bit (32, 256, 2048, …)
    // when its L, d, z or b call returns true, and the lower bit (16, 128, 1024, …) otherwise. A
    // null status is compared as ordinal -1.
    val i = changed or
            (if ((composer.L(primaryLabel))) 32 else 16)
                .or(if ((composer.d(primaryStatus?.ordinal ?: -1))) 256 else 128)
                .or(if ((composer.z(onPrimaryClick))) 2048 else 1024)
                .or(if ((composer.L(secondaryLabel))) 16384 else 8192)
                .or(if ((composer.d(secondaryStatus?.ordinal ?: -1))) 131072 else 65536)
                .or(if ((composer.z(onSecondaryClick))) 1048576 else 524288)
                .or(if ((composer.b(vertical))) 8388608 else 4194304)
    // 0x492491 keeps bit 0 and the lower bit of each of the seven pairs, so the result equals
    // 0x492490 only when every call above returned false and bit 0 of changed is clear. Example:
    // if L returns true for primaryLabel, 32 is added instead of 16, bit 4 stays clear
    // (SettingsItemContent passes 6, which has no bit 4) and the else branch runs. E() is reached
    // only when the match holds and j() returns true.
    if (((i and 0x492491) == 4793488) && (composer.j())) {
        composer.E()
    } else {
        val composed = d.a.a
        if (vertical) {
            composer.M(-1422628291)
            composer.M(231203945)
            // With both labels present, the primary's trailing 8f padded content and the
            // secondary's leading one follow each other, so the two buttons are separated by two
            // 8f calls.
            if (primaryLabel != null) {
                CompositeHelper.addPaddedContent(8f, 1009869069, composer, composer, composed)
                composer.U(false)
                // At three bits per argument, (i shr 6) and 0x70 moves onPrimaryClick's pair (bits
                // 10–11 of i) into the second argument's slot. (i shl 18) and 0xe000000 moves
                // primaryStatus's pair (bits 7–8) into the ninth argument's slot. 0x180 is fixed
                // for the h.a_4 modifier. 248 sets bits 3 to 7, one for each of the fourth to
                // eighth arguments.
                LoadingButton(
                    primaryLabel,
                    onPrimaryClick,
                    h.a_4,
                    null,
                    null,
                    null,
                    null,
                    false,
                    primaryStatus,
                    composer,
                    ((i shr 6) and 0x70) or 0x180 or ((i shl 18) and 0xe000000),
                    248
                )
                CompositeHelper.addPaddedContent(8f, 1009869069, composer, composer, composed)
                composer.U(false)
            }
            composer.U(false)
            // The secondary button gets the same 8f padded content above and below as the primary,
            // and differs from it only in its colors, flags and default word.
            if (secondaryLabel != null) {
                CompositeHelper.addPaddedContent(8f, 1009869069, composer, composer, composed)
                composer.U(false)
                composer.M(-642896715)
                ButtonColorsProvider.colorsFor(AppTheme.buttonTheme(composer), ButtonColors.defaults)
                composer.M(-1528910362)
                // Each of contentColor and containerColor comes from its own
                // AppTheme.colors(composer) call.
                val buttonColors = ButtonColors.Custom(
                    contentColor = AppTheme.colors(composer).contentColor,
                    containerColor = AppTheme.colors(composer).containerColor
                )
                composer.U(false)
                composer.U(false)
                // Here (i shr 15) and 0x70 carries onSecondaryClick's pair (bits 19–20 of i), and
                // (i shl 9) and 0xe000000 carries secondaryStatus's pair (bits 16–17). 232 is 248
                // without bit 4, the position of the fifth argument, which holds buttonColors here
                // instead of null.
                LoadingButton(
                    secondaryLabel,
                    onSecondaryClick,
                    h.a_4,
                    null,
                    buttonColors,
                    null,
                    null,
                    false,
                    secondaryStatus,
                    composer,
                    ((i shr 15) and 0x70) or 0x180 or ((i shl 9) and 0xe000000),
                    232
                )
                CompositeHelper.addPaddedContent(8f, 1009869069, composer, composer, composed)
                composer.U(false)
            }
            composer.U(false)
        } else {
            // The row node is built from a horizontalStart/top policy. D(rowNodeFactory) is called
            // when S is true and o() otherwise. The policy, density, key hash and modifier are
            // then set before any button is emitted.
            composer.M(-1421937952)
            val modifierC = h.a_4
            val rowPolicy = AlignmentDefaults.rememberAlignment(ArrangementPresets.horizontalStart, Presets.top, composer, 0)
            val hash = java.lang.Long.hashCode(composer.T)
            val density = composer.P()
            val finalModifier = c.c(composer, modifierC)
            val rowNodeFactory = LayoutNodeOwner.Companion.getNodeFactory()
            composer.C()
            if (composer.S) {
                composer.D(rowNodeFactory)
            } else {
                composer.o()
            }
            ComposerUpdater.set(composer, rowPolicy, LayoutNodeOwner.Companion.getLayoutDirectionSetter())
            ComposerUpdater.set(composer, density, LayoutNodeOwner.Companion.getDensitySetter())
            val s = LayoutNodeOwner.Companion.getNoOpSetter()
            // ComposeRuntimeHelper.updateKeyed runs only when S is true or x() differs from the
            // hash of composer.T, so an unchanged hash is not reapplied.
            if (composer.S || composer.x() != hash) {
                ComposeRuntimeHelper.updateKeyed(hash, composer, hash, s)
            }
            ComposerUpdater.set(composer, finalModifier, LayoutNodeOwner.Companion.getModifierSetter())
            composer.M(1485277187)
            // Both buttons share the row with an equal weight of 1
            val weight: Float
            // With no secondary label, only the primary is emitted and the weight assignment is
            // its sole use. Otherwise the secondary is emitted first, so it sits at the row's
            // start.
            if (secondaryLabel == null) {
                weight = 1.0f
            } else {
                if (!(1.0f > 0.0)) {
                    failPrecondition("invalid weight; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                composer.M(-642896715)
                ButtonColorsProvider.colorsFor(AppTheme.buttonTheme(composer), ButtonColors.defaults)
                composer.M(-1528910362)
                val buttonColors = ButtonColors.Custom(
                    contentColor = AppTheme.colors(composer).contentColor,
                    containerColor = AppTheme.colors(composer).containerColor
                )
                composer.U(false)
                composer.U(false)
                weight = 1.0f
                // These flags leave the third argument's bits 0x380 clear, unlike the vertical
                // calls. The third argument here is the weightElement built just above rather than
                // h.a_4.
                LoadingButton(
                    secondaryLabel,
                    onSecondaryClick,
                    weightElement,
                    null,
                    buttonColors,
                    null,
                    null,
                    false,
                    secondaryStatus,
                    composer,
                    ((i shr 15) and 0x70) or ((i shl 9) and 0xe000000),
                    232
                )
            }
            composer.U(false)
            composer.M(1485288564)
            // The primary is preceded by 8f padded content whether or not a secondary came before
            // it. It gets a LayoutWeightElement built here with weight, which is 1.0f on both
            // paths, and fill true.
            if (primaryLabel != null) {
                CompositeHelper.addPaddedContent(8f, 1009869069, composer, composer, composed)
                composer.U(false)
                if (!(1.0f > 0.0)) {
                    failPrecondition("invalid weight; must be greater than zero")
                }
                LoadingButton(
                    primaryLabel,
                    onPrimaryClick,
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                    null,
                    null,
                    null,
                    null,
                    false,
                    primaryStatus,
                    composer,
                    ((i shr 6) and 0x70) or ((i shl 18) and 0xe000000),
                    248
                )
            }
            composer.U(false)
            composer.U(true)
            // After the row, 4f padded content follows in every label case.
            CompositeHelper.addPaddedContent(4f, 1009869069, composer, composer, composed)
            composer.U(false)
            composer.U(false)
        }
    }
    // When W() returns a scope, its d field gets a SettingsItemRestart holding every argument and
    // the caller's changed, not the computed i.
    val updateScope = composer.W()
    if (updateScope != null) {
        updateScope.d = SettingsItemRestart(
            primaryLabel,
            primaryStatus,
            onPrimaryClick,
            secondaryLabel,
            secondaryStatus,
            onSecondaryClick,
            vertical,
            changed
        )
    }
}

/**
 * Bits of defaultMask select defaults: 4 gives primaryLabel null, 0x10 gives primaryStatus
 * Enabled, 0x20 fills onPrimaryClick and 0x40 gives trailingLabel null. Further, 0x80 gives
 * trailingStatus Enabled, 0x100 fills onTrailingClick, 0x200 gives isEnabled true and 0x400 gives
 * content defaultContent. title, description and secondaryLabel have no default bit.
 */
fun SettingsContentItem(
    title: String,
    description: DateBound,
    primaryLabel: String?,
    secondaryLabel: String?,
    primaryStatus: ButtonStatus?,
    onPrimaryClick: (() -> Unit)?,
    trailingLabel: String?,
    trailingStatus: ButtonStatus?,
    onTrailingClick: (() -> Unit)?,
    isEnabled: Boolean,
    content: ComposableContentFunction<ColumnScope, a, Int, Unit>?,
    composer: a,
    changed: Int,
    changed1: Int,
    defaultMask: Int
) {
    val composer = composer.i(1139370332)
    var primaryLabel = primaryLabel
    var primaryStatus = primaryStatus
    var onPrimaryClick = onPrimaryClick
    var trailingLabel = trailingLabel
    var trailingStatus = trailingStatus
    var onTrailingClick = onTrailingClick
    var isEnabled = isEnabled
    var content = content
    // title's pair (4 or 2) is computed only when bits 1–2 of changed are clear, while
    // description's pair (32 or 16) is always computed.
    var i = (if ((changed and 6) == 0) ((if ((composer.L(title))) 4 else 2) or changed) else changed)
        .or(if ((composer.L(description))) 32 else 16)
    // A defaulted argument sets both bits of its pair (0x180 here; 0x6000, 0x30000 and so on
    // below). Labels and isEnabled also keep changed's bits when changed already holds them.
    // Statuses and click handlers are always computed when not defaulted.
    if ((defaultMask and 4) != 0) {
        i = i or 0x180
    } else if ((changed and 0x180) == 0) {
        i = i or (if ((composer.L(primaryLabel))) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        i = i or (if ((composer.L(secondaryLabel))) 2048 else 1024)
    }
    i = if ((defaultMask and 0x10) != 0) {
        i or 0x6000
    } else {
        i or (if ((composer.d(primaryStatus?.ordinal ?: -1))) 16384 else 8192)
    }
    i = if ((defaultMask and 0x20) != 0) {
        i or 0x30000
    } else {
        i or (if ((composer.z(onPrimaryClick))) 131072 else 65536)
    }
    if ((defaultMask and 0x40) != 0) {
        i = i or 0x180000
    } else if ((changed and 0x180000) == 0) {
        i = i or (if ((composer.L(trailingLabel))) 1048576 else 524288)
    }
    i = if ((defaultMask and 0x80) != 0) {
        i or 0xc00000
    } else {
        i or (if ((composer.d(trailingStatus?.ordinal ?: -1))) 8388608 else 4194304)
    }
    i = if ((defaultMask and 0x100) != 0) {
        i or 0x6000000
    } else {
        i or (if ((composer.z(onTrailingClick))) 67108864 else 33554432)
    }
    if ((defaultMask and 0x200) != 0) {
        i = i or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        i = i or (if ((composer.b(isEnabled))) 536870912 else 268435456)
    }
    // content's flags are kept apart in changed1. They are 6 when content is defaulted, changed1
    // as given when its bits 1–2 are set, and otherwise changed1 with 4 or 2 from z(content).
    val contentFlags = if ((defaultMask and 0x400) != 0) {
        6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if ((composer.z(content))) 4 else 2)
    } else {
        changed1
    }
    // 0x12492493 keeps bits 0–1 and the lower bit of every other pair. The result equals
    // 0x12492492 only when title's bits read 2, bit 0 is clear and each other argument took its
    // lower bit or was defaulted. When that holds, contentFlags ends in binary 10 and j() returns
    // true, E() runs instead of the body.
    if (((i and 0x12492493) != 306783378) || ((contentFlags and 3) != 2) || (!composer.j())) {
        // Defaults are filled in only when the body runs. The restart below then receives these
        // filled-in values together with the unchanged defaultMask.
        if ((defaultMask and 4) != 0) {
            primaryLabel = null
        }
        if ((defaultMask and 0x10) != 0) {
            primaryStatus = ButtonStatus.Enabled
        }
        if ((defaultMask and 0x20) != 0) {
            // A new LazySupplier(3) is built and passed to q only when x() returns the a.a_2.a
            // object. Otherwise whatever x() returns is cast and used as the handler.
            composer.M(1849434622)
            var defaultPrimaryClick = composer.x()
            if (defaultPrimaryClick === a.a_2.a) {
                defaultPrimaryClick = LazySupplier(3)
                composer.q(defaultPrimaryClick)
            }
            onPrimaryClick = defaultPrimaryClick as () -> Unit
            composer.U(false)
        }
        if ((defaultMask and 0x40) != 0) {
            trailingLabel = null
        }
        if ((defaultMask and 0x80) != 0) {
            trailingStatus = ButtonStatus.Enabled
        }
        if ((defaultMask and 0x100) != 0) {
            // Same pattern as the primary handler, with EnumSerializerFactory(5) as the value
            // built when x() returns a.a_2.a.
            composer.M(1849434622)
            var defaultTrailingClick = composer.x()
            if (defaultTrailingClick === a.a_2.a) {
                defaultTrailingClick = EnumSerializerFactory(5)
                composer.q(defaultTrailingClick)
            }
            onTrailingClick = defaultTrailingClick as () -> Unit
            composer.U(false)
        }
        if ((defaultMask and 0x200) != 0) {
            isEnabled = true
        }
        if ((defaultMask and 0x400) != 0) {
            content = SettingsComposableSingletons.defaultContent
        }
        composer.M(-1224400529)
        // invalid is true when any pair holds its higher bit alone, whether from the calls above
        // or from changed; for example, (i and 0xe) == 4 for title. A defaulted pair holds both
        // bits (primaryLabel's 0x180 masks to 0x180, not 256), so defaults alone never force a
        // rebuild.
        val invalid = ((i and 0xe) == 4) || ((i and 0x70) == 32) || ((i and 0x1c00) == 2048) ||
                ((i and 0xe000) == 16384) || ((i and 0x70000) == 131072) || ((i and 0x380000) == 1048576) ||
                ((i and 0x1c00000) == 8388608) || ((i and 0xe000000) == 67108864) ||
                ((i and 0x70000000) == 536870912) || ((i and 0x380) == 256) || ((contentFlags and 0xe) == 4)
        var objX = composer.x()
        // The body is rebuilt and passed to q when invalid is true or x() returns a.a_2.a.
        // Otherwise the body from x() is reused, and it still holds the arguments of the pass that
        // built it.
        if (invalid || (objX === a.a_2.a)) {
            objX = SettingsContentItemBody(
                title,
                description,
                secondaryLabel,
                primaryStatus,
                onPrimaryClick,
                trailingLabel,
                trailingStatus,
                onTrailingClick,
                isEnabled,
                primaryLabel,
                content
            )
            composer.q(objX)
        }
        val body = objX as Function2<a, Int, Unit>
        composer.U(false)
        C.a(null, body, composer, 0, 1)
    } else {
        composer.E()
    }
    // The restart gets changed, changed1 and defaultMask as passed in, not i or contentFlags.
    val updateScope = composer.W()
    if (updateScope != null) {
        updateScope.d = SettingsContentItemRestart(
            title,
            description,
            primaryLabel,
            secondaryLabel,
            primaryStatus,
            onPrimaryClick,
            trailingLabel,
            trailingStatus,
            onTrailingClick,
            isEnabled,
            content,
            changed,
            changed1,
            defaultMask
        )
    }
}

/**
 * visible and onOutsideClick go straight to ModalSheet.show. The other arguments, apart from
 * showScrim, are captured in a SettingsCardContent passed through ComposableLambdas.remember.
 */
fun SettingsCard(
    title: String,
    supportingText: String,
    confirmLabel: String?,
    icon: DateBound?,
    visible: Boolean,
    showScrim: Boolean,
    enabled: Boolean,
    onOutsideClick: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    composer: a,
    changed: Int
) {
    var showScrim = showScrim
    var i = changed
    val composer = composer.i(828399026)
    // Each pair is computed only when changed leaves its bits clear. showScrim's pair is set to
    // 0x30000 without any comparison, so showScrim never affects the skip test.
    if ((changed and 6) == 0) i = i.or(if ((composer.L(title))) 4 else 2)
    if ((changed and 48) == 0) i = i.or(if ((composer.L(supportingText))) 32 else 16)
    if ((changed and 384) == 0) i = i.or(if ((composer.L(confirmLabel))) 256 else 128)
    if ((changed and 3072) == 0) i = i.or(if ((composer.L(icon))) 2048 else 1024)
    if ((changed and 24576) == 0) i = i.or(if ((composer.b(visible))) 16384 else 8192)
    i = i or 0x30000
    if ((changed and 0x180000) == 0) i = i.or(if ((composer.b(enabled))) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) i = i.or(if ((composer.z(onOutsideClick))) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) i = i.or(if ((composer.z(onDismiss))) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) i = i.or(if ((composer.z(onConfirm))) 536870912 else 268435456)
    // Same 0x12492493 against 0x12492492 test as SettingsContentItem, over the ten pairs here.
    // When it matches and j() returns true, E() runs instead of showing the sheet.
    if (((i and 0x12492493) != 306783378) || (!composer.j())) {
        val dialogContent = ComposableLambdas.remember(
            -269356380,
            true,
            SettingsCardContent(title, icon, supportingText, onDismiss, confirmLabel, onConfirm, enabled),
            composer
        )
        // shifted turns visible's pair (bits 13–14 of i) into 2 or 4 and showScrim's forced
        // 0x30000 into 0x30. 0x30000 is added for dialogContent, the sixth argument. (i shr 9) and
        // 0xe000 carries onOutsideClick's pair (bits 22–23) into bits 13–14, the fifth argument's
        // slot. 12 sets bits 2 and 3, the positions of the two 0L arguments.
        val shifted = i shr 12
        ModalSheet.show(
            visible,
            true,
            0L,
            0L,
            onOutsideClick,
            dialogContent,
            composer,
            (shifted and 0x70) or ((shifted and 0xe) or 0x30000) or ((i shr 9) and 0xe000),
            12
        )
        // showScrim becomes true only after the sheet call, and the restart receives that value.
        // On the E() path the restart receives the argument as given.
        showScrim = true
    } else {
        composer.E()
    }
    val updateScope = composer.W()
    if (updateScope != null) {
        updateScope.d = SettingsCardRestart(
            title,
            supportingText,
            confirmLabel,
            icon,
            visible,
            showScrim,
            enabled,
            onOutsideClick,
            onDismiss,
            onConfirm,
            changed
        )
    }
}

/**
 * changed1 marks defaults: 4 makes confirmLabel null, 8 replaces icon, and 0x20, 0x40 and 0x80
 * fill onOutsideClick, onDismiss and onConfirm.
 */
fun rememberSettingsState(
    title: String,
    supportingText: String,
    confirmLabel: String?,
    icon: DateBound?,
    onOutsideClick: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    composer: a,
    changed: Int,
    changed1: Int
): SettingsState {
    composer.M(-1008433286)
    val confirmLabel = if ((changed1 and 4) != 0) null else confirmLabel
    val icon = if ((changed1 and 8) != 0) DateBound("") else icon
    // The enabled flag follows its default bit in the mask
    val enabled = (changed1 and 0x10) == 0
    val states = a.a_2.a
    var onOutsideClick = onOutsideClick
    // Each defaulted callback (OutsideClickAction(7), DismissAction(2), ConfirmAction(2)) is built
    // and passed to q only when x() returns the states object. Otherwise the value from x() is
    // cast and used.
    if ((changed1 and 0x20) != 0) {
        composer.M(1849434622)
        var defaultAction = composer.x()
        if (defaultAction === states) {
            defaultAction = OutsideClickAction(7)
            composer.q(defaultAction)
        }
        onOutsideClick = defaultAction as () -> Unit
        composer.G()
    }
    var onDismiss = onDismiss
    if ((changed1 and 0x40) != 0) {
        composer.M(1849434622)
        var defaultAction = composer.x()
        if (defaultAction === states) {
            defaultAction = DismissAction(2)
            composer.q(defaultAction)
        }
        onDismiss = defaultAction as () -> Unit
        composer.G()
    }
    var onConfirm = onConfirm
    if ((changed1 and 0x80) != 0) {
        composer.M(1849434622)
        var defaultAction = composer.x()
        if (defaultAction === states) {
            defaultAction = ConfirmAction(2)
            composer.q(defaultAction)
        }
        onConfirm = defaultAction as () -> Unit
        composer.G()
    }
    // A new SettingsState is made and passed to q only when x() returns states; on other passes
    // the SettingsState from x() is returned.
    composer.M(1849434622)
    var i = composer.x()
    if (i === states) {
        i = SettingsState()
        composer.q(i)
    }
    val settingsState = i as SettingsState
    composer.G()
    // settingsState.state must be a StateHolder4 whose value is a Boolean; any other type makes
    // these casts throw ClassCastException.
    val isVisible = (settingsState.state as StateHolder4).value as Boolean
    composer.M(-1633490746)
    // StateSetter(0, settingsState, onOutsideClick) is rebuilt when bits 16–17 of changed equal
    // 0x20000. It is also rebuilt when (changed and 0x70000) xor 0x30000 exceeds 0x20000 and
    // L(onOutsideClick) is true. Example: with changed = 0, as from
    // rememberSettingsStateWithDefaults, the xor gives 0x30000, so L alone decides.
    val invalid = ((((changed and 458752) xor 196608) > 131072) && (composer.L(onOutsideClick))) || ((changed and 196608) == 131072)
    var i2 = composer.x()
    if (invalid || i2 === states) {
        i2 = StateSetter(0, settingsState, onOutsideClick)
        composer.q(i2)
    }
    val onOutsideClick2 = i2 as () -> Unit
    composer.G()
    composer.M(-1633490746)
    // The dismiss and confirm wrappers follow the same rule on bits 19–21 (0x380000) and 22–24
    // (0x1c00000) of changed, each with its own L call.
    val invalid2 = ((((changed and 3670016) xor 1572864) > 1048576) && (composer.L(onDismiss))) || ((changed and 1572864) == 1048576)
    var i3 = composer.x()
    if (invalid2 || i3 === states) {
        i3 = DismissStateHandler(2, onDismiss, settingsState)
        composer.q(i3)
    }
    val onDismiss2 = i3 as () -> Unit
    composer.G()
    composer.M(-1633490746)
    val invalid3 = ((((changed and 29360128) xor 12582912) > 8388608) && (composer.L(onConfirm))) || ((changed and 12582912) == 8388608)
    var i4 = composer.x()
    if (invalid3 || i4 === states) {
        i4 = ConfirmStateHandler(2, onConfirm, settingsState)
        composer.q(i4)
    }
    val onConfirm2 = i4 as () -> Unit
    composer.G()
    // Bits 1–12 of changed pass through unchanged, and bits 13–15 move up by six into 0x380000,
    // the slot SettingsCard checks for enabled. Every other slot arrives as zero, so SettingsCard
    // computes those pairs itself. showScrim is always false from here.
    SettingsCard(
        title = title,
        supportingText = supportingText,
        confirmLabel = confirmLabel,
        icon = icon,
        visible = isVisible,
        showScrim = false,
        enabled = enabled,
        onOutsideClick = onOutsideClick2,
        onDismiss = onDismiss2,
        onConfirm = onConfirm2,
        composer = composer,
        changed = (changed and 0x1ffe) or ((changed shl 6) and 0x380000)
    )
    composer.G()
    return settingsState
}

/**
 * ResourceSupplier(4) is remembered and used as onOutsideClick, and DismissHandler(3) is
 * remembered and used as onConfirm. iconText is wrapped in a new DateBound on every pass. Bit 8 of
 * changed turns confirmLabel into null.
 */
fun rememberSettingsStateWithDefaults(
    title: String,
    iconText: String,
    supportingText: String,
    confirmLabel: String?,
    onDismiss: (() -> Unit)?,
    composer: a,
    changed: Int
): SettingsState {
    composer.M(-181910162)
    val confirmLabel = if ((changed and 8) != 0) null else confirmLabel
    composer.M(1849434622)
    var obj = composer.x()
    val empty = a.a_2.a
    if (obj === empty) {
        obj = ResourceSupplier(4)
        composer.q(obj)
    }
    val onDismiss2 = obj as () -> Unit
    // The second handler is read through GroupHelper.nextRemembered rather than a direct x() call.
    // The same a.a_2.a check applies before a new DismissHandler(3) goes to q.
    var obj3 = GroupHelper.nextRemembered(1849434622, composer)
    if (obj3 === empty) {
        obj3 = DismissHandler(3)
        composer.q(obj3)
    }
    val onConfirm = obj3 as () -> Unit
    composer.G()
    // Both flag words are 0, so rememberSettingsState applies no defaults, enabled comes out true
    // and every callback is compared through L. onDismiss is forwarded as given, null included.
    val settingsState = rememberSettingsState(
        title = title,
        supportingText = supportingText,
        confirmLabel = confirmLabel,
        icon = DateBound(iconText),
        onOutsideClick = onDismiss2,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        composer = composer,
        changed = 0,
        changed1 = 0
    )
    composer.G()
    return settingsState
}
