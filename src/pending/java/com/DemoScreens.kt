/*
 * Composable functions written directly against the Composer API: each opens a restart group,
 * compares its arguments into dirty bits, skips the body when nothing changed, emits its content
 * and registers a restart object that can replay the call. SizedTextLayout puts a padded title
 * into a custom layout whose reported height shrinks by the connection's height offset.
 * LabeledControl resolves defaulted arguments from settingInfo, the theme and system insets,
 * remembers a fling, a NestedScrollConnection built on it and a derived state in that order, and
 * hands them to ScreenScaffold. ItemListV2 stacks thirty text rows in a full-width column.
 */
package com

import unnamed.KeyHashUpdate
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Fallback used for the start and end actions whenever the resolved settingInfo is null or sits at
 * the other position.
 */
@JvmField
val defaultAction: ActionLambda = ActionLambda(5)

/**
 * Emits one layout node holding title-styled text with 16 by 12 dp padding; its measure policy
 * writes and reads the state cells of nestedScrollConnection on every measure pass.
 */
fun SizedTextLayout(
    text: String,
    nestedScrollConnection: NestedScrollConnection,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val impl = composer.startRestartGroup(1683066168)
    // For each argument, 4 or 2 records whether text differs from the slot table's copy, and 32 or
    // 16 does the same for the connection; the caller's changed bits are kept as well.
    val dirty = changed or (if (impl.changed(text)) 4 else 2) or (if (impl.changed(nestedScrollConnection)) 32 else 16)
    // The mask 0x13 keeps both "same" bits and bit 0: with both arguments unchanged and changed =
    // 0, dirty = 2 | 16 = 18 and the body is skipped; a new text gives 4 | 16 = 20, and 20 and
    // 0x13 = 16, so it recomposes.
    if ((dirty and 0x13) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val option = LayoutOption.DEFAULT
        val companion = androidx.compose.ui.Modifier.Companion
        val modifier = ModifierOptions.withOption(companion, option)
        impl.startReplaceGroup(5004770)
        // The policy captures nestedScrollConnection, so it is rebuilt when the connection's bits
        // read 32 or the slot is still empty; otherwise the remembered instance is reused.
        val connectionChanged = (dirty and 0x70) == 32
        var policy = impl.rememberedValue()
        if (connectionChanged || policy === androidx.compose.runtime.Composer.Companion.Empty) {
            // Measures every child, records the full height and shrinks the layout by the collapsed offset
            policy = object : LayoutMeasurePolicy {
                override fun measure(
                    scope: androidx.compose.ui.layout.MeasureScope,
                    measurables: List<LayoutChild>,
                    constraints: Long
                ): LayoutResult {
                    // Every child is measured with the same incoming constraints; maxOf needs at
                    // least one child and throws on an empty list.
                    val placeables = measurables.map { it.measure(constraints) }
                    val width = placeables.maxOf { it.a_4 }
                    val height = placeables.maxOf { it.b }
                    // The full measured height is written into heightLimit on every measure,
                    // before heightOffset is read below.
                    val connection = nestedScrollConnection
                    (connection.heightLimit as FloatStateCell).setFloat(height.toFloat())
                    // The offset is rounded to whole pixels and subtracted from the height: a
                    // height of 120 with an offset of 40.4 rounds to 40, so the layout reports 80
                    // while PlaceChildrenAction receives 40 with the placeables.
                    val collapsedHeight = Rounding.roundToInt((connection.heightOffset as FloatStateCell).getFloat())
                    val placeAction = PlaceChildrenAction(collapsedHeight, placeables)
                    return scope.layout(width, height - collapsedHeight, NoAlignmentLines.INSTANCE, placeAction)
                }
            }
            impl.updateRememberedValue(policy)
        }
        val measurePolicy = policy as LayoutMeasurePolicy
        impl.endReplaceGroup()
        val hashCode = impl.compositeKeyHashCode.hashCode()
        val localMap = impl.currentCompositionLocalMap
        // The modifier is materialized before the node is started and is written to the node after
        // the policy, locals and key hash.
        val materialized = com.ComposeScopes.materializeModifier(impl, modifier)
        val createNode = com.ComposeScopes.NODE_CONSTRUCTOR
        // An existing node is reused during recomposition; a new one is created only while
        // inserting.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        com.ComposeJava.updaterSet(impl, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(impl, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The key hash is written only for a new node or when it differs from the remembered
        // value.
        if (impl.inserting || impl.rememberedValue() != hashCode) {
            KeyHashUpdate.update(hashCode, impl, hashCode, setKeyHash)
        }
        com.ComposeJava.updaterSet(impl, materialized, com.ComposeScopes.SET_MODIFIER)
        val style = AppTheme.typography(impl).titleStyle
        // The text's own change bits (dirty and 0xe) are forwarded, so the text component's skip
        // check sees whether text changed.
        TextComponent.render(
            text, companion.padding(16f.dp, 12f.dp), 0L, 0L, null, 0L, null, 0L, 0, false,
            0, 0, null, style, impl, (dirty and 0xe) or 0x30, 0, 65532
        )
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    // When a restart scope exists, RestartWithArgs replays this call with the same text,
    // connection and changed value.
    if (scope != null) {
        scope.updateScope(RestartWithArgs(changed, 1, text, nestedScrollConnection))
    }
}

/**
 * Resolves defaulted arguments, then renders ScreenScaffold whose title receives the nested-scroll
 * connection and a state derived from it.
 */
fun LabeledControl(
    labelText: String,
    modifier: androidx.compose.ui.Modifier?,
    settingInfo: SettingInfo?,
    icon: IconImage?,
    iconDesc: Function0<*>?,
    control: IconImage?,
    controlDesc: Function0<*>?,
    startControlModifier: Function2<*, *, *>?,
    endControlModifier: Function2<*, *, *>?,
    centerControlModifier: Function2<*, *, *>?,
    fabPosition: Int,
    backgroundColor: Long,
    contentColor: Long,
    topAppBarColors: InsetValues?,
    providedLocalComposable: ComposableBlock,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    val impl = composer.startRestartGroup(456552804)
    // When the caller's bits for labelText (mask 6) are zero, the label is compared here, adding 4
    // if changed or 2 if not; otherwise the caller's bits stand.
    val labelDirty = if ((changed and 6) == 0) {
        changed or (if (impl.changed(labelText)) 4 else 2)
    } else {
        changed
    }
    // The modifier slot is marked 0x30 without comparing the argument.
    val modifierDirty = labelDirty or 0x30
    val settingDefault = defaults and 4
    var colorBits = 128
    val settingDirty: Int
    var info = settingInfo
    // Bit 4 of defaults marks settingInfo as defaulted, giving fixed bits 0x1b0; otherwise
    // settingInfo is compared, adding 256 on change or 128.
    if (settingDefault != 0) {
        settingDirty = labelDirty or 0x1b0
    } else {
        settingDirty = modifierDirty or (if (impl.changed(settingInfo)) 256 else 128)
    }
    val iconBits: Int
    var startIcon = icon
    // The icon is compared by instance only when bit 8 of defaults is clear; a defaulted icon is
    // marked 1024.
    if ((defaults and 8) == 0) {
        iconBits = if (impl.changedInstance(icon)) 2048 else 1024
    } else {
        iconBits = 1024
    }
    // The remaining parameters get fixed bits through 0x36c92000.
    val dirty = settingDirty or iconBits or 0x36c92000
    // backgroundColor is compared only when bit 0x1000 of defaults is clear; colorBits then
    // becomes 256 on change and stays 128 otherwise.
    if ((defaults and 0x1000) == 0 && impl.changed(backgroundColor)) {
        colorBits = 256
    }
    val dirtyHigh = colorBits or 0x32416
    var position = fabPosition
    var containerColor = backgroundColor
    var bodyColor = contentColor
    val resultModifier: androidx.compose.ui.Modifier?
    val startAction: Function0<*>?
    val endIcon: IconImage?
    val endAction: Function0<*>?
    val bottomBar: Function2<*, *, *>?
    val insets: InsetValues?
    val snackbar: Function2<*, *, *>?
    val floatingButton: Function2<*, *, *>?
    // Skip recomposition when no argument changed
    if ((dirty and 0x12492493) == 306783378 && (0x12493 and dirtyHigh) == 74898 && impl.skipping) {
        // Skipping keeps every argument as passed, so the restart object below captures the
        // caller's values.
        impl.skipToGroupEnd()
        resultModifier = modifier
        startAction = iconDesc
        endIcon = control
        endAction = controlDesc
        bottomBar = startControlModifier
        insets = topAppBarColors
        snackbar = endControlModifier
        floatingButton = centerControlModifier
    } else {
        impl.startDefaults()
        var skipDirty = 205830
        val resolvedDirty: Int
        val chosenModifier: androidx.compose.ui.Modifier?
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            startAction = iconDesc
            endAction = controlDesc
            bottomBar = startControlModifier
            snackbar = endControlModifier
            floatingButton = centerControlModifier
            insets = topAppBarColors
            // Clearing 0x70 and 0xfc00 leaves colorBits in the 0x380 group: dirtyHigh 0x32416 with
            // colorBits 256 becomes 0x30106, which the render call later shifts to 0x100000.
            resolvedDirty = (if ((defaults and 0x1000) == 0) dirtyHigh and 0x70.inv() else skipDirty) and 0xfc00.inv()
            chosenModifier = modifier
            endIcon = control
        } else {
            // A defaulted settingInfo becomes null, which leaves both actions as defaultAction and
            // the end icon null.
            if (settingDefault != 0) {
                info = null
            }
            if ((defaults and 8) != 0) {
                // A defaulted icon is taken from info only when info sits at START; the end icon
                // and end action come from info alone in this branch.
                startIcon = if (info?.position == SettingPosition.START) {
                    info!!.icon.resolve(impl)
                } else {
                    null
                }
            }
            val startPosition = info?.position
            val start = SettingPosition.START
            startAction = if (startPosition == start) {
                info!!.action(impl)
            } else {
                defaultAction
            }
            val endPosition = info?.position
            val end = SettingPosition.END
            endIcon = if (endPosition == end) {
                info!!.icon.resolve(impl)
            } else {
                null
            }
            endAction = if (info?.position == end) {
                info!!.action(impl)
            } else {
                defaultAction
            }
            val defaultBottomBar = DefaultSlots.bottomBar
            snackbar = DefaultSlots.snackbarHost
            floatingButton = DefaultSlots.floatingActionButton
            val maskedDirty = dirtyHigh and 0x70.inv()
            // With bit 0x1000 set the container color comes from the theme's background and
            // skipDirty stays 205830, whose 0x380 group is empty; otherwise the caller's color is
            // kept along with its change bits.
            if ((defaults and 0x1000) != 0) {
                containerColor = (impl.consume(ColorTokens.localColors) as AppColors).background
            } else {
                skipDirty = maskedDirty
            }
            // The content color is derived from the resolved container color here, so contentColor
            // is not read on this path.
            bodyColor = ColorTokens.contentColorFor(containerColor, impl)
            val safeInsets = SystemInsets.current(impl).safeContent
            val companion = androidx.compose.ui.Modifier.Companion
            resolvedDirty = skipDirty and 0xfc00.inv()
            bottomBar = defaultBottomBar
            chosenModifier = companion
            // This path replaces the modifier with a plain Modifier, the position with 2 and the
            // insets with the safe-content insets.
            position = 2
            insets = safeInsets
        }
        impl.endDefaults()
        impl.startReplaceGroup(-900182528)
        // The fling, the connection and the derived state form a chain of remembered values: each
        // is rebuilt when the value it was built from reports a change, or when its slot is empty.
        val decay = DecaySpecs.remember(impl)
        val decayChanged = impl.changed(decay)
        var flingValue = impl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Companion.Empty
        if (decayChanged || flingValue === empty) {
            flingValue = DecayFling(decay)
            impl.updateRememberedValue(flingValue)
        }
        val fling = flingValue as DecayFling
        impl.startReplaceGroup(-1633490746)
        val connectionChanged = impl.changed(fling) or impl.changed(null)
        var connectionValue = impl.rememberedValue()
        if (connectionChanged || connectionValue === empty) {
            connectionValue = NestedScrollConnection(fling)
            impl.updateRememberedValue(connectionValue)
        }
        val connection = connectionValue as NestedScrollConnection
        impl.endReplaceGroup()
        impl.endReplaceGroup()
        impl.startReplaceGroup(5004770)
        val stateChanged = impl.changed(connection)
        var stateValue = impl.rememberedValue()
        if (stateChanged || stateValue === empty) {
            // derivedStateOf recomputes from the connection only when state it reads changes; the
            // result goes to the title content.
            stateValue = androidx.compose.runtime.derivedStateOf(StateLambda(5, connection))
            impl.updateRememberedValue(stateValue)
        }
        val derivedState = stateValue as StateValue
        impl.endReplaceGroup()
        resultModifier = chosenModifier
        // The connection is attached to the scaffold's modifier and passed to both the title and
        // the body content, so all three use the same instance; the flags move the 0x380 group of
        // resolvedDirty up twelve bits.
        ScreenScaffold.render(
            chosenModifier.nestedScroll(connection, null),
            ComposableBlocks.remember(
                1636847912, true,
                TitleBarContent(labelText, chosenModifier, startIcon, startAction, endIcon, endAction, connection, derivedState),
                impl
            ),
            bottomBar, snackbar, floatingButton, position, containerColor, bodyColor, insets,
            ComposableBlocks.remember(2007814707, true, BodyContent(1, providedLocalComposable, connection), impl),
            impl, ((resolvedDirty shl 12) and 0x380000) or 0x30006db0, 0
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart object captures the resolved values rather than the raw arguments, together
        // with the original changed and defaults.
        scope.updateScope(LabeledControlRestart(
            labelText, resultModifier, info, startIcon, startAction, endIcon, endAction, bottomBar, snackbar,
            floatingButton, position, containerColor, bodyColor, insets, providedLocalComposable, changed, defaults
        ))
    }
}

/**
 * Emits a full-width column of thirty text rows labelled item 0 through item 29.
 */
fun ItemListV2(changed: Int, composer: androidx.compose.runtime.Composer) {
    val impl = composer.startRestartGroup(-1229922169)
    // With no arguments to compare, the only skip test is changed == 0 on a skipping composer.
    if (changed == 0 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceGroup(882198021)
        impl.endReplaceGroup()
        val fillModifier = androidx.compose.ui.Modifier.fillMaxWidth()
        val measurePolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, impl, 0)
        val hashCode = impl.compositeKeyHashCode.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val materialized = com.ComposeScopes.materializeModifier(impl, fillModifier)
        val createNode = com.ComposeScopes.NODE_CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        com.ComposeJava.updaterSet(impl, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(impl, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != hashCode) {
            KeyHashUpdate.update(hashCode, impl, hashCode, setKeyHash)
        }
        com.ComposeJava.updaterSet(impl, materialized, com.ComposeScopes.SET_MODIFIER)
        impl.startReplaceGroup(723209227)
        // Rows differ only in their text; every other argument is passed as zero, false or null.
        for (index in 0 until 30) {
            TextComponent.render(
                "item $index", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070
            )
        }
        impl.endReplaceGroup()
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // IndexedRestart replays the call with the same changed value.
        scope.updateScope(IndexedRestart(changed, 0))
    }
}
