package com.dorledor.feature.ideas.list

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h

import com.AlignmentDefaults
import com.AppTheme
import com.ApplierChecks
import com.ArrangementPresets
import com.BorderModifier
import com.ChipRowItems
import com.ChipRowRestart
import com.ChipSelectionHandler
import com.ClipModifier
import com.ColumnMeasurePolicy
import com.ComposeStrings
import com.ComposeUtils2
import com.ComposerGroups
import com.ComposerUpdater
import com.ContentPadding
import com.Continuation
import com.DebugMetadata
import com.DialogHost
import com.EffectHost
import com.EventHandler2
import com.FixedPadding
import com.IdeaFilter
import com.IdeaItems
import com.IdeaListContentState
import com.IdeaListModel
import com.IdeaListRestart
import com.LayoutNodeOwner
import com.ListView
import com.MultiTypeCallback
import com.PlaceholderRestart
import com.PlainBox
import com.PreconditionChecks
import com.RefreshContainer
import com.RefreshHandler
import com.Request
import com.ResultUtils
import com.RowMeasurePolicy
import com.ScreenScaffold
import com.SearchEmptyRestart
import com.SearchResultsEarlyRestart
import com.SearchResultsRestart
import com.SearchState
import com.Shapes
import com.Shimmer
import com.ShimmerModifier
import com.SpacerGroups
import com.SuspendLambda
import com.TextComponents
import com.ThreeArgLambda
import com.TopBarFirstAction
import com.TopBarFirstInput
import com.TopBarSecondAction
import com.TopBarSecondInput
import com.VerificationComponents

import unnamed.KeyHashUpdater

/**
 * Renders the ideas list screen: a search top bar, the filter chip row and a pull-to-refresh body
 * built from the model and forwarding user events to callbacks.
 */
fun IdeaListContent(
    model: IdeaListModel,
    callbacks: EventHandler2<in Request>,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val composer2 = composer.i(-964516469)
    // Bit 4 marks the model as changed since the last composition, bit 2 as unchanged; the
    // caller's changed bits are kept alongside.
    val dirty = (if (composer2.L(model)) 4 else 2) or changed
    // Skipping is allowed only when both model and callbacks are reported unchanged (masked value
    // 18) and the composer says skipping is possible.
    if (((if ((changed and 0x30) == 0) dirty or (if (composer2.L(callbacks)) 32 else 16) else dirty) and 0x13) == 18 && composer2.j()) {
        composer2.E()
    } else {
        ScreenScaffold.scaffold(
            null,
            ComposeUtils2.composableLambda(
                -1311744441,
                true,
                { composer3: androidx.compose.runtime.a, changed3: Int ->
                    if ((changed3 and 3) == 2 && composer3.j()) {
                        composer3.E()
                    } else {
                        val title = ComposeStrings.resolve(com.pellaza.pa.markets.R.string.ideas_list_title, composer3)
                        val search = model.search
                        // The four top bar handlers are remembered in one group so they are
                        // rebuilt only when callbacks changes, not on every recomposition.
                        composer3.M(5004770)
                        val changedFirst = composer3.L(callbacks)
                        var firstAction = composer3.x()
                        val empty = androidx.compose.runtime.a.a_2.a
                        // A fresh handler is created on first composition (slot holds the empty
                        // marker) or after callbacks changes; otherwise the stored one is reused.
                        if (changedFirst || firstAction === empty) {
                            firstAction = TopBarFirstAction(callbacks, 1)
                            composer3.q(firstAction)
                        }
                        val onFirstAction = firstAction as Function0<Unit>
                        val changedSecond = ComposerGroups.startReplaceAndChanged(5004770, composer3, callbacks)
                        var secondAction = composer3.x()
                        if (changedSecond || secondAction === empty) {
                            secondAction = TopBarSecondAction(callbacks, 1)
                            composer3.q(secondAction)
                        }
                        val onSecondAction = secondAction as Function0<Unit>
                        val changedThird = ComposerGroups.startReplaceAndChanged(5004770, composer3, callbacks)
                        var firstInput = composer3.x()
                        if (changedThird || firstInput === empty) {
                            firstInput = TopBarFirstInput(callbacks, 1)
                            composer3.q(firstInput)
                        }
                        val onFirstInput = firstInput as Function1<Any?, Unit>
                        val changedFourth = ComposerGroups.startReplaceAndChanged(5004770, composer3, callbacks)
                        var secondInput = composer3.x()
                        if (changedFourth || secondInput === empty) {
                            secondInput = TopBarSecondInput(callbacks, 1)
                            composer3.q(secondInput)
                        }
                        val onSecondInput = secondInput as Function1<Any?, Unit>
                        composer3.G()
                        VerificationComponents.searchTopBar(
                            title,
                            search,
                            onFirstAction,
                            onSecondAction,
                            onFirstInput,
                            onSecondInput,
                            null,
                            composer3,
                            0
                        )
                    }
                },
                composer2
            ),
            null,
            null,
            null,
            0,
            AppTheme.colors(composer2).background,
            0L,
            null,
            ComposeUtils2.composableLambda(
                604731036,
                true,
                object : ThreeArgLambda {
                    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
                        val padding = o as ContentPadding
                        val composer3 = o1 as androidx.compose.runtime.a
                        val changed3 = (o2 as Number).toInt()
                        // The content padding is compared only when the caller did not already
                        // report its state in the low bits.
                        if (((if ((changed3 and 6) == 0) changed3 or (if (composer3.L(padding)) 4 else 2) else changed3) and 0x13) == 18 && composer3.j()) {
                            composer3.E()
                        } else {
                            val paddedModifier = f.e(androidx.compose.ui.d.a.a, padding)
                            val fillMaxSize = h.c
                            val contentModifier = paddedModifier.l(fillMaxSize)
                            val arrangement = ArrangementPresets.top
                            val alignment = AlignmentDefaults.presets.start
                            var refreshEnabled = false
                            val measurePolicy = ColumnMeasurePolicy.measurePolicy(arrangement, alignment, composer3, 0)
                            // The composite key hash lets the layout node restore saved state at
                            // this position.
                            val keyHash = java.lang.Long.hashCode(composer3.l())
                            val localMap = composer3.n()
                            val materialized = androidx.compose.ui.c.c(composer3, contentModifier)
                            val nodeFactory = LayoutNodeOwner.NodeSetters.create
                            // Emitting a layout node requires an applier; without one the node
                            // cannot be inserted, so this fails fast.
                            if (composer3.k() == null) {
                                ApplierChecks.invalidApplier()
                                throw NullPointerException()
                            }
                            composer3.C()
                            // While inserting, a new node is created from the factory; on
                            // recomposition the existing node is reused.
                            if (composer3.g()) {
                                composer3.D(nodeFactory)
                            } else {
                                composer3.o()
                            }
                            ComposerUpdater.set(composer3, measurePolicy, LayoutNodeOwner.NodeSetters.setMeasurePolicy)
                            ComposerUpdater.set(composer3, localMap, LayoutNodeOwner.NodeSetters.setLocalMap)
                            val setKeyHash = LayoutNodeOwner.NodeSetters.setKeyHash
                            // The key hash is written on insertion or whenever it differs from the
                            // stored one, avoiding redundant node updates.
                            if (composer3.g() || composer3.x() != keyHash) {
                                ComposerGroups.updateKeyHash(keyHash, composer3, keyHash, setKeyHash)
                            }
                            ComposerUpdater.set(composer3, materialized, LayoutNodeOwner.NodeSetters.setModifier)
                            val chips = model.chips
                            composer3.M(1849434622)
                            var chipHandler = composer3.x()
                            val empty = androidx.compose.runtime.a.a_2.a
                            // The chip handler has no inputs, so it is created once and remembered
                            // for the lifetime of this slot.
                            if (chipHandler === empty) {
                                chipHandler = ChipSelectionHandler(1)
                                composer3.q(chipHandler)
                            }
                            val onChipClick = chipHandler as Function1<IdeaListModel.Chip, Unit>
                            composer3.G()
                            FilterChipRow(chips, onChipClick, composer3, 48)
                            // Pull to refresh is only available once content has arrived and search is closed
                            if (model.content !is IdeaListContentState.Pending && model.search !is SearchState.Visible) {
                                refreshEnabled = true
                            }
                            val refreshing = model.isRefreshing
                            composer3.M(1849434622)
                            var refreshHandler = composer3.x()
                            // The refresh handler is likewise created once, so the refresh
                            // container sees a stable lambda.
                            if (refreshHandler === empty) {
                                refreshHandler = RefreshHandler(6)
                                composer3.q(refreshHandler)
                            }
                            val onRefresh = refreshHandler as Function0<Unit>
                            composer3.G()
                            RefreshContainer.box(
                                refreshing,
                                onRefresh,
                                fillMaxSize,
                                refreshEnabled,
                                ComposeUtils2.composableLambda(-121171351, true, IdeaListBody(model, callbacks), composer3),
                                composer3,
                                25008,
                                0
                            )
                            // Closes the column node opened above; nodes must be ended in the
                            // reverse order they were started.
                            composer3.r()
                        }
                        return Unit
                    }
                },
                composer2
            ),
            composer2,
            805306416,
            445
        )
    }
    // A restart scope exists only when this call can be recomposed on its own; the lambda
    // re-invokes it with the same arguments.
    val scope = composer2.W()
    if (scope != null) {
        scope.d = IdeaListRestart(changed, 1, model, callbacks)
    }
}

/**
 * Horizontal row of filter chips with 16 horizontal and 10 vertical padding and 4 between chips.
 */
fun FilterChipRow(
    state: ListView<out IdeaListModel.Chip>,
    callbacks: Function1<IdeaListModel.Chip, Unit>,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val composer2 = composer.i(-1358454599)
    val dirty = (if (composer2.L(state)) 4 else 2) or changed
    if ((dirty and 0x13) == 18 && composer2.j()) {
        composer2.E()
    } else {
        val fillMaxWidth = h.a_4
        val horizontal = 16f
        val vertical = 10f
        val contentPadding = FixedPadding(horizontal, vertical, horizontal, vertical)
        val horizontalArrangement = ArrangementPresets.spacedBy(4f)
        composer2.M(-1633490746)
        // True only when the caller reported state as changed (bits 0xe equal 4), which forces the
        // row content to be rebuilt.
        val stateChanged = (dirty and 0xe) == 4
        var rowContent = composer2.x()
        if (stateChanged || rowContent === androidx.compose.runtime.a.a_2.a) {
            rowContent = ChipRowItems(1, state, callbacks)
            composer2.q(rowContent)
        }
        val content = rowContent as Function1<Any?, Unit>
        composer2.U(false)
        DialogHost.row(
            fillMaxWidth,
            null,
            contentPadding,
            horizontalArrangement,
            null,
            null,
            false,
            null,
            content,
            composer2,
            24966,
            490
        )
    }
    val scope = composer2.W()
    if (scope != null) {
        scope.d = ChipRowRestart(changed, 1, state, callbacks)
    }
}

/**
 * Shows either the empty search message or the list of idea cards for loaded content.
 */
fun SearchEmptyOrResults(
    searchState: SearchState,
    contentState: IdeaListContentState.Loaded<IdeaFilter>,
    callbacks: EventHandler2<in Request>,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val composer2 = composer.i(534227383)
    // Each parameter owns three bits: searchState at 4/2, contentState at 32/16, callbacks at
    // 256/128.
    val dirty = changed or (if (composer2.L(searchState)) 4 else 2) or
        (if (composer2.L(contentState)) 32 else 16) or
        (if (composer2.L(callbacks)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer2.j()) {
        composer2.E()
    } else {
        composer2.M(-2003553795)
        // A non-empty query without results shows the empty search state instead of the list
        if (searchState is SearchState.Visible && searchState.query.length > 0 && contentState.items.isEmpty()) {
            // Shifting by 6 moves the callbacks bits into the first parameter slot expected by
            // SearchIdeasEmpty.
            SearchIdeasEmpty((dirty shr 6) and 0xe, composer2, callbacks)
            composer2.U(false)
            // This branch returns before the normal restart scope below, so it registers its own
            // restart lambda first.
            val earlyScope = composer2.W()
            if (earlyScope != null) {
                earlyScope.d = SearchResultsEarlyRestart(searchState, contentState, callbacks, changed, 2)
                return
            }
            return
        }
        composer2.U(false)
        val companion = androidx.compose.ui.d.a.a
        val listModifier = f.h(companion, 16f, 0f, 2).l(h.c)
        composer2.M(5004770)
        // Items are rebuilt only when contentState changed (bits 0x70 equal 32); callbacks changes
        // alone keep the cached list.
        val contentChanged = (dirty and 0x70) == 32
        var listContent = composer2.x()
        if (contentChanged || listContent === androidx.compose.runtime.a.a_2.a) {
            listContent = IdeaItems(1, contentState)
            composer2.q(listContent)
        }
        val content = listContent as Function1<Any?, Unit>
        composer2.U(false)
        DialogHost.column(listModifier, null, null, null, null, null, false, null, content, composer2, 6, 510)
        MultiTypeCallback.spacer(10f, 1009869069, composer2, composer2, companion)
        composer2.U(false)
    }
    val scope = composer2.W()
    if (scope != null) {
        scope.d = SearchResultsRestart(searchState, contentState, callbacks, changed)
    }
}

/**
 * Shimmering card skeleton: a 180-high rounded, bordered card with a header of three tag pills and
 * a body of two lines.
 */
fun LoadingPlaceholder(i: Int, composer: androidx.compose.runtime.a) {
    val composer2 = composer.i(430752119)
    // Skips only when the caller passes 0 and nothing is invalid.
    if (i == 0 && composer2.j()) {
        composer2.E()
    } else {
        val topGap = 10f
        composer2.M(1009869069)
        val companion = androidx.compose.ui.d.a.a
        SpacerGroups.spacer(companion, topGap, composer2, false)
        val cardSize = h.c(h.a_4, 180f)
        val large = 20f
        val clipped = ClipModifier.clip(cardSize, Shapes.rounded(large))
        val small = 4f
        val bordered = BorderModifier.border(clipped, small, AppTheme.colors(composer2).border, Shapes.rounded(large))
        val columnArrangement = ArrangementPresets.top
        val columnAlignment = AlignmentDefaults.presets.start
        val cardPolicy = ColumnMeasurePolicy.measurePolicy(columnArrangement, columnAlignment, composer2, 0)
        val cardHash = java.lang.Long.hashCode(composer2.T)
        val cardLocals = composer2.P()
        val cardModifier = androidx.compose.ui.c.c(composer2, bordered)
        val nodeFactory = LayoutNodeOwner.NodeSetters.create
        composer2.C()
        if (composer2.S) {
            composer2.D(nodeFactory)
        } else {
            composer2.o()
        }
        val setMeasurePolicy = LayoutNodeOwner.NodeSetters.setMeasurePolicy
        ComposerUpdater.set(composer2, cardPolicy, setMeasurePolicy)
        val setLocalMap = LayoutNodeOwner.NodeSetters.setLocalMap
        ComposerUpdater.set(composer2, cardLocals, setLocalMap)
        val setKeyHash = LayoutNodeOwner.NodeSetters.setKeyHash
        if (composer2.S || composer2.x() != cardHash) {
            KeyHashUpdater.update(cardHash, composer2, cardHash, setKeyHash)
        }
        val setModifier = LayoutNodeOwner.NodeSetters.setModifier
        ComposerUpdater.set(composer2, cardModifier, setModifier)
        val shimmer = Shimmer.rememberShimmer(null, composer2, 1)
        val padding = 16f
        val headerPadding = f.f(companion, padding)
        val weight = 1.0f.toDouble()
        // Row weight must be positive; 1.0 always passes, so the precondition check never fails
        // here.
        val weightSign = if (weight > 0.0) 1 else if (weight == 0.0) 0 else -1
        if (weightSign <= 0) {
            PreconditionChecks.requireFailed("invalid weight; must be greater than zero")
        }
        val headerModifier = headerPadding.l(LayoutWeightElement(1.0f, true))
        val rowArrangement = ArrangementPresets.start
        val rowAlignment = AlignmentDefaults.presets.top
        val headerPolicy = RowMeasurePolicy.measurePolicy(rowArrangement, rowAlignment, composer2, 0)
        val headerHash = java.lang.Long.hashCode(composer2.T)
        val headerLocals = composer2.P()
        val headerMaterialized = androidx.compose.ui.c.c(composer2, headerModifier)
        composer2.C()
        if (composer2.S) {
            composer2.D(nodeFactory)
        } else {
            composer2.o()
        }
        ComposerUpdater.set(composer2, headerPolicy, setMeasurePolicy)
        ComposerUpdater.set(composer2, headerLocals, setLocalMap)
        if (composer2.S || composer2.x() != headerHash) {
            KeyHashUpdater.update(headerHash, composer2, headerHash, setKeyHash)
        }
        ComposerUpdater.set(composer2, headerMaterialized, setModifier)
        val lineHeight = 24f
        val firstTag = h.o(h.c(companion, lineHeight), 70f)
        val pill = 30f
        PlainBox.box(ShimmerModifier.shimmer(ClipModifier.clip(firstTag, Shapes.rounded(pill)), shimmer, composer2), composer2, 0)
        MultiTypeCallback.spacer(small, 1009869069, composer2, composer2, companion)
        composer2.U(false)
        val secondTag = h.c(companion, lineHeight)
        val mediumWidth = 50f
        PlainBox.box(ShimmerModifier.shimmer(ClipModifier.clip(h.o(secondTag, mediumWidth), Shapes.rounded(pill)), shimmer, composer2), composer2, 0)
        MultiTypeCallback.spacer(small, 1009869069, composer2, composer2, companion)
        composer2.U(false)
        PlainBox.box(ShimmerModifier.shimmer(ClipModifier.clip(h.o(h.c(companion, lineHeight), pill), Shapes.rounded(pill)), shimmer, composer2), composer2, 0)
        // Closes the header row; each true end matches a node started with C.
        composer2.U(true)
        val bodyPadding = f.f(companion, padding)
        val bodyPolicy = ColumnMeasurePolicy.measurePolicy(columnArrangement, columnAlignment, composer2, 0)
        val bodyHash = java.lang.Long.hashCode(composer2.T)
        val bodyLocals = composer2.P()
        val bodyMaterialized = androidx.compose.ui.c.c(composer2, bodyPadding)
        composer2.C()
        if (composer2.S) {
            composer2.D(nodeFactory)
        } else {
            composer2.o()
        }
        ComposerUpdater.set(composer2, bodyPolicy, setMeasurePolicy)
        ComposerUpdater.set(composer2, bodyLocals, setLocalMap)
        if (composer2.S || composer2.x() != bodyHash) {
            KeyHashUpdater.update(bodyHash, composer2, bodyHash, setKeyHash)
        }
        ComposerUpdater.set(composer2, bodyMaterialized, setModifier)
        PlainBox.box(ShimmerModifier.shimmer(ClipModifier.clip(h.o(h.c(companion, large), 230f), Shapes.rounded(pill)), shimmer, composer2), composer2, 0)
        MultiTypeCallback.spacer(6f, 1009869069, composer2, composer2, companion)
        composer2.U(false)
        val footerPolicy = RowMeasurePolicy.measurePolicy(rowArrangement, rowAlignment, composer2, 0)
        val footerHash = java.lang.Long.hashCode(composer2.T)
        val footerLocals = composer2.P()
        val footerMaterialized = androidx.compose.ui.c.c(composer2, companion)
        composer2.C()
        if (composer2.S) {
            composer2.D(nodeFactory)
        } else {
            composer2.o()
        }
        ComposerUpdater.set(composer2, footerPolicy, setMeasurePolicy)
        ComposerUpdater.set(composer2, footerLocals, setLocalMap)
        if (composer2.S || composer2.x() != footerHash) {
            KeyHashUpdater.update(footerHash, composer2, footerHash, setKeyHash)
        }
        ComposerUpdater.set(composer2, footerMaterialized, setModifier)
        PlainBox.box(ShimmerModifier.shimmer(ClipModifier.clip(h.o(h.c(companion, large), 80f), Shapes.rounded(pill)), shimmer, composer2), composer2, 0)
        if (weightSign <= 0) {
            PreconditionChecks.requireFailed("invalid weight; must be greater than zero")
        }
        // The weighted empty box pushes the last pill to the far end of the footer row.
        PlainBox.box(LayoutWeightElement(1.0f, true), composer2, 0)
        PlainBox.box(ShimmerModifier.shimmer(ClipModifier.clip(h.o(h.c(companion, large), mediumWidth), Shapes.rounded(pill)), shimmer, composer2), composer2, 0)
        // Closes footer row, body column and card column in reverse order of opening.
        composer2.U(true)
        composer2.U(true)
        composer2.U(true)
    }
    val scope = composer2.W()
    if (scope != null) {
        scope.d = PlaceholderRestart(i, 1)
    }
}

/**
 * Centered title and description shown when a search query has no matching ideas.
 */
fun SearchIdeasEmpty(
    changed: Int,
    composer: androidx.compose.runtime.a,
    callbacks: EventHandler2<*>
) {
    val composer2 = composer.i(589359519)
    if (((if ((changed and 6) == 0) (if (composer2.L(callbacks)) 4 else 2) or changed else changed) and 3) == 2 && composer2.j()) {
        composer2.E()
    } else {
        val paddedModifier = f.h(h.c, 16f, 0f, 2)
        val measurePolicy = ColumnMeasurePolicy.measurePolicy(
            ArrangementPresets.center,
            AlignmentDefaults.presets.centerHorizontally,
            composer2,
            54
        )
        val keyHash = java.lang.Long.hashCode(composer2.T)
        val localMap = composer2.P()
        val materialized = androidx.compose.ui.c.c(composer2, paddedModifier)
        val nodeFactory = LayoutNodeOwner.NodeSetters.create
        composer2.C()
        if (composer2.S) {
            composer2.D(nodeFactory)
        } else {
            composer2.o()
        }
        ComposerUpdater.set(composer2, measurePolicy, LayoutNodeOwner.NodeSetters.setMeasurePolicy)
        ComposerUpdater.set(composer2, localMap, LayoutNodeOwner.NodeSetters.setLocalMap)
        val setKeyHash = LayoutNodeOwner.NodeSetters.setKeyHash
        if (composer2.S || composer2.x() != keyHash) {
            KeyHashUpdater.update(keyHash, composer2, keyHash, setKeyHash)
        }
        ComposerUpdater.set(composer2, materialized, LayoutNodeOwner.NodeSetters.setModifier)
        val title = ComposeStrings.resolve(com.pellaza.pa.markets.R.string.app_instrument_list_search_no_results_title, composer2)
        val titleStyle = AppTheme.typography(composer2).title
        TextComponents.text(
            title,
            null,
            AppTheme.colors(composer2).text,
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
            composer2,
            0,
            0,
            65530
        )
        MultiTypeCallback.spacer(10f, 1009869069, composer2, composer2, androidx.compose.ui.d.a.a)
        composer2.U(false)
        val description = ComposeStrings.resolve(
            com.pellaza.pa.markets.R.string.app_instrument_list_search_no_results_description,
            composer2
        )
        val bodyStyle = AppTheme.typography(composer2).body
        TextComponents.text(
            description,
            null,
            AppTheme.colors(composer2).text,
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
            bodyStyle,
            composer2,
            0,
            0,
            65530
        )
        composer2.U(true)
        val effectKey = Unit
        composer2.M(1849434622)
        var effect = composer2.x()
        // The effect is created once and keyed on Unit, so it launches only on first composition
        // of this screen.
        if (effect === androidx.compose.runtime.a.a_2.a) {
            @DebugMetadata(
                c = "com.dorledor.feature.ideas.list.IdeaListDestinationKt\$SearchIdeasEmpty\$2\$1",
                f = "IdeaListDestination.kt",
                l = [],
                m = "invokeSuspend"
            )
            class EmptyResultsEffect(arity: Int, completion: Continuation<*>?) :
                SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
                override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                    return EmptyResultsEffect(2, completion) as Continuation<Unit>
                }

                override fun invoke(p1: Any?, p2: Any?): Any? {
                    return (create(p1, p2 as Continuation<*>) as EmptyResultsEffect).invokeSuspend(Unit)
                }

                /**
                 * The body only rethrows a failed result and otherwise completes immediately.
                 */
                override fun invokeSuspend(result: Any?): Any? {
                    ResultUtils.throwOnFailure(result)
                    return Unit
                }
            }
            effect = EmptyResultsEffect(2, null)
            composer2.q(effect)
        }
        val block = effect as Function2<Any?, Any?, Any?>
        composer2.U(false)
        EffectHost.launchedEffect(composer2, effectKey, block)
    }
    val scope = composer2.W()
    if (scope != null) {
        scope.d = SearchEmptyRestart(callbacks, changed)
    }
}
