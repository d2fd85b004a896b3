/*
 * Builds a column holding a bordered row and an optional footer: a leading and a trailing tap
 * target around a weighted text field, an optional hint above the field, and below the row either
 * a negative-coloured label or the date bound text. TradeOptionTextField records which arguments
 * changed in packed bit slots, skips its body when none did, and fills omitted arguments with
 * defaults. It remembers a focus requester, a focused flag and a coroutine scope across
 * recompositions, and passes the flag, the scope and the action to a FocusChangeHandler on the
 * field. TapTargetBox draws each side button, turning presses into a pressed flag and running
 * onClick from an effect keyed on that flag. Both functions register a restarter so their scope
 * can recompose with the same arguments.
 */
package com

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.KeyHashUpdater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("UNCHECKED_CAST")
fun TradeOptionTextField(
    modifier: Modifier,
    event: TextFieldValue,
    transformation: TextTransformation,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onTrailingClick: () -> Unit,
    dateBound: DateBound,
    dateBoundAlign: Int,
    label: String,
    labelRes: Int,
    hint: String,
    colors: TextFieldColors?,
    enabled: Boolean,
    minWidth: Long,
    isError: Boolean,
    isEnabled: Boolean,
    action: suspend () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaultFlags: Int
) {
    // Working copies of the arguments that can take defaults; they are overwritten with default
    // values below and handed to the restarter, so a restart reuses the resolved values.
    var currentAlign = dateBoundAlign
    var currentLabelRes = labelRes
    var currentEnabled = enabled
    var currentMinWidth = minWidth
    var currentIsError = isError
    var currentIsEnabled = isEnabled
    // Opens the restart group; endRestartGroup at the end closes it on both the skip and the full
    // path.
    val impl = composer.startRestartGroup(-42372232)

    // Bits recording which arguments differ from the previous composition
    val modifierDefault = defaultFlags and 1
    // Each argument owns a 3-bit slot, the first ten in dirty and the rest in dirty1/dirty2: 2 in
    // a slot means unchanged, 4 means changed, and 6 means a default or fixed value. For example
    // modifier uses bits 1-2 (mask 6) and event uses bits 4-5 (mask 0x30).
    var dirty: Int
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(event)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(transformation)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Lambdas are compared by instance with changedInstance.
        dirty = dirty or (if (impl.changedInstance(onClick)) 2048 else 1024)
    }
    // 8192, 524288 and 4194304 are the 'unchanged' values of the slots at bits 13, 19 and 22; they
    // are reused below for the minWidth, isEnabled and action slots of dirty2, which sit at the
    // same positions.
    val longUnchanged = 8192
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onFocus)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onValueChange)) 131072 else 65536)
    }
    val boolUnchanged = 524288
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onTrailingClick)) 1048576 else 524288)
    }
    val dateBoundDefault = defaultFlags and 0x80
    val actionUnchanged = 4194304
    var currentDateBound: DateBound
    if (dateBoundDefault != 0) {
        dirty = dirty or 0xc00000
        currentDateBound = dateBound
    } else {
        currentDateBound = dateBound
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (impl.changed(dateBound)) 8388608 else 4194304)
        }
    }
    // The slot at bits 25-26 is marked unchanged without a comparison and is cleared again from
    // dirtyMasked before use.
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or 0x2000000
    }
    val labelDefault = defaultFlags and 0x200
    var currentLabel: String
    if (labelDefault != 0) {
        dirty = dirty or 0x30000000
        currentLabel = label
    } else {
        currentLabel = label
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (impl.changed(label)) 536870912 else 268435456)
        }
    }
    var dirty1: Int
    // The second set of slots starts from changed1; labelRes sits in bits 1-2 and is compared only
    // when its default flag 0x400 is clear.
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if ((defaultFlags and 0x400) == 0 && impl.changed(currentLabelRes)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val hintDefault = defaultFlags and 0x800
    if (hintDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changed(hint)) 32 else 16)
    }
    val colorsDefault = defaultFlags and 0x1000
    val dirtyColors: Int
    if (colorsDefault != 0) {
        dirtyColors = dirty1 or 0x180
    } else {
        dirtyColors = if ((changed1 and 0x180) == 0) dirty1 or (if (impl.changed(colors)) 256 else 128) else dirty1
    }
    // The enabled slot (bits 10-11) is forced to 6, so enabled never makes the skip test fail.
    var dirty2 = dirtyColors or 0xc00
    if ((changed1 and 0x6000) == 0) {
        // minWidth is compared only when its default flag 0x4000 is clear; otherwise its slot
        // reads unchanged.
        dirty2 = dirty2 or (if ((defaultFlags and 0x4000) == 0 && impl.changed(currentMinWidth)) 16384 else longUnchanged)
    }
    val isErrorDefault = defaultFlags and 0x8000
    if (isErrorDefault != 0) {
        dirty2 = dirty2 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty2 = dirty2 or (if (impl.changed(currentIsError)) 131072 else 65536)
    }
    val isEnabledDefault = defaultFlags and 0x10000
    if (isEnabledDefault != 0) {
        dirty2 = dirty2 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty2 = dirty2 or (if (impl.changed(currentIsEnabled)) 1048576 else boolUnchanged)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty2 = dirty2 or (if ((defaultFlags and 0x20000) == 0 && impl.changedInstance(action)) 8388608 else actionUnchanged)
    }

    var currentHint: String
    var currentAction: suspend () -> Unit
    var currentColors: TextFieldColors?
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x492493) == 4793490 && impl.skipping) {
        // The previous UI is kept, and the passed hint, action and colors are recorded for the
        // restarter.
        impl.skipToGroupEnd()
        currentHint = hint
        currentAction = action
        currentColors = colors
    } else {
        // The block up to endDefaults resolves omitted arguments; impl.defaultsInvalid decides
        // below whether that must be redone.
        impl.startDefaults()
        val empty = androidx.compose.runtime.Composer.Companion.Empty
        val companion = Modifier.Companion
        val dirtyMasked: Int
        // Bit 0 of changed, with defaults still valid, means the arguments are already resolved.
        // The default group is skipped, and the slots of defaulted labelRes, minWidth and action
        // are cleared instead of recomputed.
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            // 0xf1ffffff clears bits 25-27, the slot forced to unchanged above, before dirtyMasked
            // is shifted into child calls.
            dirtyMasked = dirty and 0xf1ffffff.toInt()
            if ((defaultFlags and 0x400) != 0) {
                // Clearing labelRes's slot (bits 1-3) to 0 makes a receiving call compare the
                // value itself, as the checks above do for zero slots.
                dirty2 = dirty2 and 0xe.inv()
            }
            if ((defaultFlags and 0x4000) != 0) {
                dirty2 = dirty2 and 0xe000.inv()
            }
            if ((defaultFlags and 0x20000) != 0) {
                // 0xfe3fffff clears the action slot, bits 22-24.
                dirty2 = dirty2 and 0xfe3fffff.toInt()
            }
            currentLabel = label
            currentHint = hint
            currentColors = colors
            currentAction = action
        } else {
            // Apply default values for omitted arguments
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            if (dateBoundDefault != 0) {
                currentDateBound = DateBoundDefaults.empty
            }
            dirtyMasked = dirty and 0xf1ffffff.toInt()
            // hint starts as the empty string and keeps it only when its default flag 0x800 is
            // set.
            currentHint = ""
            if (labelDefault != 0) {
                currentLabel = ""
            } else {
                currentLabel = label
            }
            if ((defaultFlags and 0x400) != 0) {
                dirty2 = dirty2 and 0xe.inv()
                // labelRes defaults to 3; it ends up as the TextAlignment of the label text below
                // the row.
                currentLabelRes = 3
            }
            if (hintDefault == 0) {
                currentHint = hint
            }
            if (colorsDefault != 0) {
                currentColors = null
            } else {
                currentColors = colors
            }
            if ((defaultFlags and 0x4000) != 0) {
                // minWidth falls back to the theme background colour; it is only used as the
                // colour given to background() on the outer column.
                currentMinWidth = AppTheme.colors(impl).background
                dirty2 = dirty2 and 0xe000.inv()
            }
            if (isErrorDefault != 0) {
                currentIsError = false
            }
            if (isEnabledDefault != 0) {
                currentIsEnabled = false
            }
            if ((defaultFlags and 0x20000) != 0) {
                // A default action is a single empty suspend lambda kept in the slot table. The
                // same instance therefore survives recompositions, and the focus handler is not
                // rebuilt because of it.
                impl.startReplaceGroup(1849434622)
                var rememberedAction = impl.rememberedValue()
                if (rememberedAction == empty) {
                    val emptyAction: suspend () -> Unit = {}
                    rememberedAction = emptyAction
                    impl.updateRememberedValue(rememberedAction)
                }
                currentAction = rememberedAction as suspend () -> Unit
                impl.endReplaceGroup()
                dirty2 = dirty2 and 0xfe3fffff.toInt()
                // currentAlign and currentEnabled fall back to 3 and true on this path when they
                // were omitted.
                if ((defaultFlags and 0x100) != 0) currentAlign = 3
                if ((defaultFlags and 0x2000) != 0) currentEnabled = true
            } else {
                // Same fallbacks as the branch above, but the caller's action is kept.
                if ((defaultFlags and 0x100) != 0) currentAlign = 3
                if ((defaultFlags and 0x2000) != 0) currentEnabled = true
                currentAction = action
            }
        }
        impl.endDefaults()

        // One FocusTarget is kept across compositions and attached to the field through
        // focusRequester.
        impl.startReplaceGroup(1849434622)
        var rememberedFocus = impl.rememberedValue()
        if (rememberedFocus == empty) {
            rememberedFocus = FocusTarget()
            impl.updateRememberedValue(rememberedFocus)
        }
        val focusRequester = rememberedFocus as FocusTarget
        // The focused flag starts false and persists; the border choice reads it and
        // FocusChangeHandler receives it.
        var rememberedFocused = ReplaceGroups.restart(1849434622, impl, false)
        if (rememberedFocused == empty) {
            rememberedFocused = androidx.compose.runtime.mutableStateOf(false)
            impl.updateRememberedValue(rememberedFocused)
        }
        val focusedState = rememberedFocused as MutableValue
        impl.endReplaceGroup()
        // One coroutine scope is kept for this position in the composition and handed to
        // FocusChangeHandler together with the action.
        var rememberedScope = impl.rememberedValue()
        if (rememberedScope == empty) {
            rememberedScope = Effects.createScope(EmptyCoroutineContext, impl)
            impl.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as LaunchScope

        // Outer column
        val rectangle = BasicShapes.rectangle
        // The outer column takes the caller's modifier plus a rectangular background in the
        // resolved minWidth colour.
        val columnModifier = currentModifier.background(currentMinWidth, rectangle)
        val top = Arrangements.top
        val columnPolicy = ColumnPolicies.measurePolicy(top, Alignments.Values.start, impl, 0)
        val columnHash = impl.compositeKeyHashCode.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val columnMaterialized = com.ComposeScopes.materializeModifier(impl, columnModifier)
        val factory = UiNodeFactory.Setters.factory
        // Node order is fixed: start, create or reuse, then set the measure policy, locals, key
        // hash and modifier. The matching endNode for this column comes last, after the row and
        // the footer children.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setPolicy = UiNodeFactory.Setters.setMeasurePolicy
        com.ComposeJava.updaterSet(impl, columnPolicy, setPolicy)
        val setLocals = UiNodeFactory.Setters.setLocals
        com.ComposeJava.updaterSet(impl, columnLocals, setLocals)
        val setKeyHash = UiNodeFactory.Setters.setKeyHash
        // The key hash is written only on first insertion or when it differs from the remembered
        // one.
        if (impl.inserting || impl.rememberedValue() != columnHash) {
            com.ComposeJava.updaterSet(impl, columnHash, setKeyHash)
        }
        val setModifier = UiNodeFactory.Setters.setModifier
        com.ComposeJava.updaterSet(impl, columnMaterialized, setModifier)

        // Border color depends on error, highlight and focus state
        impl.startReplaceGroup(-1469019170)
        val rowBackground = AppTheme.colors(impl).field
        val corner = 12f
        var rowModifier = companion.background(rowBackground, RoundedShapes.of(corner))
        // Priority: a non-empty label or isEnabled gives the negative border, then isError the
        // accent border, then focus the primary one. For example, an empty label with isEnabled
        // false and isError true gives accent even while focused. Each branch has its own replace
        // group, so switching branches replaces their slots.
        if (currentLabel.length > 0 || currentIsEnabled) {
            impl.startReplaceGroup(-868857422)
            rowModifier = Borders.border(rowModifier, 1f, AppTheme.colors(impl).negative, RoundedShapes.of(corner))
            impl.endReplaceGroup()
        } else if (currentIsError) {
            impl.startReplaceGroup(-868850189)
            rowModifier = Borders.border(rowModifier, 1f, AppTheme.colors(impl).accent, RoundedShapes.of(corner))
            impl.endReplaceGroup()
        } else if (focusedState.value as Boolean) {
            impl.startReplaceGroup(-868842734)
            rowModifier = Borders.border(rowModifier, 1f, AppTheme.colors(impl).primary, RoundedShapes.of(corner))
            impl.endReplaceGroup()
        } else {
            // No border in the plain unfocused state; the empty group keeps the branch structure
            // even.
            impl.startReplaceGroup(-868836000)
            impl.endReplaceGroup()
        }
        impl.endReplaceGroup()
        // Padding is 12 dp horizontally; vertically it is 8 dp with a hint line and 10 dp without.
        val paddedRow = rowModifier.padding(corner.dp, (if (currentHint.length > 0) 8f else 10f).dp)

        // Row holding the two buttons and the text field
        val centerVertically = Alignments.Values.centerVertically
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, impl, 48)
        val rowHash = impl.compositeKeyHashCode.hashCode()
        val rowLocals = impl.currentCompositionLocalMap
        val rowMaterialized = com.ComposeScopes.materializeModifier(impl, paddedRow)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        com.ComposeJava.updaterSet(impl, rowPolicy, setPolicy)
        com.ComposeJava.updaterSet(impl, rowLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != rowHash) {
            com.ComposeJava.updaterSet(impl, rowHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(impl, rowMaterialized, setModifier)
        val leadingIcon = TradeOptionIcons.leading
        // Shifting by 12 moves onTrailingClick's slot (bits 19-21) to bits 7-9, the onLongClick
        // slot of TapTargetBox, so an unchanged trailing handler lets the box skip.
        val shifted12 = dirtyMasked shr 12
        val trailingClickBits = shifted12 and 0x380
        // Leading button: onFocus is its click and onTrailingClick its long click. onFocus's slot
        // (bits 13-15) shifted by 9 lands in bits 4-6, the box's onClick slot, and 0xc00 marks the
        // icon content as unchanged.
        TapTargetBox(null, onFocus, onTrailingClick, leadingIcon, impl, ((dirtyMasked shr 9) and 0x70) or 0xc00 or trailingClickBits)
        val gap = 4f
        com.ComposeScopes.spacer(companion.width(gap.dp), impl)
        val fieldBackground = companion.background(AppTheme.colors(impl).field, rectangle)
        // 1.0f is positive, so this check never throws.
        if (!(1.0f > 0.0)) {
            Requirements.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill set makes the inner column take the row width left between the two
        // buttons and spacers.
        val weighted = fieldBackground.then(LayoutWeightElement(1.0f, true))

        // Inner column with the hint and the text field
        val innerPolicy = ColumnPolicies.measurePolicy(top, Alignments.Values.centerHorizontally, impl, 48)
        val innerHash = impl.compositeKeyHashCode.hashCode()
        val innerLocals = impl.currentCompositionLocalMap
        val innerMaterialized = com.ComposeScopes.materializeModifier(impl, weighted)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        com.ComposeJava.updaterSet(impl, innerPolicy, setPolicy)
        com.ComposeJava.updaterSet(impl, innerLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != innerHash) {
            com.ComposeJava.updaterSet(impl, innerHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(impl, innerMaterialized, setModifier)
        // The hint line is shown only when hint is non-empty. Its dirty2 slot (bits 4-6) shifted
        // by 3 becomes the text call's first slot.
        impl.startReplaceGroup(-1420167396)
        if (currentHint.length > 0) {
            val hintStyle = AppTheme.typography(impl).caption
            Texts.text(currentHint, null, AppTheme.colors(impl).secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                hintStyle, impl, (dirty2 shr 3) and 0xe, 0, 65530)
            com.ComposeScopes.spacer(companion.height(gap.dp), impl)
        }
        impl.endReplaceGroup()
        val defaultStyle: TextFieldColors
        // The body style is used without a hint and the smaller bodySmall with one.
        if (currentHint.length == 0) {
            impl.startReplaceGroup(-1075157706)
            defaultStyle = AppTheme.typography(impl).body
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-1075084143)
            defaultStyle = AppTheme.typography(impl).bodySmall
            impl.endReplaceGroup()
        }
        // A non-null colors argument replaces the theme style; the default null keeps the theme
        // style.
        val baseStyle = currentColors ?: defaultStyle
        val focusModifier = (companion.height(IntrinsicSizes.Min)).focusRequester(focusRequester)
        impl.startReplaceGroup(-1746271574)
        // The focus handler is rebuilt only when the scope or action instance changes; otherwise
        // the remembered handler, with its captured focusedState, is reused.
        val handlerChanged = impl.changedInstance(scope) or impl.changedInstance(currentAction)
        var rememberedHandler = impl.rememberedValue()
        if (handlerChanged || rememberedHandler == empty) {
            rememberedHandler = FocusChangeHandler(focusedState, scope, currentAction)
            impl.updateRememberedValue(rememberedHandler)
        }
        val focusHandler = rememberedHandler as (Any?) -> Unit
        impl.endReplaceGroup()
        val fieldModifier = focusModifier.onFocusChanged(focusHandler)
        val keyboard = KeyboardSettings(3, 115)
        // The chosen style is copied with the theme primary colour, and the cursor brush uses the
        // theme cursor colour.
        val fieldStyle = TextFieldColors.copyWith(baseStyle, AppTheme.colors(impl).primary, 0L, null, null, 0L, 0L, null, null, 16744446)
        val cursorBrush = SolidBrush(AppTheme.colors(impl).cursor)
        val shifted3 = dirtyMasked shr 3
        // Change bits: event (bits 4-6) shifts by 3 into the first slot and transformation (7-9)
        // into the second word's slot at bits 4-6. onValueChange (16-18) shifts by 12 into bits
        // 4-6, and enabled's slot stays at bits 10-12.
        BasicFields.textField(event, onValueChange, fieldModifier, currentEnabled, fieldStyle, keyboard, null, false, 0, 0,
            transformation, null, null, cursorBrush, null, impl,
            (shifted3 and 0xe) or 0x180000 or (shifted12 and 0x70) or (dirty2 and 0x1c00), shifted3 and 0x70, 46992)
        // This closes the inner column; the later endNode closes the row, so the trailing button
        // becomes the row's last child.
        impl.endNode()
        com.ComposeScopes.spacer(companion.width(gap.dp), impl)
        // Trailing button: onClick is its click, its slot (bits 10-12) shifted by 6 into bits 4-6,
        // with the same long click as the leading button.
        TapTargetBox(null, onClick, onTrailingClick, TradeOptionIcons.trailing, impl, ((dirtyMasked shr 6) and 0x70) or 0xc00 or trailingClickBits)
        impl.endNode()

        // Below the field: the label text if present, otherwise the date bound text
        val finalLabelAlign: Int
        val finalBoundAlign: Int
        // The label takes precedence over the date bound text. If both are empty, only an empty
        // group is emitted and nothing is drawn below the row.
        if (currentLabel.length > 0) {
            impl.startReplaceGroup(1708978090)
            com.ComposeScopes.spacer(companion.height(8f.dp), impl)
            val fillWidth = androidx.compose.ui.Modifier.fillMaxWidth()
            val footnoteStyle = AppTheme.typography(impl).footnote
            finalLabelAlign = currentLabelRes
            // The label is drawn in the negative colour and aligned by labelRes. label's slot
            // (bits 28-30) shifts down to bits 1-3, and labelRes's slot (bits 1-3) shifts up to
            // bits 28-30.
            Texts.text(currentLabel, fillWidth, AppTheme.colors(impl).negative, 0L, null, 0L, TextAlignment(finalLabelAlign), 0L, 0,
                false, 0, 0, null, footnoteStyle, impl,
                ((dirtyMasked shr 27) and 0xe) or 0x30 or ((dirty2 shl 27) and 0x70000000), 0, 65016)
            impl.endReplaceGroup()
            finalBoundAlign = currentAlign
        } else {
            finalLabelAlign = currentLabelRes
            if (currentDateBound.text.length > 0) {
                impl.startReplaceGroup(1709388840)
                com.ComposeScopes.spacer(companion.height(8f.dp), impl)
                val fillWidth = androidx.compose.ui.Modifier.fillMaxWidth()
                val footnoteStyle = AppTheme.typography(impl).footnote
                finalBoundAlign = currentAlign
                // The date bound text is drawn in the secondary colour and aligned by align;
                // dateBound's slot (bits 22-24) shifts by 21 to bits 1-3.
                Texts.annotatedText(currentDateBound, fillWidth, AppTheme.colors(impl).secondary, 0L, 0L, TextAlignment(finalBoundAlign),
                    0L, 0, false, 0, 0, null, null, footnoteStyle, impl, ((dirtyMasked shr 21) and 0xe) or 0x30, 0, 130552)
                impl.endReplaceGroup()
            } else {
                finalBoundAlign = currentAlign
                impl.startReplaceGroup(1709760096)
                impl.endReplaceGroup()
            }
        }
        impl.endNode()
        // The resolved alignments are written back so the restarter receives them rather than the
        // raw arguments.
        currentAlign = finalBoundAlign
        currentLabelRes = finalLabelAlign
    }
    // A non-null scope gets a restarter with the resolved values and the original changed and
    // default flags.
    val scopeImpl = impl.endRestartGroup()
    if (scopeImpl != null) {
        scopeImpl.updateScope(TradeOptionTextFieldRestarter(currentModifier, event, transformation, onClick, onFocus, onValueChange,
            onTrailingClick, currentDateBound, currentAlign, currentLabel, currentLabelRes, currentHint, currentColors,
            currentEnabled, currentMinWidth, currentIsError, currentIsEnabled, currentAction, changed, changed1, defaultFlags))
    }
}

/**
 * Emits a rounded, clipped box that shows content and reacts to presses. onLongClick goes to a
 * pointer-input handler, while onClick goes to an effect keyed on a shared pressed flag.
 */
@Suppress("UNCHECKED_CAST")
fun TapTargetBox(
    modifier: Modifier?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    val impl = composer.startRestartGroup(-284022858)
    // The modifier slot is forced to 6, so the modifier argument never affects skipping. The
    // onClick (bits 4-6), onLongClick (7-9) and content (10-12) slots are compared only when the
    // caller left them 0.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onLongClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 2048 else 1024)
    }
    val resultModifier: Modifier?
    if ((dirty and 0x493) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
        resultModifier = modifier
    } else {
        impl.startReplaceGroup(1849434622)
        val rememberedSource = impl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Companion.Empty
        // A remembered interaction source is reused; otherwise one is created here.
        val interactionSource = (if (rememberedSource == empty) InteractionSources.create(impl) else rememberedSource) as StateHandler
        // The pressed flag starts false and persists across recompositions; the gesture handler
        // and the effect share it.
        var rememberedPressed = ReplaceGroups.restart(1849434622, impl, false)
        if (rememberedPressed == empty) {
            rememberedPressed = androidx.compose.runtime.mutableStateOf(false)
            impl.updateRememberedValue(rememberedPressed)
        }
        val pressedState = rememberedPressed as MutableValue
        impl.endReplaceGroup()
        val shape = RoundedShapes.of(10f)
        val companion = Modifier.Companion
        val clipped = Clips.clip(companion, shape)
        val key = Unit
        impl.startReplaceGroup(-1746271574)
        // Only a changed onLongClick (slot value 256) forces a new gesture handler; onClick is not
        // captured there.
        val longClickChanged = if ((dirty and 0x380) == 256) 1 else 0
        var rememberedHandler = impl.rememberedValue()
        if (longClickChanged != 0 || rememberedHandler == empty) {
            rememberedHandler = PressGestureHandler(interactionSource, onLongClick, pressedState)
            impl.updateRememberedValue(rememberedHandler)
        }
        val handler = rememberedHandler as PointerInputEventHandler
        impl.endReplaceGroup()
        // Combines the pointer-input modifier with the interaction source and the LocalIndication
        // value read from the composition.
        val pressModifier = androidx.compose.foundation.f.a(
            PointerInputs.pointerInput(clipped, key, handler), interactionSource,
            impl.consume(androidx.compose.foundation.LocalIndication) as PressIndication
        )
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.Values.topStart, false)
        val boxHash = impl.compositeKeyHashCode.hashCode()
        val boxLocals = impl.currentCompositionLocalMap
        val boxMaterialized = com.ComposeScopes.materializeModifier(impl, pressModifier)
        val factory = UiNodeFactory.Setters.factory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        com.ComposeJava.updaterSet(impl, boxPolicy, UiNodeFactory.Setters.setMeasurePolicy)
        com.ComposeJava.updaterSet(impl, boxLocals, UiNodeFactory.Setters.setLocals)
        val setKeyHash = UiNodeFactory.Setters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != boxHash) {
            com.ComposeJava.updaterSet(impl, boxHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(impl, boxMaterialized, UiNodeFactory.Setters.setModifier)
        // content's slot (bits 10-12) shifted by 9 becomes its first slot.
        content.invoke(impl, (dirty shr 9) and 0xe)
        impl.endNode()

        // Restarts the effect whenever the pressed state changes
        val updatedOnClick = com.ComposeScopes.rememberUpdatedState(onClick, impl)
        val value = pressedState.value as Boolean
        impl.startReplaceGroup(-1633490746)
        val updatedChanged = impl.changed(updatedOnClick)
        var rememberedEffect = impl.rememberedValue()
        // The effect lambda is rebuilt only if the updated-state holder itself changes.
        if (updatedChanged || rememberedEffect == empty) {
            rememberedEffect = PressReleaseEffect(pressedState, updatedOnClick, null)
            impl.updateRememberedValue(rememberedEffect)
        }
        val effect = rememberedEffect as Function2<Any?, Any?, Any?>
        impl.endReplaceGroup()
        Effects.launchEffect(impl, value, effect)
        resultModifier = companion
    }
    val scopeImpl = impl.endRestartGroup()
    if (scopeImpl != null) {
        // The restarter receives the passed modifier after a skip and Modifier.Companion after a
        // full run, plus the original changed bits.
        scopeImpl.updateScope(TapTargetBoxRestarter(resultModifier, onClick, onLongClick, content, changed))
    }
}
