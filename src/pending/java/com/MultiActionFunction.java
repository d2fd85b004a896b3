/*
 * Packs six separate callbacks into one Function1: caseId picks the branch, and target, argument
 * and the invoke argument are cast to that branch's types, so a caller must pair each id with
 * matching objects or get a ClassCastException. Cases 0 to 2 add items to a lazy list scope for
 * the bonus centre, a plain item list and instrument search; case 3 renders an animation frame;
 * case 4 may launch a position save; any other id formats a TpSl input value. Every branch returns
 * Unit.
 */
package com;

import com.pellaza.pa.markets.R;
import com.dorledor.feature.bonusCenter.main.ActionButtonContent;
import com.dorledor.feature.bonusCenter.main.BonusCenterContentLambda;
import com.dorledor.markets.search.Function1Adapter;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction implements Function1 {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public MultiActionFunction(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.caseId) {
            case 0: {
                BonusCenterState state = (BonusCenterState) this.target;
                final EventHandler2 action = (EventHandler2) this.argument;
                final ComposerScope composerScope = (ComposerScope) value;
                final BonusUiBlock bonusUiBlock = state.bonusUiBlock;
                // With the bonus block disabled, its header and the whole promo-code section are
                // skipped, but the content header and content item below are still added.
                if (bonusUiBlock.isEnabled) {
                    ComposerScope.item(composerScope, null, null, ComposableSingletons.BONUS_HEADER, 3);
                    final UiState<ReadOnlyList<PromoCodeUiItem>> promoCodes = state.promoCodes;
                    // Success lists the codes followed by a button item, Error adds only an action
                    // button, Loading adds a placeholder, and any other state throws IllegalState.
                    if (promoCodes instanceof UiState.Success) {
                        final ReadOnlyList codes = (ReadOnlyList) ((UiState.Success) promoCodes).data;
                        ComposerScope.item(composerScope, null, null, ComposableSingletons.PROMO_CODES_HEADER, 3);
                        // An empty code list still gets its header and button; only the per-code
                        // rows are left out.
                        if (!codes.isEmpty()) {
                            int size = codes.size();
                            final KeyFactory keyFactory = new KeyFactory(codes);
                            final ItemFactory itemFactory = new ItemFactory(0, codes, action);
                            // size sets how many rows are made, and KeyFactory and ItemFactory
                            // both read the same codes list, so keys and rows stay in step.
                            composerScope.items(size, null, keyFactory, new TrackedLambda(true, 802480018, itemFactory));
                        }
                        final PromoCodeButtonContent promoCodeButtonContent = new PromoCodeButtonContent(action);
                        ComposerScope.item(composerScope, null, null, new TrackedLambda(true, -891964201, promoCodeButtonContent), 3);
                    } else if (promoCodes instanceof UiState.Error) {
                        final ActionButtonContent actionButtonContent = new ActionButtonContent(action);
                        ComposerScope.item(composerScope, null, null, new TrackedLambda(true, 587054209, actionButtonContent), 3);
                    } else {
                        if (!(promoCodes instanceof UiState.Loading)) {
                            throw new IllegalState(0);
                        }
                        ComposerScope.item(composerScope, null, null, ComposableSingletons.PROMO_CODES_LOADING, 3);
                    }
                }
                ComposerScope.item(composerScope, null, null, ComposableSingletons.CONTENT_HEADER, 3);
                BonusCenterContentLambda contentLambda = new BonusCenterContentLambda(state, action);
                ComposerScope.item(composerScope, null, null, new TrackedLambda(true, -2004264708, contentLambda), 3);

                return Unit.INSTANCE;
            }
            case 1: {
                // Each element becomes one row, with its key from ItemKeyProvider over a
                // MappingFunction, its content type from ItemContentTypeProvider, and clicks
                // passed to the argument function.
                List items = (ItemList) this.target;
                Function1 onItemClick = (Function1) this.argument;
                ComposerScope composerScope = (ComposerScope) value;
                MappingFunction mapping = new MappingFunction(0);
                int size = items.size();
                ItemKeyProvider keyProvider = new ItemKeyProvider(mapping, items);
                ItemContentTypeProvider contentTypeProvider = new ItemContentTypeProvider(items);
                ItemContentRenderer contentRenderer = new ItemContentRenderer(items, onItemClick);
                composerScope.items(size, keyProvider, contentTypeProvider, new TrackedLambda(true, 802480018, contentRenderer));
                return Unit.INSTANCE;
            }
            case 2: {
                final InstrumentSearchState instrumentSearchState = (InstrumentSearchState) this.target;
                final Function1Adapter function11 = (Function1Adapter) this.argument;
                ComposerScope composerScope2 = (ComposerScope) value;
                Collection previousFound = instrumentSearchState.previousFound;
                ItemList<InstrumentSearchState.FoundInstrument> list2 = instrumentSearchState.found;
                // The last-seen section and its title appear only when previousFound has entries;
                // the same field is then read again as a List for the rows.
                if (!previousFound.isEmpty()) {
                    final Integer num = R.string.app_instrument_list_search_last_seen;
                    SectionTitle title = new SectionTitle(R.string.app_instrument_list_search_last_seen);
                    ComposerScope.item(composerScope2, num, null, new TrackedLambda(true, -124311908, title), 2);
                    List<InstrumentSearchState.FoundInstrument> list = instrumentSearchState.previousFound;
                    IndexSortKey sortKey = new IndexSortKey(1);
                    int size = list.size();
                    ListKeyProvider keyProvider = new ListKeyProvider(sortKey, list);
                    ListContentTypeMapper contentTypeMapper = new ListContentTypeMapper(list);
                    ListItemRenderer itemRenderer = new ListItemRenderer(list, function11);
                    composerScope2.items(size, keyProvider, contentTypeMapper, new TrackedLambda(true, 802480018, itemRenderer));
                }
                String str = instrumentSearchState.searchText;
                // The all-category title shows only while the search text is empty and results
                // exist: with text "" and three results the title and three rows are added, while
                // with text "eu" only the three rows are.
                if (str.length() == 0 && !list2.isEmpty()) {
                    final Integer num2 = R.string.app_instrument_list_category_all;
                    SectionTitle title2 = new SectionTitle(R.string.app_instrument_list_category_all);
                    ComposerScope.item(composerScope2, num2, null, new TrackedLambda(true, -124311908, title2), 2);
                }
                // Found rows are added whatever the search text; an empty found list adds no rows.
                MappingFunction mapping = new MappingFunction(2);
                int size2 = list2.size();
                FoundKeyProvider foundKeyProvider = new FoundKeyProvider(mapping, list2, 0);
                FoundContentTypeMapper foundContentTypeMapper = new FoundContentTypeMapper(0, list2);
                FoundItemRenderer foundItemRenderer = new FoundItemRenderer(list2, function11, 0);
                composerScope2.items(size2, foundKeyProvider, foundContentTypeMapper, new TrackedLambda(true, 802480018, foundItemRenderer));
                return Unit.INSTANCE;
            }
            case 3: {
                FrameRenderer frameRenderer = (FrameRenderer) this.target;
                FrameCallbacks frameCallbacks = (FrameCallbacks) this.argument;
                // The animated value's current number is rendered as a float frame first, and
                // onFrame runs after each render.
                frameRenderer.render(((Number) ((AnimatedValue) value).currentValue()).floatValue());
                frameCallbacks.onFrame.invoke();
                return Unit.INSTANCE;
            }
            case 4:
                // The save is launched in the target scope only when the flag is set; otherwise
                // the call does nothing.
                if (((FlagHolder) value).isSet()) {
                    CoroutineLauncher.launch((CoroutineScope2) this.target, null, new PositionSaveAction((PositionSaveUseCase) this.argument, null), 3);
                }
                return Unit.INSTANCE;
            default: {
                FunctionCallback tpSlChangeCallback = (FunctionCallback) this.target;
                PositionSettingsModel positionSettingsModel = (PositionSettingsModel) this.argument;
                TpSlValueType tpSlValueType = (TpSlValueType) value;
                PositionSource source = positionSettingsModel.source;
                InstrumentResponse instrument = positionSettingsModel.instrument;
                InputFieldValue currentState = source.inputValue;
                // The branch depends on the enum's declaration order: ordinal 0 formats the price
                // and ordinal 2 the money amount with the instrument's digits, ordinal 1 the
                // points; points and money are taken as absolute values, and any further constant
                // throws IllegalState.
                int ordinal = tpSlValueType.ordinal();
                String str2;
                if (ordinal == 0) {
                    str2 = NumberFormatter.format(source.price, (int) instrument.digits, 2);
                } else if (ordinal == 1) {
                    str2 = NumberFormatter.formatNumber(Math.abs(source.points));
                } else {
                    if (ordinal != 2) {
                        throw new IllegalState(0);
                    }
                    str2 = NumberFormatter.format(source.money.abs(), (int) instrument.digits, 2);
                }
                // The current input is copied with the formatted text, then reported together with
                // the chosen value type.
                InputFieldValue updater = InputFieldValue.copy(currentState, str2, 0L, 6);
                tpSlChangeCallback.accept(new TpSlInputState(updater, tpSlValueType, true, 16));
                return Unit.INSTANCE;
            }
        }
    }
}
