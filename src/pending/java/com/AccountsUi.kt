/*
 * Builds the accounts screen: a scaffold with a toolbar and pull-to-refresh content, a list of
 * account cards, an MT4 promotion banner and an account-switch sheet. Each composable computes a
 * dirty bitmask from its arguments, skips its body when the mask and the composer allow it, and
 * registers a recompose object that captures its arguments. Clicks are wrapped in small action
 * objects that forward an AccountsActionScope to the shared onAction callback. Those objects are
 * rebuilt only when their inputs change. A MutableValue of the selected card is created once in
 * AccountsUiScreen and handed to both the switch sheet and the list content; SwitchAccountAction
 * writes to it.
 */
package com

import androidx.compose.foundation.layout.HorizontalAlignElement
import com.pellaza.pa.markets.R
import com.pellaza.uikit.account.AccountCards
import com.pellaza.uikit.account.FbsAccountCardModel

object AccountsUi {

    /**
     * Renders one row of the account list: items supplies the entry at the given index, state
     * decides whether it is selected, and selectedCard is the same shared value that
     * AccountsUiScreen passes to the switch sheet.
     */
    class AccountCardListItem(
        @JvmField val items: List<*>,
        @JvmField val state: AccountListState,
        @JvmField val onAction: Function1<AccountsActionScope, Unit>,
        @JvmField val selectedCard: MutableValue<FbsAccountCardModel>
    ) : Lambda4 {

        override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
            val itemScope = o
            // The index is used directly with items, so it must be within the list's bounds.
            val index = (o1 as Number).toInt()
            val composer = o2 as androidx.compose.runtime.a
            val changed = (o3 as Number).toInt()
            var dirty: Int
            // Each argument adds its own bits only when the caller did not already provide them:
            // itemScope adds 4 or 2, and index adds 32 or 16.
            if ((changed and 6) == 0) {
                dirty = (if (composer.L(itemScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.d(index)) 32 else 16
            }
            var isSelected = true
            // With 0x93 = 147, the body is skipped only when the masked bits equal 146 and the
            // composer agrees. For example, dirty = 0x12 | 0x80 gives 146, while a changed index
            // (32) makes it 0xB2 and forces the body to run.
            if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
                val item = items[index] as AccountListState.AccountListData
                composer.M(-175276551)
                // isSelected starts true and only flips when the ids differ, so an item matching
                // selectedAccountId stays selected.
                if (state.selectedAccountId != item.account.id) {
                    isSelected = false
                }
                val status = item.status
                val isArchived = status == AccountInfo.RestoreStatus.ARCHIVED
                val isRestoring = status == AccountInfo.RestoreStatus.RESTORING
                // Archived and restoring items are both treated as inactive, which disables card
                // clicks below and is passed to the card as its inactive flag.
                val isInactive = isArchived || isRestoring
                composer.M(409997022)
                // Only ARCHIVED items get a restore label; RESTORING and active items get an empty
                // string.
                val restoreText = if (isArchived)
                    ComposeStrings.get(R.string.app_account_settings_switch_account_restore_button, composer) else ""
                composer.G()
                val length = restoreText.length
                val empty = androidx.compose.runtime.a.a_2.a
                val action = onAction
                val onRestore: Function0<Unit>
                // The restore callback is chosen by label length, so any item with an empty label
                // gets NoOpAction instead of OpenAccountSettingsAction.
                if (length > 0) {
                    composer.M(-174718211)
                    composer.M(-1633490746)
                    val argsChanged = composer.L(action) or composer.L(item)
                    var remembered = composer.x()
                    // The stored callback is rebuilt when onAction or the item changed, or when
                    // the slot still holds the empty marker; otherwise the earlier instance is
                    // reused.
                    if (argsChanged || remembered === empty) {
                        remembered = OpenAccountSettingsAction(action, item)
                        composer.q(remembered)
                    }
                    onRestore = remembered as Function0<Unit>
                    composer.G()
                    composer.G()
                } else {
                    composer.M(-174506512)
                    composer.M(1849434622)
                    var remembered = composer.x()
                    // NoOpAction has no inputs, so it is stored only the first time the slot is
                    // empty.
                    if (remembered === empty) {
                        remembered = NoOpAction
                        composer.q(remembered)
                    }
                    onRestore = remembered as Function0<Unit>
                    composer.G()
                    composer.G()
                }
                val account = item.account
                composer.M(410025392)
                // Only cards that are neither selected nor archived/restoring can be switched to
                val onCardClick: Function0<Unit>?
                if (!isSelected && !isInactive) {
                    composer.M(-1746271574)
                    val argsChanged = composer.L(action) or composer.L(item)
                    var remembered = composer.x()
                    if (argsChanged || remembered === empty) {
                        remembered = SwitchAccountAction(action, item, selectedCard)
                        composer.q(remembered)
                    }
                    onCardClick = remembered as Function0<Unit>
                    composer.G()
                } else {
                    // A null click handler is passed for the selected card and for archived or
                    // restoring cards.
                    onCardClick = null
                }
                composer.G()
                // The contract is looked up by its class key in the map read from
                // UiContracts.local; a missing entry or one of another type throws
                // IllegalStateException.
                val found = (composer.F(UiContracts.local) as Map<Any?, Any?>)[ClassKeys.of(AccountsUiContract::class.java)]
                val contract = found as? AccountsUiContract
                if (contract == null) {
                    throw IllegalStateException(StringBuilders.appendClassName(AccountsUiContract::class.java, StringBuilder("UiContract "), " not found"))
                }
                // The card receives the restore label and restore callback, and the restoring flag
                // separately from the combined inactive flag; its style comes from the contract's
                // provider.
                AccountCards.accountCard(account, null, onCardClick, isSelected, isInactive, restoreText, onRestore, isRestoring, contract.provider.cardStyle(), composer, 0, 2)
                // Every card is followed by a 10-unit spacer, including the last one.
                Spacers.add(composer, androidx.compose.foundation.layout.h.c(androidx.compose.ui.d.a.a, 10))
                composer.G()
            } else {
                // Skipped rows run only E(), leaving the previous output in place.
                composer.E()
            }
            return Unit
        }
    }

    /**
     * Banner entry of the account list: reads the MT4 loading and availability flags from state
     * and wires the banner's click to onAction through Mt4BannerAction.
     */
    class AccountBannerContent(
        @JvmField val state: AccountListState,
        @JvmField val onAction: Function1<AccountsActionScope, Unit>
    ) : Lambda3 {

        override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
            val composer = o1 as androidx.compose.runtime.a
            // The body is skipped only when the masked flags equal 16 and j() returns true; any
            // other combination recomposes the banner.
            if (((o2 as Number).toInt() and 0x11) == 16 && composer.j()) {
                composer.E()
            } else {
                val listState = state
                val isLoading = listState.isMt4Loading
                val isRealAvailable = listState.isMt4RealAvailable
                val isDemoAvailable = listState.isMt4DemoAvailable
                composer.M(5004770)
                val action = onAction
                // Only onAction is checked here, so the Mt4BannerAction instance is reused across
                // state changes; the three flags are passed straight to Mt4AccountBanner.
                val actionChanged = composer.L(action)
                var remembered = composer.x()
                if (actionChanged || remembered === androidx.compose.runtime.a.a_2.a) {
                    remembered = Mt4BannerAction(0, action)
                    composer.q(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composer.G()
                AccountsUi.Mt4AccountBanner(isLoading, isRealAvailable, isDemoAvailable, onClick, composer, 0)
                // A 10-unit spacer follows the banner, matching the gap after each account card.
                Spacers.add(composer, androidx.compose.foundation.layout.h.c(androidx.compose.ui.d.a.a, 10))
            }
            return Unit
        }
    }

    /**
     * Maps a list position to the mapper's result for the item at that position.
     */
    class MappedItemLookup(
        @JvmField val mapper: AccountMapper,
        @JvmField val items: List<*>
    ) : Function1<Any?, Any?> {

        override fun invoke(o: Any?): Any? {
            val index = (o as Number).toInt()
            val item = items[index]
            return mapper.invoke(item)
        }
    }

    object NoOpAction : Function0<Any?> {

        override fun invoke(): Any? {
            return Unit
        }
    }

    /**
     * Reads the item at the given position but always returns null, whatever the item is.
     */
    class NullKeyLookup(@JvmField val items: List<*>) : Function1<Any?, Any?> {

        override fun invoke(o: Any?): Any? {
            val index = (o as Number).toInt()
            items[index]
            return null
        }
    }

    /**
     * Restore callback for archived cards: wraps the item's account id in
     * AccountSettingsClickAction and sends it through onAction.
     */
    class OpenAccountSettingsAction(
        @JvmField val onAction: Function1<AccountsActionScope, Unit>,
        @JvmField val item: AccountListState.AccountListData
    ) : Function0<Any?> {

        override fun invoke(): Any? {
            val action = AccountSettingsClickAction(item.account.id)
            onAction.invoke(action)
            return Unit
        }
    }

    /**
     * Card click callback: dispatches a RestoreAccountAction through onAction first, then stores
     * the card's account in the shared selectedCard value.
     */
    class SwitchAccountAction(
        @JvmField val onAction: Function1<AccountsActionScope, Unit>,
        @JvmField val item: AccountListState.AccountListData,
        @JvmField val selectedCard: MutableValue<FbsAccountCardModel>
    ) : Function0<Any?> {

        override fun invoke(): Any? {
            val account = item.account
            val accountId = account.id
            val action = RestoreAccountAction()
            onAction.invoke(action)
            selectedCard.setValue(account)
            return Unit
        }
    }

    /**
     * Screen body: keeps the shared selected-card value, shows the switch sheet with a confirm
     * callback, and lays out the account list in a vertical list with 16-unit horizontal padding.
     */
    @JvmStatic
    fun AccountsUiScreen(
        accountListState: AccountListState,
        isSwitchMode: Boolean,
        toolbarTitle: String,
        onAction: Function1<AccountsActionScope, Unit>,
        composer: androidx.compose.runtime.a,
        changed: Int,
        defaults: Int
    ) {
        var switchMode = isSwitchMode
        val restartComposer = composer.i(-2132006292)
        var dirty = (if (restartComposer.L(accountListState)) 4 else 2) or changed
        // Bit 2 of defaults means isSwitchMode was omitted. For example, with defaults = 2, dirty
        // gets 0x30 and switchMode becomes false before use.
        val switchModeDefault = defaults and 2
        if (switchModeDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or if (restartComposer.b(switchMode)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (restartComposer.L(toolbarTitle)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (restartComposer.z(onAction)) 2048 else 1024
        }
        // 0x493 covers the low two bits of the four argument slots; 1170 is the skip pattern, and
        // the body still runs if j() returns false.
        if ((dirty and 0x493) == 1170 && restartComposer.j()) {
            restartComposer.E()
        } else {
            if (switchModeDefault != 0) {
                switchMode = false
            }
            restartComposer.M(1849434622)
            var rememberedState = restartComposer.x()
            val empty = androidx.compose.runtime.a.a_2.a
            if (rememberedState === empty) {
                // The object from l.f(null) is stored on the first run and reused afterwards, so
                // the selection survives recomposition and starts out null.
                rememberedState = androidx.compose.runtime.l.f(null)
                restartComposer.q(rememberedState)
            }
            val selectedCard = rememberedState as MutableValue<FbsAccountCardModel>
            restartComposer.U(false)
            restartComposer.M(-1633490746)
            val onActionBits = dirty and 0x1c00
            // The confirm callback is rebuilt when switchMode (bits 0x70 equal 32) or onAction
            // (bits 0x1c00 equal 2048) changed, because SwitchConfirmAction captures both.
            val confirmChanged = ((dirty and 0x70) == 32) or (onActionBits == 2048)
            var rememberedConfirm = restartComposer.x()
            if (confirmChanged || rememberedConfirm === empty) {
                rememberedConfirm = SwitchConfirmAction(onAction, switchMode)
                restartComposer.q(rememberedConfirm)
            }
            val onConfirm = rememberedConfirm as Function0<Unit>
            restartComposer.U(false)
            // Shifting dirty right by 3 moves toolbarTitle's 0x180 slot into 0x30, matching its
            // position as the sheet's second argument. For example, 256 becomes 32.
            AccountSwitchComposables.AccountSwitchSheet(selectedCard, toolbarTitle, onConfirm, restartComposer, ((dirty shr 3) and 0x70) or 6, 0)
            val modifier = androidx.compose.foundation.layout.f.h(androidx.compose.ui.d.a.a, 16, 0.0f, 2)
            restartComposer.M(-1746271574)
            // The list content is rebuilt when accountListState (bits 0xe equal 4) or onAction
            // changed; selectedCard is stable, so it is not checked.
            val contentChanged = ((dirty and 0xe) == 4) or (onActionBits == 2048)
            var rememberedContent = restartComposer.x()
            if (contentChanged || rememberedContent === empty) {
                rememberedContent = AccountListContent(accountListState, onAction, selectedCard)
                restartComposer.q(rememberedContent)
            }
            val listContent = rememberedContent as Function1<Any?, Unit>
            restartComposer.U(false)
            VerticalLists.list(modifier, null, null, null, null, null, false, null, listContent, restartComposer, 6, 510)
        }
        // The recompose object captures the original changed and defaults values, along with
        // switchMode as it stands after any default was applied.
        val scope = restartComposer.W()
        if (scope != null) {
            scope.d = AccountsUiScreenRecompose(accountListState, switchMode, toolbarTitle, onAction, changed, defaults)
        }
    }

    /**
     * Top-level scaffold: a toolbar with the accounts title and a close action, plus a
     * pull-to-refresh body that renders AccountsContent on the theme's background colour.
     */
    @JvmStatic
    fun AccountsScaffold(
        accountListState: AccountListState,
        onAction: Function1<AccountsActionScope, Unit>,
        composer: androidx.compose.runtime.a,
        changed: Int
    ) {
        val restartComposer = composer.i(1333970104)
        val dirty = (if (restartComposer.L(accountListState)) 4 else 2) or changed
        // onAction adds 32 or 16 only when changed lacks bits 0x30. The scaffold is then skipped
        // only when the masked result equals 18 and j() returns true.
        if (((if ((changed and 0x30) == 0) dirty or (if (restartComposer.z(onAction)) 32 else 16) else dirty) and 0x13) == 18 && restartComposer.j()) {
            restartComposer.E()
        } else {
            // The toolbar lambda reads only onAction and the string and icon resources, so
            // CloseScreenAction is rebuilt only when onAction changes.
            ScreenScaffold.layout(null, ComposeUtils2.lambda(-1523384196, true, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o: Any?, o1: Any?): Any? {
                    val innerComposer = o as androidx.compose.runtime.a
                    if (((o1 as Number).toInt() and 3) == 2 && innerComposer.j()) {
                        innerComposer.E()
                    } else {
                        val title = ComposeStrings.get(R.string.app_more_accounts_screen_title, innerComposer)
                        val navigationIcon: IconAsset = MarketIcons.of(Defaults2.INSTANCE).resolve(innerComposer)
                        innerComposer.M(5004770)
                        val action = onAction
                        val actionChanged = innerComposer.L(action)
                        var remembered = innerComposer.x()
                        if (actionChanged || remembered === androidx.compose.runtime.a.a_2.a) {
                            remembered = CloseScreenAction(0, action)
                            innerComposer.q(remembered)
                        }
                        val onClose = remembered as Function0<Unit>
                        innerComposer.G()
                        ScreenToolbar.toolbar(title, null, navigationIcon, onClose, null, null, false, innerComposer, 0, 114)
                    }
                    return Unit
                }
            }, restartComposer), null, null, null, 0, AppTheme.colors(restartComposer).background, 0L, null, ComposeUtils2.lambda(-460271993, true, object : Lambda3 {
                override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
                    val padding = o as ContentPadding
                    val innerComposer = o1 as androidx.compose.runtime.a
                    val innerChanged = (o2 as Number).toInt()
                    if (((if ((innerChanged and 6) == 0) innerChanged or (if (innerComposer.L(padding)) 4 else 2) else innerChanged) and 0x13) == 18 && innerComposer.j()) {
                        innerComposer.E()
                    } else {
                        val state = accountListState
                        // isRefreshing is read from the state on each run of this lambda, while
                        // RefreshAction is rebuilt only when onAction changes.
                        val isRefreshing = state.isRefreshing
                        innerComposer.M(5004770)
                        val action = onAction
                        val actionChanged = innerComposer.L(action)
                        var remembered = innerComposer.x()
                        if (actionChanged || remembered === androidx.compose.runtime.a.a_2.a) {
                            remembered = RefreshAction(0, action)
                            innerComposer.q(remembered)
                        }
                        val onRefresh = remembered as Function0<Unit>
                        innerComposer.G()
                        PullRefreshLayout.layout(isRefreshing, onRefresh,
                                androidx.compose.foundation.layout.f.e(androidx.compose.foundation.layout.h.c, padding),
                                false, ComposeUtils2.lambda(-2043026608, true, AccountsContent(state, action), innerComposer), innerComposer, 24576, 8)
                    }
                    return Unit
                }
            }, restartComposer), restartComposer, 805306416, 445)
        }
        val scope = restartComposer.W()
        if (scope != null) {
            // The recompose object receives changed, a zero, and both arguments, so a later run
            // repeats the call with the same inputs.
            scope.d = AccountsScaffoldRecompose(changed, 0, accountListState, onAction)
        }
    }

    /**
     * MT4 banner card: a column holding a title, a message from the UiContract provider and a
     * primary button. The button shows loading while isLoading is true and calls onClick when
     * pressed.
     */
    @JvmStatic
    fun Mt4AccountBanner(
        isLoading: Boolean,
        isRealAvailable: Boolean,
        isDemoAvailable: Boolean,
        onClick: Function0<Unit>,
        composer: androidx.compose.runtime.a,
        changed: Int
    ) {
        val restartComposer = composer.i(-1887444479)
        // Unlike the other composables, every argument's bits are added whatever changed holds:
        // 4/2, 32/16, 256/128 and 2048/1024.
        val dirty = changed or (if (restartComposer.b(isLoading)) 4 else 2) or (if (restartComposer.b(isRealAvailable)) 32 else 16) or
                (if (restartComposer.b(isDemoAvailable)) 256 else 128) or (if (restartComposer.z(onClick)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && restartComposer.j()) {
            restartComposer.E()
        } else {
            val fillWidth = androidx.compose.foundation.layout.h.a_4
            // The full-width modifier is clipped to rounded(12) and given the surface colour with
            // a rectangle shape. f.f then applies 20 to the result.
            val modifier = androidx.compose.foundation.layout.f.f(androidx.compose.foundation.a.b(ModifierClips.clip(fillWidth,
                    CornerShapes.rounded(12)), AppTheme.colors(restartComposer).surface, RectShapes.rectangle), 20)
            val arrangement = Arrangements.top
            val alignment = Alignments.DEFAULTS.start
            val measurePolicy = ColumnPolicies.measurePolicy(arrangement, alignment, restartComposer, 0)
            val keyHash = restartComposer.T.hashCode()
            val localMap = restartComposer.P()
            val materialized = androidx.compose.ui.c.c(restartComposer, modifier)
            val nodeFactory = UiNodes.Setters.nodeFactory
            restartComposer.C()
            if (restartComposer.S) {
                restartComposer.D(nodeFactory)
            } else {
                restartComposer.o()
            }
            Updaters.set(restartComposer, measurePolicy, UiNodes.Setters.setMeasurePolicy)
            Updaters.set(restartComposer, localMap, UiNodes.Setters.setLocalMap)
            val setKeyHash = UiNodes.Setters.setCompositeKeyHash
            // The key hash is reapplied when S is set or when the value read from x() differs from
            // keyHash.
            if (restartComposer.S || restartComposer.x() != keyHash) {
                unnamed.CompositeKeys.apply(keyHash, restartComposer, keyHash, setKeyHash)
            }
            Updaters.set(restartComposer, materialized, UiNodes.Setters.setModifier)
            // Title and button texts depend on which MT4 account types are available
            val texts: Pair<Int, Int>
            // Exactly one type available picks that type's texts. Both available, or neither,
            // falls through to the combined real-and-demo texts: for example, false and false
            // gives the combined title.
            if (isRealAvailable && !isDemoAvailable) {
                val title = R.string.app_account_settings_banner_mt_4_account_available_real_title
                val button = R.string.app_account_settings_banner_mt_4_account_available_real_button
                texts = Pair(title, button)
            } else if (isDemoAvailable && !isRealAvailable) {
                val title = R.string.app_account_settings_banner_mt_4_account_available_demo_title
                val button = R.string.app_account_settings_banner_mt_4_account_available_demo_button
                texts = Pair(title, button)
            } else {
                val title = R.string.app_account_settings_banner_mt_4_account_available_real_and_demo_title
                val button = R.string.app_account_settings_banner_mt_4_account_available_real_demo_button
                texts = Pair(title, button)
            }
            val titleRes = texts.first
            val buttonRes = texts.second
            TextComponents.text(ComposeStrings.get(titleRes, restartComposer), fillWidth, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTheme.typography(restartComposer).title, restartComposer, 48, 0,
                    65532)
            val modifierCompanion = androidx.compose.ui.d.a.a
            Spacers.add(restartComposer, androidx.compose.foundation.layout.h.c(modifierCompanion, 4))
            // Same contract lookup as in the card rows; a missing or mistyped entry stops
            // composition with IllegalStateException.
            val found = (restartComposer.F(UiContracts.local) as Map<Any?, Any?>)[ClassKeys.of(AccountsUiContract::class.java)]
            val contract = found as? AccountsUiContract
            if (contract == null) {
                throw IllegalStateException(StringBuilders.appendClassName(AccountsUiContract::class.java, StringBuilder("UiContract "), " not found"))
            }
            val message = ComposeStrings.get(contract.provider.bannerMessage(), restartComposer)
            val bodyStyle = AppTheme.typography(restartComposer).body
            TextComponents.text(message, fillWidth, AppTheme.colors(restartComposer).textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, restartComposer, 48, 0, 65528)
            // The button label comes from buttonRes and is preceded by a 16-unit spacer created in
            // the same call.
            val buttonText = ComposeHelpers.spacerThenString(16, buttonRes, restartComposer, restartComposer, modifierCompanion)
            val element = HorizontalAlignElement(alignment)
            restartComposer.M(5004770)
            // Only onClick's slot is compared, since BannerClickAction captures nothing else.
            val clickChanged = (dirty and 0x1c00) == 2048
            var remembered = restartComposer.x()
            if (clickChanged || remembered === androidx.compose.runtime.a.a_2.a) {
                remembered = BannerClickAction(onClick, 0)
                restartComposer.q(remembered)
            }
            val onButtonClick = remembered as Function0<Unit>
            restartComposer.U(false)
            // Shifting dirty left by 27 and masking with 0x70000000 moves isLoading's 2/4 bits to
            // the button's loading argument; for example, 4 becomes 0x20000000.
            Buttons.primary(buttonText, onButtonClick, element, null, null, null, null, false, isLoading, Alignments.DEFAULTS.buttonAlignment, restartComposer, (dirty shl 27) and 0x70000000, 6, 504)
            restartComposer.U(true)
        }
        val scope = restartComposer.W()
        if (scope != null) {
            scope.d = Mt4AccountBannerRecompose(isLoading, isRealAvailable, isDemoAvailable, onClick, changed)
        }
    }
}
