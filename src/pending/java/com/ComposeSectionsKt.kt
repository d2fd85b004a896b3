/*
 * Draws several Compose sections by calling the Composer directly: a column with a title,
 * description and button; a tab chip; a centred action button; a heading with a button; and a
 * centred progress indicator. It also maps a deal subject to an order id. Each composable opens a
 * restart group and merges the caller's changed bits with its own per-argument checks into dirty.
 * It skips to the group end when dirty shows nothing changed and the composer allows skipping.
 * Otherwise it emits one layout node, sets its measure policy, locals, key hash and modifier, and
 * draws the children before endNode.
 */
package com

import com.pellaza.pa.markets.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height

/**
 * Draws a centred, padded column: the title string, a 10 dp spacer, the description string and a
 * button that calls onTradeClick.
 */
fun EmptyPositionsContent(
    titleRes: Int,
    descriptionRes: Int,
    changed: Int,
    composer: androidx.compose.runtime.Composer,
    onTradeClick: () -> Unit
) {
    val restartComposer = composer.startRestartGroup(580687418)
    // Each argument gets its own three-bit slot in dirty: titleRes at bits 4–6 (32 changed, 16
    // same), descriptionRes at 7–9 (256/128) and onTradeClick at 10–12 (2048/1024); the caller's
    // changed bits are ORed over them.
    val dirty = (if (restartComposer.changed(titleRes)) 32 else 16) or changed or
            (if (restartComposer.changed(descriptionRes)) 256 else 128) or
            (if (restartComposer.changedInstance(onTradeClick)) 2048 else 1024)
    // 0x493 selects bits 0, 1, 4, 7 and 10. Matching 1170 needs the "same" marks 16, 128 and 1024
    // plus bit 1, and in this function only changed can set bit 1.
    if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val center = Alignments.Defaults.center
        val boxScope = com.ComposeScopes.BOX
        val emptyModifier = androidx.compose.ui.Modifier.Companion
        // The column is centred in the enclosing box scope and padded 52 dp left and right, 0 dp
        // top and bottom.
        val paddedModifier = (with(boxScope) { emptyModifier.align(center) }).padding(52f.dp, 0f.dp)
        val horizontal = Alignments.Defaults.centerHorizontally
        val measurePolicy = ColumnPolicies.policyFor(Arrangements.emptyArrangement, horizontal, restartComposer, 48)
        val keyHash = restartComposer.compositeKeyHashCode.hashCode()
        val localMap = restartComposer.currentCompositionLocalMap
        val modifier = com.ComposeScopes.materializeModifier(restartComposer, paddedModifier)
        val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
        // startReusableNode opens the node, and endNode must close it after every child is drawn,
        // or the composer's groups no longer nest.
        restartComposer.startReusableNode()
        // inserting is true the first time this spot is composed, so a new node is built from
        // NODE_CONSTRUCTOR; on later passes the existing node is reused.
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        com.ComposeJava.updaterSet(restartComposer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(restartComposer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // Stores the composite key hash on a new node or when it changed
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            unnamed.KeyHashes.update(keyHash, restartComposer, keyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(restartComposer, modifier, com.ComposeScopes.SET_MODIFIER)
        val title = ResourceStrings.get(titleRes, restartComposer)
        val titleStyle = AppTheme.typography(restartComposer).headingStyle
        // Title and description use the same TextLabel call and differ only in text and style:
        // heading versus body.
        TextLabel.render(title, null, AppTheme.colors(restartComposer).textColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 65018)
        SpacerView.render(restartComposer, emptyModifier.height(10f.dp))
        val description = ResourceStrings.get(descriptionRes, restartComposer)
        val descriptionStyle = AppTheme.typography(restartComposer).bodyStyle
        TextLabel.render(description, null, AppTheme.colors(restartComposer).textColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, descriptionStyle, restartComposer, 0, 0, 65018)
        // dirty shr 6 moves onTradeClick's slot from bits 10–12 down to 4–6, so 2048 becomes 32
        // and 1024 becomes 16. The mask 0x70 keeps only that slot, and the fixed 0xc00 is ORed on.
        AppButton.render(
            SpacedText.spacedString(16f, R.string.app_positions_list_empty_button_to_trade, restartComposer, restartComposer, emptyModifier),
            onTradeClick, null, ButtonStyles.Kind.standard, null, null, null, false, false, null, restartComposer,
            dirty shr 6 and 0x70 or 0xc00, 0, 2036
        )
        restartComposer.endNode()
    }
    // endRestartGroup returns null when no recomposition scope is needed. Otherwise the scope gets
    // a lambda holding the same arguments and the caller's original changed, not dirty.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(EmptyPositionsRestartLambda(titleRes, descriptionRes, onTradeClick, changed))
    }
}

/**
 * Chip labelled from the PositionsTab in pair.first; it is selected when the pager's current page
 * equals index, and pair.second is its badge count.
 */
fun FilterChip(
    pagerState: TabPagerState,
    index: Int,
    pair: Pair<*, *>,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(1742427285)
    // Slots: pagerState at bits 1–3 (4/2), index at 4–6 (32/16), pair at 7–9 (256/128), onClick at
    // 10–12 (2048/1024). With nothing changed and changed = 0, dirty is 2+16+128+1024 = 1170, so
    // the masked check matches and the chip can skip.
    val dirty = (if (restartComposer.changed(pagerState)) 4 else 2) or changed or
            (if (restartComposer.changed(index)) 32 else 16) or
            (if (restartComposer.changed(pair)) 256 else 128) or
            (if (restartComposer.changedInstance(onClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // pair.first must be a PositionsTab and pair.second a Number; a non-zero count must also
        // be an Int, or the casts throw.
        val title = ResourceStrings.get((pair.first as PositionsTab).titleRes, restartComposer)
        val selected = pagerState.currentPage() == index
        // Example: a count of 3 is passed as 3 and a count of 0 as null. dirty shr 3 and 0x380
        // moves onClick's bits 10–12 to 7–9, the slot of ChipView's third argument.
        val count = pair.second
        // A zero count is shown as no badge
        ChipView.render(title, selected, onClick, (if ((count as Number).toInt() == 0) null else count) as Int?, restartComposer, dirty shr 3 and 0x380, 0)
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(FilterChipRestartLambda(pagerState, index, pair, onClick, changed))
    }
}

/**
 * Full-size box with onClick's action button aligned to its centre.
 */
fun OrderActionButton(onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-302191642)
    val dirty = (if (restartComposer.changedInstance(onClick)) 4 else 2) or changed
    // If onClick changed, the value 4 sets bit 2, which the mask 3 drops, so with changed = 0 the
    // masked value is 0 and the body runs. If onClick is the same, the value is 2 and the group
    // can skip.
    if ((dirty and 3) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val fill = androidx.compose.ui.Modifier.fillMaxSize()
        val measurePolicy = BoxPolicies.policyFor(Alignments.Defaults.topStart, false)
        val keyHash = restartComposer.compositeKeyHashCode.hashCode()
        val localMap = restartComposer.currentCompositionLocalMap
        val modifier = com.ComposeScopes.materializeModifier(restartComposer, fill)
        val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        com.ComposeJava.updaterSet(restartComposer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(restartComposer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            unnamed.KeyHashes.update(keyHash, restartComposer, keyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(restartComposer, modifier, com.ComposeScopes.SET_MODIFIER)
        val boxScope = com.ComposeScopes.BOX
        val center = Alignments.Defaults.center
        // dirty shl 15 and 0x70000 moves onClick's bits 1–3 up to 16–18, the slot of
        // ActionButtonView's sixth argument, which is where onClick is passed.
        ActionButtonView.render(with(boxScope) { androidx.compose.ui.Modifier.Companion.align(center) }, null, null, null, null, onClick, restartComposer, dirty shl 15 and 0x70000, 30)
        restartComposer.endNode()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CallbackRestartLambda(changed, 2, onClick))
    }
}

/**
 * Padded, full-size column with a heading string and a button whose click goes through a
 * remembered callback built from handler.
 */
fun PrimaryAccountSection(changed: Int, composer: androidx.compose.runtime.Composer, handler: EventHandler2) {
    val restartComposer = composer.startRestartGroup(1337451682)
    // If the caller's changed already has bits within 6 for handler, they are used as they are;
    // only otherwise is handler compared, giving 4 if it changed or 2 if it is the same.
    val dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(handler)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val paddedModifier = androidx.compose.ui.Modifier.fillMaxSize().padding(38f.dp, 0f.dp)
        val measurePolicy = ColumnPolicies.policyFor(Arrangements.accountArrangement, Alignments.Defaults.centerHorizontally, restartComposer, 54)
        val keyHash = restartComposer.compositeKeyHashCode.hashCode()
        val localMap = restartComposer.currentCompositionLocalMap
        val modifier = com.ComposeScopes.materializeModifier(restartComposer, paddedModifier)
        val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        com.ComposeJava.updaterSet(restartComposer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(restartComposer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            unnamed.KeyHashes.update(keyHash, restartComposer, keyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(restartComposer, modifier, com.ComposeScopes.SET_MODIFIER)
        val text = ResourceStrings.get(R.string.app_positions_list_primary_mt_4_account_text, restartComposer)
        val textStyle = AppTheme.typography(restartComposer).headingStyle
        TextLabel.render(text, null, AppTheme.colors(restartComposer).textColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 65018)
        val buttonText = SpacedText.spacedString(16f, R.string.app_positions_list_primary_mt_4_account_button, restartComposer, restartComposer, androidx.compose.ui.Modifier.Companion)
        restartComposer.startReplaceGroup(5004770)
        // Remembered click callback, recreated only when the handler changed
        val handlerChanged = (dirty and 0xe) == 4
        var remembered = restartComposer.rememberedValue()
        // Composer.Empty marks a slot that was never written, so the first composition always
        // creates and stores the callback.
        if (handlerChanged || remembered === androidx.compose.runtime.Composer.Companion.Empty) {
            remembered = HandlerCallbackLambda(handler, 2)
            restartComposer.updateRememberedValue(remembered)
        }
        val onClick = remembered as () -> Unit
        restartComposer.endReplaceGroup()
        // 3072 is the same fixed 0xc00 that EmptyPositionsContent adds; no change bits are passed
        // for onClick.
        AppButton.render(buttonText, onClick, null, ButtonStyles.Kind.standard, null, null, null, false, false, null, restartComposer, 3072, 0, 2036)
        restartComposer.endNode()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(HandlerRestartLambda(changed, 1, handler))
    }
}

// Returns -1 when the subject carries no id
fun extractOrderId(subject: DealContract.Subject): Long {
    return when (subject) {
        DealContract.Subject.None, DealContract.Subject.Empty -> -1L
        is DealContract.Subject.Order -> subject.id
        is DealContract.Subject.Position -> subject.id
    }
}

/**
 * Full-size box with a progress indicator at its centre. It takes no arguments, so it skips only
 * when changed is 0 and the composer allows skipping.
 */
fun ProgressContent(changed: Int, composer: androidx.compose.runtime.Composer) {
    val restartComposer = composer.startRestartGroup(-1340563850)
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val fill = androidx.compose.ui.Modifier.fillMaxSize()
        val measurePolicy = BoxPolicies.policyFor(Alignments.Defaults.topStart, false)
        val keyHash = restartComposer.compositeKeyHashCode.hashCode()
        val localMap = restartComposer.currentCompositionLocalMap
        val modifier = com.ComposeScopes.materializeModifier(restartComposer, fill)
        val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        com.ComposeJava.updaterSet(restartComposer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(restartComposer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            unnamed.KeyHashes.update(keyHash, restartComposer, keyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(restartComposer, modifier, com.ComposeScopes.SET_MODIFIER)
        val boxScope = com.ComposeScopes.BOX
        val center = Alignments.Defaults.center
        ProgressIndicatorView.render(with(boxScope) { androidx.compose.ui.Modifier.Companion.align(center) }, 0L, 0, null, restartComposer, 0, 14)
        restartComposer.endNode()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ProgressContentRestartLambda(changed))
    }
}
