/*
 * Draws the account settings screen in Jetpack Compose: a scaffolded pull-to-refresh account list,
 * a loading footer, a one-tap trading info sheet, copyable label/value rows, a password row and a
 * logout confirmation dialog. AccountsScreen creates one state holder and hands it to both the
 * account switch sheet and the list content, so both receive the same holder. Taps never change
 * state here; they are wrapped in action objects built around the shared `eventSink`, and the
 * screen redraws from the next `state` it gets. Each function packs argument-change bits into a
 * `dirty` mask and skips its body when that mask matches its skip pattern and `j()` returns true.
 * Each then attaches an update object holding its original arguments to the scope from `W()`.
 * CopyableRow and MtPasswordField share the CopyMtField icon and dim it to 0.6 alpha while their
 * row is pressed.
 */
package com.dorledor.accountSettings.main

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.l
import com.AccountSettingsComposables
import com.AccountSettingsContract
import com.AccountSettingsEvent
import com.AccountSwitchComposables
import com.AccountsRefreshAction
import com.AccountsScreenUpdate
import com.AlphaModifiers
import com.AppAlertDialog
import com.AppTheme
import com.ArrangementPresets
import com.BoxPolicies
import com.ColumnPolicies
import com.ComposableContentFunction
import com.ComposableLambdas
import com.ComposeErrors
import com.ComposeStrings
import com.ComposerUpdater
import com.CompositeHashes
import com.ConfirmDialogUpdate
import com.CopyableRowClick
import com.CopyableRowUpdate
import com.DialogButtons
import com.EventHandler
import com.FbsIcon
import com.FbsIcons
import com.FooterAction
import com.FooterUpdate
import com.HighlightedTextRenderer
import com.IconDelegate
import com.IndicatorSizes
import com.InteractionSources
import com.LayoutAlignments
import com.LoadingPlaceholder
import com.LogoutDialogCancelAction
import com.LogoutDialogConfirmAction
import com.MtPasswordFieldClick
import com.MtPasswordFieldUpdate
import com.OneTapTradingInfoUpdate
import com.OneTapTradingLinkAction
import com.OverlayContainer
import com.PaddingSpec
import com.PainterResources
import com.PreconditionChecks
import com.ProgressIndicator
import com.PullToRefreshContainer
import com.RowLayoutScope
import com.RowPolicies
import com.ScreenScaffold
import com.SheetTitle
import com.SizeValues
import com.SpacerComposable
import com.StateHandler
import com.StateHolder
import com.TextAlignment
import com.TextComponents
import com.TextLink
import com.TextStyleModel
import com.UiNodeSetters
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.PainterScaling
import unnamed.KeyHashSetter

import java.util.Collections

/**
 * Copy icon used by CopyableRow and MtPasswordField: it loads the ic_copy_mt_password drawable and
 * returns it scaled through PainterScaling to 15 by 15, the same value for width and height.
 */
private val FbsIcons.CopyMtField: FbsIcon by IconDelegate(3) { composer: androidx.compose.runtime.a, _: Int ->
    composer.M(1812850496)
    val painter = PainterResources.load(R.drawable.ic_copy_mt_password, 0, composer)
    val iconSize = 15f
    val scaled = PainterScaling.scaled(painter, SizeValues.of(iconSize, iconSize), 0L, 0.0f, 0.0f, 0.0f, composer, 48, 30)
    composer.G()
    scaled
}

fun AccountsScreen(
    state: AccountSettingsContract.State,
    eventSink: EventHandler<in AccountSettingsEvent>,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val b1 = composer.i(971084101)
    // Bit 4 marks `state` as reported changed by `L`, bit 2 as unchanged. The caller's `changed`
    // bits are OR-ed in, so a caller flag can set bit 4 even when `L` returns false.
    var dirty = (if (b1.L(state)) 4 else 2) or changed
    // `eventSink` is checked only when the caller left bits 0x30 empty; otherwise the caller's 16
    // or 32 for that slot is used as is, and 32 means changed.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (b1.L(eventSink)) 32 else 16
    }
    // Mask 0x13 keeps bits 1, 2 and 16, and 18 means 2 and 16 set with 1 clear. Example: both
    // checks false and `changed` 0 give dirty 18, so with `j()` true only `E()` runs. A changed
    // `state` gives 20, and 20 and 0x13 is 16, so the screen is drawn.
    if ((dirty and 0x13) == 18 && b1.j()) {
        b1.E()
    } else {
        b1.M(1849434622)
        // A new holder is made with `l.f(null)` and handed to `q` only while the value from `x()`
        // equals the `empty` sentinel, so its first value is null and it is not recreated on later
        // passes.
        var remembered = b1.x()
        val empty = androidx.compose.runtime.a.a_2.a
        if (remembered == empty) {
            remembered = l.f(null)
            b1.q(remembered)
        }
        val accountSwitchVisible = remembered as StateHolder
        b1.U(false)
        // The same holder goes to the account switch sheet here and to AccountsListContent inside
        // the scaffold; the sheet also gets the string "accounts".
        AccountSwitchComposables.AccountSwitchSheet(accountSwitchVisible, "accounts", null, b1, 6, 4)
        // The scaffold uses AccountSettingsComposables.topBar, the theme background colour and a
        // content lambda that receives the inner padding as its first argument.
        ScreenScaffold.scaffold(
            null,
            AccountSettingsComposables.topBar,
            null,
            null,
            null,
            0,
            AppTheme.colors(b1).backgroundColor,
            0L,
            null,
            ComposableLambdas.create(-1754635690, true, object : ComposableContentFunction {
                override fun invoke(o3: Any?, o4: Any?, o5: Any?): Any? {
                    val padding = o3 as PaddingSpec
                    val contentComposer = o4 as androidx.compose.runtime.a
                    val contentChanged = (o5 as Number).toInt()
                    // Padding bits follow the same scheme: checked only when the caller left bits
                    // 0x6 empty, 4 for changed and 2 for unchanged.
                    val contentDirty = if ((contentChanged and 6) == 0) {
                        contentChanged or (if (contentComposer.L(padding)) 4 else 2)
                    } else {
                        contentChanged
                    }
                    // The content is skipped only with padding unchanged (2), bit 16 set and bit 1
                    // clear; bit 16 can only come from `contentChanged`, since nothing above sets
                    // it.
                    if ((contentDirty and 0x13) == 18 && contentComposer.j()) {
                        contentComposer.E()
                    } else {
                        val isRefreshing = state.isRefreshing
                        contentComposer.M(5004770)
                        val sinkChanged = contentComposer.L(eventSink)
                        var onRefresh = contentComposer.x()
                        // The refresh callback is rebuilt when `L(eventSink)` reports a change or
                        // only the sentinel is found, so a new sink gets a new
                        // AccountsRefreshAction.
                        if (sinkChanged || onRefresh == androidx.compose.runtime.a.a_2.a) {
                            onRefresh = AccountsRefreshAction(eventSink, 0)
                            contentComposer.q(onRefresh)
                        }
                        contentComposer.G()
                        // The spinner follows `state.isRefreshing`; the container modifier is
                        // built from the scaffold padding, and its content is AccountsListContent
                        // holding `state`, `eventSink` and the shared holder.
                        PullToRefreshContainer.draw(
                            isRefreshing,
                            onRefresh as Function0<Unit>,
                            f.e(androidx.compose.ui.d.a.a, padding).l(h.c),
                            false,
                            ComposableLambdas.create(
                                -711119443,
                                true,
                                AccountsListContent(state, eventSink, accountSwitchVisible),
                                contentComposer
                            ),
                            contentComposer,
                            24576,
                            8
                        )
                    }
                    return Unit
                }
            }, b1),
            b1,
            805306416,
            445
        )
        // The logout warning dialog is in the tree only while `state.showYouWillBeLoggedOutDialog`
        // is true; nothing here clears that flag, so hiding it depends on the next state.
        if (state.showYouWillBeLoggedOutDialog) {
            b1.M(5004770)
            // Bits 0x70 hold the sink slot, and 32 means changed. Example: dirty 0x22 gives 32, so
            // both dialog actions are rebuilt; dirty 0x12 gives 16, so each is rebuilt only if the
            // sentinel is found.
            val sinkDirty = dirty and 0x70
            val cancelInvalid = sinkDirty == 32
            var cancelAction = b1.x()
            if (cancelInvalid || cancelAction == empty) {
                cancelAction = LogoutDialogCancelAction(eventSink, 0)
                b1.q(cancelAction)
            }
            val onCancel = cancelAction as Function0<Unit>
            b1.U(false)
            b1.M(5004770)
            val okInvalid = sinkDirty == 32
            var okAction = b1.x()
            if (okInvalid || okAction == empty) {
                okAction = LogoutDialogConfirmAction(eventSink, 0)
                b1.q(okAction)
            }
            val onOk = okAction as Function0<Unit>
            b1.U(false)
            // Both actions wrap the same `eventSink`: LogoutDialogCancelAction for cancel and
            // LogoutDialogConfirmAction for OK.
            ConfirmDialog(onCancel, onOk, b1, 0)
        }
    }
    // When `W()` returns a scope, its `d` gets an AccountsScreenUpdate carrying the original
    // `changed`, not `dirty`, plus `state` and `eventSink`.
    val scope = b1.W()
    if (scope != null) {
        scope.d = AccountsScreenUpdate(changed, 0, state, eventSink)
    }
}

/**
 * Full-size box holding a centered LoadingPlaceholder; it takes no data, so `changed` is its only
 * input.
 */
fun Footer(changed: Int, composer: androidx.compose.runtime.a) {
    val b1 = composer.i(533703467)
    // With no caller bits at all and `j()` true, only `E()` runs and nothing is drawn.
    if (changed == 0 && b1.j()) {
        b1.E()
    } else {
        val fillModifier = h.c
        // The box is measured with top-start alignment and the `h.c` modifier, while the
        // placeholder inside is aligned separately to center.
        val measurePolicy = BoxPolicies.measurePolicy(LayoutAlignments.Defaults.topStart, false)
        val hashCode = java.lang.Long.hashCode(b1.T)
        val locals = b1.P()
        val materialized = androidx.compose.ui.c.c(b1, fillModifier)
        val nodeFactory = UiNodeSetters.Defaults.nodeFactory
        b1.C()
        if (b1.S) {
            b1.D(nodeFactory)
        } else {
            b1.o()
        }
        ComposerUpdater.set(b1, measurePolicy, UiNodeSetters.Defaults.setMeasurePolicy)
        ComposerUpdater.set(b1, locals, UiNodeSetters.Defaults.setLocals)
        val setKeyHash = UiNodeSetters.Defaults.setKeyHash
        if (b1.S || b1.x() != hashCode) {
            KeyHashSetter.set(hashCode, b1, hashCode, setKeyHash)
        }
        ComposerUpdater.set(b1, materialized, UiNodeSetters.Defaults.setModifier)
        val boxScope = androidx.compose.foundation.layout.b.a_4
        val centered = boxScope.a(androidx.compose.ui.d.a.a, LayoutAlignments.Defaults.center)
        b1.M(1849434622)
        var action = b1.x()
        // The action is built once: the only test is the sentinel, and FooterAction(0) captures no
        // argument that could change.
        if (action == androidx.compose.runtime.a.a_2.a) {
            action = FooterAction(0)
            b1.q(action)
        }
        val onAction = action as Function0<Unit>
        b1.U(false)
        // The placeholder gets the centered modifier and the cached action; the other optional
        // arguments stay null.
        LoadingPlaceholder.draw(centered, null, null, null, null, onAction, b1, 196608, 30)
        b1.U(true)
    }
    val scope = b1.W()
    if (scope != null) {
        scope.d = FooterUpdate(changed)
    }
}

/**
 * Bottom sheet explaining one-tap trading; its description embeds the one-tap trading document
 * name as a link whose tap action is built around `eventSink`.
 */
fun OneTapTradingInfo(
    isVisible: Boolean,
    eventSink: EventHandler<in AccountSettingsEvent>,
    onDismiss: Function0<Unit>,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val b1 = composer.i(2105634289)
    // `isVisible` sets 4 or 2 and `eventSink` sets 32 or 16, both checked every time; `onDismiss`
    // gets no check, so its slot bits come only from `changed`.
    val dirty = (if (b1.b(isVisible)) 4 else 2) or changed or (if (b1.L(eventSink)) 32 else 16)
    // Mask 0x93 keeps bits 1, 2, 16 and 128, and 146 needs 2, 16 and 128 set with 1 clear. Bit 128
    // comes only from `changed`, so two unchanged checks with `changed` 0 give 18, not 146, and
    // the sheet is composed again.
    if ((dirty and 0x93) == 146 && b1.j()) {
        b1.E()
    } else {
        // Visibility and dismissal are both passed straight to the sheet; this function never
        // changes `isVisible` itself.
        OverlayContainer.bottomSheet(
            isVisible,
            false,
            0L,
            0L,
            onDismiss,
            ComposableLambdas.create(1260858047, true, object : ComposableContentFunction {
                override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
                    val sheetComposer = o1 as androidx.compose.runtime.a
                    // Bits 0x11 keep 1 and 16; 16 alone with `j()` true skips the sheet content.
                    if (((o2 as Number).toInt() and 0x11) == 16 && sheetComposer.j()) {
                        sheetComposer.E()
                    } else {
                        // The column's modifier comes from `f.h` with 16 and 0, and title,
                        // description and spacer are stacked from the top, aligned to the start
                        // edge.
                        val horizontalPadding = 16f
                        val modifierCompanion = androidx.compose.ui.d.a.a
                        val padded = f.h(modifierCompanion, horizontalPadding, 0.0f, 2)
                        val measurePolicy = ColumnPolicies.measurePolicy(
                            ArrangementPresets.top,
                            LayoutAlignments.Defaults.start,
                            sheetComposer,
                            0
                        )
                        val hashCode = java.lang.Long.hashCode(sheetComposer.l())
                        val locals = sheetComposer.n()
                        val materialized = androidx.compose.ui.c.c(sheetComposer, padded)
                        val nodeFactory = UiNodeSetters.Defaults.nodeFactory
                        // If `k()` returns null, ComposeErrors.invalidApplier is called and a
                        // NullPointerException is thrown, so no node is created.
                        if (sheetComposer.k() == null) {
                            ComposeErrors.invalidApplier()
                            throw NullPointerException()
                        }
                        sheetComposer.C()
                        if (sheetComposer.g()) {
                            sheetComposer.D(nodeFactory)
                        } else {
                            sheetComposer.o()
                        }
                        ComposerUpdater.set(sheetComposer, measurePolicy, UiNodeSetters.Defaults.setMeasurePolicy)
                        ComposerUpdater.set(sheetComposer, locals, UiNodeSetters.Defaults.setLocals)
                        val setKeyHash = UiNodeSetters.Defaults.setKeyHash
                        if (sheetComposer.g() || sheetComposer.x() != hashCode) {
                            CompositeHashes.update(hashCode, sheetComposer, hashCode, setKeyHash)
                        }
                        ComposerUpdater.set(sheetComposer, materialized, UiNodeSetters.Defaults.setModifier)
                        val args = arrayOfNulls<Any>(1)
                        SheetTitle.draw(
                            R.string.app_more_account_one_tap_trading_info_title,
                            0.0f,
                            0.0f,
                            0.0f,
                            0.0f,
                            sheetComposer,
                            0,
                            30
                        )
                        // The same string is both the format argument and the link text, so the
                        // highlighted link is exactly the words inserted into the description.
                        val oneTapTradingString = ComposeStrings.text(
                            R.string.app_more_legal_documents_one_tap_trading,
                            sheetComposer
                        )
                        args[0] = oneTapTradingString
                        val formattedText = ComposeStrings.formatText(
                            R.string.app_more_account_one_tap_trading_info_description,
                            args,
                            sheetComposer
                        )
                        // Body-small style copied with the primary text colour; every other
                        // argument stays 0 or null.
                        val textStyle = TextStyleModel.copy(
                            AppTheme.typography(sheetComposer).bodySmall,
                            AppTheme.colors(sheetComposer).textPrimary,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16777214
                        )
                        sheetComposer.M(5004770)
                        val sinkChanged = sheetComposer.L(eventSink)
                        var linkAction = sheetComposer.x()
                        // Rebuilt when `L(eventSink)` reports a change or only the sentinel is
                        // found, so a new sink gets a new OneTapTradingLinkAction.
                        if (sinkChanged || linkAction == androidx.compose.runtime.a.a_2.a) {
                            linkAction = OneTapTradingLinkAction(eventSink, 0)
                            sheetComposer.q(linkAction)
                        }
                        val onLinkClick = linkAction as Function0<Unit>
                        sheetComposer.G()
                        // Exactly one link is passed, and no modifier is given.
                        HighlightedTextRenderer.render(
                            formattedText,
                            Collections.singletonList(TextLink(oneTapTradingString, onLinkClick)),
                            null,
                            textStyle,
                            sheetComposer,
                            0,
                            4
                        )
                        // A spacer built by `h.c` with 28 comes last in the column.
                        SpacerComposable.spacer(sheetComposer, h.c(modifierCompanion, 28f))
                        sheetComposer.r()
                    }
                    return Unit
                }
            }, b1),
            b1,
            (dirty and 0xe) or 0x36000,
            14
        )
    }
    val scope = b1.W()
    if (scope != null) {
        // The update object keeps all three arguments plus the caller's `changed`.
        scope.d = OneTapTradingInfoUpdate(isVisible, eventSink, onDismiss, changed)
    }
}

/**
 * Row with a label, the value filling the remaining width, and the copy icon; a tap anywhere on
 * the row runs a CopyableRowClick built from `value` and `eventSink`.
 */
fun CopyableRow(
    label: String,
    value: String,
    eventSink: EventHandler<in AccountSettingsEvent>,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val b1 = composer.i(-505219593)
    // Slots: `label` 4/2, `value` 32/16, `eventSink` 256/128, where the higher number means
    // changed. All three are always checked, so the row can skip without help from the caller.
    val dirty = changed or (if (b1.L(label)) 4 else 2) or (if (b1.L(value)) 32 else 16) or
        (if (b1.L(eventSink)) 256 else 128)
    // 146 is 2 + 16 + 128: all three arguments unchanged and bit 1 clear. Example: a new `value`
    // gives 2 + 32 + 128 = 162, and 162 and 0x93 is 130, so the row redraws.
    if ((dirty and 0x93) == 146 && b1.j()) {
        b1.E()
    } else {
        b1.M(1849434622)
        val remembered = b1.x()
        val empty = androidx.compose.runtime.a.a_2.a
        val interactionSource = (if (remembered == empty) InteractionSources.create(b1) else remembered) as StateHandler
        b1.U(false)
        // The same interaction source goes to the clickable modifier below, so pressing the row
        // drives this pressed state and with it the icon alpha.
        val pressed = OverlayContainer.pressedState(interactionSource, b1)
        // A zero-length `value` leaves out the label, value, icon and click action entirely; the
        // scope update at the end still runs.
        if (value.length > 0) {
            val modifierCompanion = androidx.compose.ui.d.a.a
            val padded = f.h(modifierCompanion, 0.0f, 5f, 1)
            b1.M(-1633490746)
            // Only `value` (0x70 == 32) or `eventSink` (0x380 == 256) rebuild the action, since
            // the click captures just those two; a new `label` keeps the cached one.
            val invalidated = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
            var clickAction = b1.x()
            if (invalidated || clickAction == empty) {
                clickAction = CopyableRowClick(0, eventSink, value)
                b1.q(clickAction)
            }
            val onClick = clickAction as Function0<Unit>
            b1.U(false)
            val clickable = androidx.compose.foundation.c.a(padded, interactionSource, null, false, null, onClick, 28)
            // Children are placed from the start and centered on the cross axis: label, `gap`
            // spacer, weighted value, icon.
            val measurePolicy = RowPolicies.measurePolicy(
                ArrangementPresets.start,
                LayoutAlignments.Defaults.centerVertically,
                b1,
                48
            )
            val hashCode = java.lang.Long.hashCode(b1.T)
            val locals = b1.P()
            val materialized = androidx.compose.ui.c.c(b1, clickable)
            val nodeFactory = UiNodeSetters.Defaults.nodeFactory
            b1.C()
            if (b1.S) {
                b1.D(nodeFactory)
            } else {
                b1.o()
            }
            ComposerUpdater.set(b1, measurePolicy, UiNodeSetters.Defaults.setMeasurePolicy)
            ComposerUpdater.set(b1, locals, UiNodeSetters.Defaults.setLocals)
            val setKeyHash = UiNodeSetters.Defaults.setKeyHash
            if (b1.S || b1.x() != hashCode) {
                KeyHashSetter.set(hashCode, b1, hashCode, setKeyHash)
            }
            ComposerUpdater.set(b1, materialized, UiNodeSetters.Defaults.setModifier)
            val labelStyle = AppTheme.typography(b1).bodyMedium
            TextComponents.text(
                label, null, AppTheme.colors(b1).textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                labelStyle, b1, dirty and 0xe, 0, 65530
            )
            val gap = 8f
            SpacerComposable.spacer(b1, h.o(modifierCompanion, gap))
            // The weight is the constant 1.0, so the positive-weight check passes and the value
            // takes the width left after label, spacer and icon.
            if (!(1.0f > 0.0)) {
                PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            val valueStyle = AppTheme.typography(b1).bodyMedium
            // `(dirty shr 3) and 0xe` moves the value slot into the first slot: changed 32 becomes
            // 4, unchanged 16 becomes 2. TextAlignment(6) is applied to the value text only.
            TextComponents.text(
                value, weightElement, AppTheme.colors(b1).textPrimary, 0L, null, 0L, TextAlignment(6), 0L, 0, false,
                0, 0, null, valueStyle, b1, (dirty shr 3) and 0xe, 0, 65016
            )
            // The copy icon fades while the row is pressed
            val iconAlpha = if (pressed.getValue() as Boolean) 0.6f else 1.0f
            // The icon is spaced from the value by `gap` (8) through `f.j` and carries the alpha
            // chosen above.
            FbsIcons.CopyMtField.render(
                AlphaModifiers.alpha(f.j(modifierCompanion, gap, 0.0f, 0.0f, 0.0f, 14), iconAlpha),
                0L,
                b1,
                0,
                2
            )
            b1.U(true)
        }
    }
    val scope = b1.W()
    if (scope != null) {
        // The update object keeps `label`, `value`, `eventSink` and the caller's `changed`.
        scope.d = CopyableRowUpdate(label, value, eventSink, changed)
    }
}

/**
 * Row with the app_account_settings_mt_password_line title followed by one of three things: a
 * small progress indicator, the password with a copy icon, or a generate prompt. The whole row
 * runs an MtPasswordFieldClick built from `eventSink` and `password` in every case.
 */
fun MtPasswordField(
    password: String?,
    isLoading: Boolean,
    eventSink: EventHandler<in AccountSettingsEvent>,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val b1 = composer.i(755426595)
    // Slots: `password` 4/2, `isLoading` 32/16 (via `b`), `eventSink` 256/128; the skip test at
    // 0x93 == 146 works as in CopyableRow.
    val dirty = changed or (if (b1.L(password)) 4 else 2) or (if (b1.b(isLoading)) 32 else 16) or
        (if (b1.L(eventSink)) 256 else 128)
    if ((dirty and 0x93) == 146 && b1.j()) {
        b1.E()
    } else {
        b1.M(1849434622)
        val remembered = b1.x()
        val empty = androidx.compose.runtime.a.a_2.a
        val interactionSource = (if (remembered == empty) InteractionSources.create(b1) else remembered) as StateHandler
        b1.U(false)
        // Computed once and used by both the copy icon and the generate prompt, so whichever one
        // is shown dims to 0.6 while the row is pressed.
        val iconAlpha = if (OverlayContainer.pressedState(interactionSource, b1).getValue() as Boolean) 0.6f else 1.0f
        val verticalPadding = 4f
        val modifierCompanion = androidx.compose.ui.d.a.a
        val padded = f.h(modifierCompanion, 0.0f, verticalPadding, 1)
        b1.M(-1633490746)
        val passwordDirty = dirty and 0xe
        // `isLoading` does not rebuild the click, since it captures only `password` and
        // `eventSink`. Example: going from loading to loaded with the same password keeps the
        // cached action.
        val invalidated = (passwordDirty == 4) or ((dirty and 0x380) == 256)
        var clickAction = b1.x()
        if (invalidated || clickAction == empty) {
            clickAction = MtPasswordFieldClick(0, eventSink, password)
            b1.q(clickAction)
        }
        val onClick = clickAction as Function0<Unit>
        b1.U(false)
        val clickable = androidx.compose.foundation.c.a(padded, interactionSource, null, false, null, onClick, 28)
        val measurePolicy = RowPolicies.measurePolicy(
            ArrangementPresets.start,
            LayoutAlignments.Defaults.centerVertically,
            b1,
            48
        )
        val hashCode = java.lang.Long.hashCode(b1.T)
        val locals = b1.P()
        val materialized = androidx.compose.ui.c.c(b1, clickable)
        val nodeFactory = UiNodeSetters.Defaults.nodeFactory
        b1.C()
        if (b1.S) {
            b1.D(nodeFactory)
        } else {
            b1.o()
        }
        val setMeasurePolicy = UiNodeSetters.Defaults.setMeasurePolicy
        ComposerUpdater.set(b1, measurePolicy, setMeasurePolicy)
        val setLocals = UiNodeSetters.Defaults.setLocals
        ComposerUpdater.set(b1, locals, setLocals)
        val setKeyHash = UiNodeSetters.Defaults.setKeyHash
        if (b1.S || b1.x() != hashCode) {
            KeyHashSetter.set(hashCode, b1, hashCode, setKeyHash)
        }
        val setModifier = UiNodeSetters.Defaults.setModifier
        ComposerUpdater.set(b1, materialized, setModifier)
        // The title has no argument slot to forward, so 0 is passed as its flags.
        val title = ComposeStrings.text(R.string.app_account_settings_mt_password_line, b1)
        val titleStyle = AppTheme.typography(b1).bodyMedium
        TextComponents.text(
            title, null, AppTheme.colors(b1).textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            titleStyle, b1, 0, 0, 65530
        )
        val gap = 8f
        SpacerComposable.spacer(b1, h.o(modifierCompanion, gap))
        val rowScope = RowLayoutScope.INSTANCE
        // Loading wins even when a password is present. Example: isLoading true with "abc" shows
        // the indicator; false with "abc" shows the text and icon; false with null or "" shows the
        // generate prompt.
        if (isLoading) {
            b1.M(-260090783)
            // The indicator sits in its own weighted box aligned center-start, taking the place
            // the password text would use, and no copy icon is drawn in this branch.
            val weighted = rowScope.weight(modifierCompanion, 1.0f)
            val boxPolicy = BoxPolicies.measurePolicy(LayoutAlignments.Defaults.centerStart, false)
            val boxHashCode = java.lang.Long.hashCode(b1.T)
            val boxLocals = b1.P()
            val boxModifier = androidx.compose.ui.c.c(b1, weighted)
            b1.C()
            if (b1.S) {
                b1.D(nodeFactory)
            } else {
                b1.o()
            }
            ComposerUpdater.set(b1, boxPolicy, setMeasurePolicy)
            ComposerUpdater.set(b1, boxLocals, setLocals)
            if (b1.S || b1.x() != boxHashCode) {
                KeyHashSetter.set(boxHashCode, b1, boxHashCode, setKeyHash)
            }
            ComposerUpdater.set(b1, boxModifier, setModifier)
            ProgressIndicator.draw(null, 0L, 0, IndicatorSizes.Presets.compact, b1, 3072, 7)
            b1.U(true)
            b1.U(false)
        } else if (password != null && password.length != 0) {
            b1.M(-259340273)
            val weighted = rowScope.weight(modifierCompanion, 1.0f)
            val passwordStyle = AppTheme.typography(b1).bodyMedium
            // Only this branch draws `password`, forwarding its slot bits `passwordDirty` to the
            // text.
            TextComponents.text(
                password, weighted, AppTheme.colors(b1).textPrimary, 0L, null, 0L, TextAlignment(6), 0L, 0, false,
                0, 0, null, passwordStyle, b1, passwordDirty, 0, 65016
            )
            FbsIcons.CopyMtField.render(
                AlphaModifiers.alpha(f.j(modifierCompanion, gap, 0.0f, 0.0f, 0.0f, 14), iconAlpha),
                0L,
                b1,
                0,
                2
            )
            b1.U(false)
        } else {
            b1.M(-259795384)
            // The alpha goes on the weighted text itself, as no icon is drawn here; the accent
            // colour sets the prompt apart from a shown password.
            val weighted = AlphaModifiers.alpha(rowScope.weight(modifierCompanion, 1.0f), iconAlpha)
            val generateText = ComposeStrings.text(R.string.app_account_settings_mt_password_generate_button, b1)
            val generateStyle = AppTheme.typography(b1).bodyMedium
            TextComponents.text(
                generateText, weighted, AppTheme.colors(b1).textAccent, 0L, null, 0L, TextAlignment(6), 0L, 0,
                false, 0, 0, null, generateStyle, b1, 0, 0, 65016
            )
            b1.U(false)
        }
        b1.U(true)
    }
    val scope = b1.W()
    if (scope != null) {
        scope.d = MtPasswordFieldUpdate(password, isLoading, eventSink, changed)
    }
}

/**
 * Two-button alert: OK runs `onOkEventEmitter`, Cancel runs `onCancel`, and `onCancel` is also
 * passed as the dialog's first argument; title and message come from AccountSettingsComposables.
 */
fun ConfirmDialog(
    onCancel: Function0<Unit>,
    onOkEventEmitter: Function0<Unit>,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val b1 = composer.i(1685789351)
    // Both callbacks are checked with `z` rather than `L`, each only when the caller left its slot
    // empty: 0x6 for `onCancel`, 0x30 for `onOkEventEmitter`.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (b1.z(onCancel)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (b1.z(onOkEventEmitter)) 32 else 16
    }
    // Same 0x13 == 18 skip test as AccountsScreen: both callbacks unchanged (2 and 16) and bit 1
    // clear.
    if ((dirty and 0x13) == 18 && b1.j()) {
        b1.E()
    } else {
        AppAlertDialog.show(
            onCancel,
            ComposableLambdas.create(1319148783, true, { buttonComposer: androidx.compose.runtime.a, buttonChanged: Int ->
                if ((buttonChanged and 3) == 2 && buttonComposer.j()) {
                    buttonComposer.E()
                } else {
                    DialogButtons.textButton(
                        ComposeStrings.text(R.string.app_general_button_ok, buttonComposer),
                        onOkEventEmitter,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        buttonComposer,
                        0,
                        0,
                        2044
                    )
                }
                Unit
            }, b1),
            null,
            ComposableLambdas.create(1163168241, true, { buttonComposer: androidx.compose.runtime.a, buttonChanged: Int ->
                if ((buttonChanged and 3) == 2 && buttonComposer.j()) {
                    buttonComposer.E()
                } else {
                    DialogButtons.textButton(
                        ComposeStrings.text(R.string.app_general_button_cancel, buttonComposer),
                        onCancel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        buttonComposer,
                        0,
                        0,
                        2044
                    )
                }
                Unit
            }, b1),
            AccountSettingsComposables.dialogTitle,
            AccountSettingsComposables.dialogMessage,
            null,
            0L,
            0L,
            0L,
            0L,
            0.0f,
            null,
            b1,
            (dirty and 0xe) or 0x1b0c30
        )
    }
    val scope = b1.W()
    if (scope != null) {
        // The update object keeps both callbacks and the caller's `changed`.
        scope.d = ConfirmDialogUpdate(changed, 0, onCancel, onOkEventEmitter)
    }
}
