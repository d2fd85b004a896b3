/*
 * Composes an approval-status card as a Compose lambda that takes a Composer and change flags.
 * When not skipped, it resets the shared layout scope held by layoutState, obtains five references
 * and binds each child to one through a remembered handler. The children are an icon box with
 * avatar and status badge, a title, a subtitle, a description, and, only for approved items with
 * bonus text, a bonus row with text and logo. Group start and end calls must stay paired in this
 * order, and logoutUseCase is recorded as a side effect when helpersKey differs after the children
 * are built.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState

class ApprovalStatusContent(
    val stateHolder: MutableState,
    val layoutState: SlotAllocator,
    val logoutUseCase: () -> Unit,
    val content: FundsUiState.Content
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 an Int of change flags; either cast throws ClassCastException
     * otherwise, and the result is always Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as Composer
        val i = p2 as Int
        // Kotlin's infix and binds tighter than ==, so this tests the low two bits: with i = 2 and
        // a skipping composer the whole body is skipped, while i = 3 or i = 0 rebuilds it.
        if (((i and 3 == 2) && p1.skipping)) {
            p1.skipToGroupEnd()
        } else {
            // Writes Unit into stateHolder on every rebuild, before any layout work.
            stateHolder.setValue(Unit)
            val layoutState = this.layoutState
            // Captured before helpersKey is reset to 0; the comparison at the end of this branch
            // uses it to decide whether to record logoutUseCase.
            val beforeContentSlotIndex = layoutState.helpersKey
            // Reset the layout scope before its references are handed out again
            layoutState.store.entries.clear()
            // Restarting nextId at firstId and zeroing helpersKey and childCount gives each
            // rebuild the same starting scope state.
            layoutState.nextId = layoutState.firstId
            layoutState.helpersKey = 0
            layoutState.childCount = 0
            p1.startReplaceGroup(94789587)
            // The Token is created once and stored in layoutState.refs, so later rebuilds reuse
            // the same one.
            val slotReusePolicy = layoutState.refs
                ?: com.Token().also { layoutState.refs = it }
            val op = slotReusePolicy.outer
            // Five references are obtained in this fixed order on every rebuild; isAnyChangedRef
            // is bound to the icon box, spanStyleRef to the title, textSecondaryRef to the
            // subtitle, textPrimaryRef to the description and bonusLogoRef to the bonus row.
            val isAnyChangedRef = op.obtain()
            val textPrimaryRef = op.obtain()
            val spanStyleRef = op.obtain()
            val textSecondaryRef = op.obtain()
            val bonusLogoRef = op.obtain()
            val textColor: AppIcon
            val data = content
            val avatar = data.avatar
            val data2 = data.approvalState
            // Falls back to the settings icon from TemplateParser when there is no avatar or the
            // avatar has no icon.
            val graphicsPath: AppIcon = avatar?.icon ?: TemplateParser.b24SettingsIcons(AppIcons)
            // APPROVED picks the approved badge, REJECTED the rejected one and any other state the
            // pending one; each reads its delegate with a different entry of propertyReferences.
            if (data2 == ApprovalState.APPROVED) {
                textColor = TransactionStatusIcons.approvedIcon.getValue(
                    AppIcons,
                    TransactionStatusIcons.propertyReferences[0]
                )
            } else if (data2 == ApprovalState.REJECTED) {
                textColor = TransactionStatusIcons.rejectedIcon.getValue(
                    AppIcons,
                    TransactionStatusIcons.propertyReferences[2]
                )
            } else {
                textColor = TransactionStatusIcons.pendingIcon.getValue(
                    AppIcons,
                    TransactionStatusIcons.propertyReferences[1]
                )
            }
            p1.startReplaceGroup(1849434622)
            // Composer.Empty means nothing is remembered yet, so the placeholder handler is stored
            // once and, with no inputs checked, reused on every later rebuild.
            var data21 = p1.rememberedValue()
            val composerImpl1 = Composer.Empty
            if (data21 === composerImpl1) {
                data21 = PlaceholderAction.INSTANCE
                p1.updateRememberedValue(data21)
            }
            val handler = data21 as Function1<Any?, Unit>
            p1.endReplaceGroup()

            // Binds the icon box to isAnyChangedRef with that remembered handler.
            val create = SlotAllocator.ObserverHandle(
                isAnyChangedRef,
                handler
            )
            val measurePolicy = BoxPolicies.measurePolicy(ArrangementPresets.contentAlignment, false)
            val ctorParamLocationMessage = p1.compositeKeyHashCode.hashCode()
            val newNode = p1.currentCompositionLocalMap
            val modifier = p1.materializeModifier(create)
            val createNode = com.ComposeScopes.NODE_CONSTRUCTOR
            // Emitting a node requires an applier; without one invalidApplier is called and a
            // NullPointerException is thrown.
            if (p1.applier == null) {
                com.ComposeScopes.invalidApplier()
                throw NullPointerException()
            }
            p1.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (p1.inserting) {
                p1.createNode(createNode)
            } else {
                p1.useNode()
            }
            val setMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
            com.ComposeJava.updaterSet(p1, measurePolicy, setMeasurePolicy)
            val setCompositionLocals = com.ComposeScopes.SET_COMPOSITION_LOCALS
            com.ComposeJava.updaterSet(p1, newNode, setCompositionLocals)
            val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The composite key hash is written only on insertion or when the remembered value
            // differs from the current hash.
            if (p1.inserting || p1.rememberedValue() != ctorParamLocationMessage) {
                CompositeKeyUpdater.update(ctorParamLocationMessage, p1, ctorParamLocationMessage, setKeyHash)
            }
            val setModifier = com.ComposeScopes.SET_MODIFIER
            com.ComposeJava.updaterSet(p1, modifier, setModifier)

            // The avatar is drawn first, so the status badge that follows sits over it, aligned by
            // badgeAlignment with 4 dp padding on each side.
            graphicsPath.render(null, 0L, p1, 0, 3)

            val badgeModifier = with(BoxScopeInstance) {
                Modifier.align(ArrangementPresets.badgeAlignment)
            }
            // Also reused as the gap between the bonus text and the bonus logo.
            val iconPadding = 4.dp
            textColor.render(
                badgeModifier.padding(iconPadding, iconPadding),
                0L,
                p1,
                0,
                2
            )

            // Closes the icon box; the texts below are its siblings in the same layout scope.
            p1.endNode()
            p1.startReplaceGroup(-1633490746)
            // ContentHandler is rebuilt when isAnyChangedRef or textSecondaryRef changed, or on
            // first composition; otherwise the remembered one is reused.
            val data12 = p1.changed(isAnyChangedRef)
            val parameterAnnotations = data12 or p1.changed(textSecondaryRef)
            var invokeWithRetry = p1.rememberedValue()
            if (parameterAnnotations || invokeWithRetry === composerImpl1) {
                invokeWithRetry = ContentHandler(isAnyChangedRef, textSecondaryRef)
                p1.updateRememberedValue(invokeWithRetry)
            }
            val textHandler = invokeWithRetry as Function1<Any?, Unit>
            p1.endReplaceGroup()

            // The title is tied to spanStyleRef, while its handler captures the icon box and
            // subtitle references.
            val textBinder = SlotAllocator.ObserverHandle(spanStyleRef, textHandler)
            val text2 = data.title
            val style = AppTheme.typography(p1).body

            // Title in textPrimary with body style and at most 2 lines, the argument position that
            // the bonus text fills from maxLines.
            TextComponents.Text(
                text2,
                textBinder,
                AppTheme.colors(p1).textPrimary,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                2,
                0,
                null,
                style,
                p1,
                0,
                3072,
                57336
            )

            p1.startReplaceGroup(
                1849434622
            )

            var composerImpl4 = p1
                .rememberedValue()
            // SecondaryTextAction, like the icon box handler, is remembered once with no keys.
            if (composerImpl4 === composerImpl1) {
                composerImpl4 = SecondaryTextAction.INSTANCE
                p1.updateRememberedValue(composerImpl4)
            }
            val function2 = composerImpl4 as Function1<Any?, Unit>
            p1.endReplaceGroup()
            val box = SlotAllocator.ObserverHandle(
                textSecondaryRef,
                function2
            )
            val text3 = data.subtitle
            // The subtitle uses an emphasized version of the body style and at most 1 line.
            val help =
                StringUtils.emphasized(
                    AppTheme.typography(
                        p1
                    ).body,
                    p1
                )

            TextComponents.Text(
                text3,
                box,
                AppTheme.colors(
                    p1
                ).textPrimary,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                help,
                p1,
                0,
                3072,
                57336
            )

            val tripCode = data.bonusText

            // True only when bonusText is non-null, non-empty and the state is APPROVED; for
            // example, empty text, or REJECTED with text, gives false and no bonus row.
            val mentionToken = tripCode != null && tripCode.length != 0 &&
                    (data2 == ApprovalState.APPROVED)

            p1.startReplaceGroup(-1224400529)

            val box2 = p1.changed(
                spanStyleRef
            )
            val restart = box2 or p1.changed(
                mentionToken
            )
            val invokeWithRetry2 = p1.changed(
                bonusLogoRef
            )
            // ActionHandler is keyed on mentionToken as well as three references, so the
            // description's handler is rebuilt when the bonus row appears or disappears.
            val emptyBitmap = restart or invokeWithRetry2 or
                    p1.changed(textSecondaryRef)
            var invoke2 = p1.rememberedValue()
            if (emptyBitmap || invoke2 === composerImpl1) {
                invoke2 = ActionHandler(spanStyleRef,
                    mentionToken,
                    bonusLogoRef,
                    textSecondaryRef)
                p1.updateRememberedValue(invoke2)
            }
            val function3 = invoke2 as Function1<Any?, Unit>

            p1.endReplaceGroup()

            val legacyModeRef = SlotAllocator.ObserverHandle(
                textPrimaryRef,
                function3
            )
            // A null description still renders, as an empty line in textSecondary with caption
            // style.
            val text4 = data.description ?: ""
            val provideManualCustomObjects =
                AppTheme.typography(p1).caption

            TextComponents.Text(
                text4,
                legacyModeRef,
                AppTheme.colors(p1).textSecondary,
                0L,
                null, 0L,
                null, 0L, 0, false,
                1,
                0,
                null,
                provideManualCustomObjects,
                p1,
                0,
                3072,
                57336
            )

            // This group is opened and closed whether or not the bonus row is shown.
            p1.startReplaceGroup(-551046319)
            if (mentionToken) {
                p1.startReplaceGroup(
                    -1633490746
                )

                val valueRef = p1.changed(
                    textSecondaryRef
                )
                val handle = valueRef or p1.changed(
                    textPrimaryRef
                )

                var handler2 = p1.rememberedValue()
                // BonusActionHandler is rebuilt when textSecondaryRef or textPrimaryRef changed,
                // or on first composition.
                if (handle || handler2 === composerImpl1) {
                    handler2 = BonusActionHandler(textSecondaryRef,
                        textPrimaryRef)
                    p1.updateRememberedValue(handler2)
                }
                val function4 = handler2 as Function1<Any?, Unit>

                p1.endReplaceGroup()
                val modifier2 = SlotAllocator.ObserverHandle(
                    bonusLogoRef,
                    function4
                )
                val width = AppTheme.colors(
                    p1
                ).bonusBackground
                val value = CornerShapes.percent(54)

                // The bonus row is bound to bonusLogoRef and filled with bonusBackground in the
                // shape from CornerShapes.percent.
                val BonusSection = modifier2.background(
                    width, value
                )

                val composableGen =
                    AlignmentDefaults.rowMeasurePolicy(
                        LayoutAlgorithms.rowArrangement,
                        ArrangementPresets.rowAlignment,
                        p1,
                        48
                    )
                val replacalbeIrText = p1.compositeKeyHashCode.hashCode()
                val hasMoreContent = p1.currentCompositionLocalMap
                val modifier3 = p1.materializeModifier(BonusSection)
                if (p1.applier == null) {
                    com.ComposeScopes.invalidApplier()
                    throw NullPointerException()
                }
                p1.startReusableNode()
                if (p1.inserting) {
                    // Reuses the same node constructor as the icon box.
                    p1.createNode(createNode)
                } else {
                    p1.useNode()
                }
                com.ComposeJava.updaterSet(p1, composableGen, setMeasurePolicy)
                com.ComposeJava.updaterSet(p1, hasMoreContent, setCompositionLocals)
                if (p1.inserting || p1.rememberedValue() != replacalbeIrText) {
                    CompositeKeyUpdater.update(replacalbeIrText, p1, replacalbeIrText, setKeyHash)
                }
                com.ComposeJava.updaterSet(p1, modifier3, setModifier)

                // Row contents run: a 3 dp spacer, the bonus text, a 4 dp spacer, the logo, then a
                // 3 dp width spacer.
                val bonusSpacing = 3.dp
                ComposerUpdater.spacer(
                    p1,
                    1009869069,
                    Modifier,
                    bonusSpacing,
                    p1
                )
                val help2 =
                    AppTheme.typography(
                        p1
                    ).caption
                val category =
                    AppTheme.colors(
                        p1
                    ).bonusText
                val maxLines = 1

                // tripCode is non-empty here because mentionToken requires it; it has no modifier
                // and a single line.
                TextComponents.Text(
                    tripCode,
                    null,
                    category,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    maxLines,
                    0,
                    null,
                    help2,
                    p1,
                    0,
                    3072,
                    57338
                )

                ComposerUpdater.spacer(
                    p1,
                    1009869069,
                    Modifier,
                    iconPadding,
                    p1
                )

                val iconExpr =
                    PainterResources.load(
                        com.pellaza.pa.markets.R.drawable.ic_deposit_bonus_logo,
                        0,
                        p1
                    )

                ImageComponents.Image(iconExpr, null, null, null, null, 0.0f, null, p1, 48, 124)

                p1.startReplaceGroup(1009869069)
                ComposeUtils.Spacer(
                    p1,
                    Modifier.width(bonusSpacing)
                )
                p1.endReplaceGroup()

                // Closes the bonus row node.
                p1.endNode()
            }
            // Closes the group opened around the mentionToken check.
            p1.endReplaceGroup()

            // Closes the outer group opened right after the scope reset.
            p1.endReplaceGroup()


            // Records logoutUseCase only when helpersKey after building the children differs from
            // the value captured before the reset; for example, captured 3 and now 0 records it.
            if (beforeContentSlotIndex != layoutState.helpersKey) {
                p1.recordSideEffect(logoutUseCase)
            }
        }
        return Unit
    }
}
