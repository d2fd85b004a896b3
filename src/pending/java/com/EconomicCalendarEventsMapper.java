/*
 * Applies one filter change to the economic calendar feed. It starts from the saved filters, or
 * defaults built from the data source, and updates one filter field depending on the result
 * variant. In the item list, it rebuilds only the item type tied to that field and copies every
 * other item unchanged. It then saves the filters, sets the saved flag and returns the rebuilt
 * list as a Loaded result. Four variants are handled, and any other throws.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class EconomicCalendarEventsMapper extends CommandHandler<ViewStateResult, Object, EventFeedbackResult> {
    @NotNull
    public final DataSource dataSource;
    /**
     * Resource provider used to build every chip label below.
     */
    @NotNull
    public final ResourceProvider filterMapper;
    @NotNull
    public final FeedRepository repository;

    public EconomicCalendarEventsMapper(@NotNull FeedRepository repository, @NotNull DataSource dataSource, @NotNull ResourceProvider resourceProvider) {
        // Registers ViewStateResult as the input class this handler accepts.
        super(ClassReferences.getOrCreateKotlinClass(ViewStateResult.class), false);
        this.repository = repository;
        this.dataSource = dataSource;
        this.filterMapper = resourceProvider;
    }

    @Override
    public final Object handle(SuspendContinuation continuation, Object obj) {
        ViewStateResult viewStateResult = (ViewStateResult) obj;
        FeedRepository feedRepository = this.repository;
        EconomicCalendarFilters savedFilters = feedRepository.getSavedFilters();
        // Without saved filters, defaults come from createImpactFilterState over the data source's
        // value, so the first change still has a full filter set to copy from.
        EconomicCalendarFilters economicCalendarFilters = savedFilters == null ? CountryFilterTagsKt.createImpactFilterState(this.dataSource.get()) : savedFilters;
        boolean z = viewStateResult instanceof ViewStateResult.ErrorState;
        ResourceProvider resourceProvider = this.filterMapper;
        Pair pair;
        if (z) {
            ViewStateResult.ErrorState errorState = (ViewStateResult.ErrorState) viewStateResult;
            PeriodFilter periodFilter = errorState.error;
            Iterable iterable = errorState.state;
            ArrayList arrayList = new ArrayList<>(CollectionSizeHelper.capacityOf(iterable, 10));
            for (ComposeOwner.Item item : (Iterable<ComposeOwner.Item>) iterable) {
                // Only period items are replaced, with a date-range label built from the new
                // period filter; every other item keeps its position and instance.
                if (item instanceof ComposeOwner.Item.PeriodItem) {
                    ComposeOwner.Item.PeriodItem periodItem = (ComposeOwner.Item.PeriodItem) item;
                    String dateRangeLabel = CountryFilterTagsKt.dateRangeLabel(periodFilter, resourceProvider);
                    // getClass here only forces a null check on the old item; none of its fields
                    // are reused.
                    periodItem.getClass();
                    item = new ComposeOwner.Item.PeriodItem(dateRangeLabel, periodFilter);
                }
                arrayList.add(item);
            }
            // Mask 14 is binary 1110, leaving only bit 0 clear, so just the first field, the
            // period, takes the passed value. Masks 11, 13 and 7 below clear only the bit of the
            // third, second and fourth field respectively.
            EconomicCalendarFilters copy$default = EconomicCalendarFilters.copy$default(economicCalendarFilters, periodFilter, null, null, null, 14);
            ListView listView = EventListFactory.create(arrayList);
            pair = new Pair<>(listView, copy$default);
        } else if (viewStateResult instanceof ViewStateResult.ItemsState) {
            ViewStateResult.ItemsState itemsState = (ViewStateResult.ItemsState) viewStateResult;
            List<ComposeOwner.ComposeKey.Entry> list = itemsState.items;
            ArrayList arrayList2 = new ArrayList<>();
            // Codes are taken from the selected entries, then labels are taken from every entry
            // whose code is among them. So duplicate codes contribute one label per entry.
            // Example: entries A (selected), B, A (unselected) give codes [A] and two A labels.
            Iterator<ComposeOwner.ComposeKey.Entry> it = list.iterator();
            while (it.hasNext()) {
                ComposeOwner.ComposeKey.Entry entry = it.next();
                if (entry.selected) {
                    arrayList2.add(entry);
                }
            }
            ArrayList arrayList3 = new ArrayList<>(CollectionSizeHelper.capacityOf(arrayList2, 10));
            for (ComposeOwner.ComposeKey.Entry entry : (ArrayList<ComposeOwner.ComposeKey.Entry>) arrayList2) {
                arrayList3.add(entry.code);
            }
            ArrayList arrayList4 = new ArrayList<>();
            Iterator<ComposeOwner.ComposeKey.Entry> it2 = list.iterator();
            while (it2.hasNext()) {
                ComposeOwner.ComposeKey.Entry entry = it2.next();
                if (arrayList3.contains(entry.code)) {
                    arrayList4.add(entry);
                }
            }
            ArrayList arrayList5 = new ArrayList<>(CollectionSizeHelper.capacityOf(arrayList4, 10));
            for (ComposeOwner.ComposeKey.Entry entry : (ArrayList<ComposeOwner.ComposeKey.Entry>) arrayList4) {
                arrayList5.add(entry.label);
            }
            Iterable iterable2 = itemsState.state;
            ArrayList arrayList6 = new ArrayList<>(CollectionSizeHelper.capacityOf(iterable2, 10));
            for (ComposeOwner.Item item2 : (Iterable<ComposeOwner.Item>) iterable2) {
                if (item2 instanceof ComposeOwner.Item.ComposeSlot) {
                    ComposeOwner.Item.ComposeSlot composeSlot = (ComposeOwner.Item.ComposeSlot) item2;
                    // countriesLabel receives the collected labels and list.size(), the count of
                    // all entries, selected or not.
                    String countriesLabel = CountryFilterTagsKt.countriesLabel(arrayList5, list.size(), resourceProvider);
                    // The slot's chip list holds the selected codes, which are also saved as the
                    // third filter field.
                    ListView listView2 = EventListFactory.create(arrayList3);
                    composeSlot.getClass();
                    item2 = new ComposeOwner.Item.ComposeSlot(countriesLabel, listView2);
                }
                arrayList6.add(item2);
            }
            EconomicCalendarFilters copy$default2 = EconomicCalendarFilters.copy$default(economicCalendarFilters, null, null, arrayList3, null, 11);
            ListView listView3 = EventListFactory.create(arrayList6);
            pair = new Pair<>(listView3, copy$default2);
        } else if (viewStateResult instanceof ViewStateResult.ListState) {
            ViewStateResult.ListState listState = (ViewStateResult.ListState) viewStateResult;
            Iterable iterable3 = listState.items;
            // Impact options are reduced to their value strings for the label and the saved
            // filters, while the chip list keeps the full option objects.
            ArrayList<String> arrayList7 = new ArrayList<>(CollectionSizeHelper.capacityOf(iterable3, 10));
            for (ImpactFilter.Option option : (Iterable<ImpactFilter.Option>) iterable3) {
                arrayList7.add(option.value);
            }
            Iterable iterable4 = listState.state;
            ArrayList arrayList8 = new ArrayList<>(CollectionSizeHelper.capacityOf(iterable4, 10));
            for (ComposeOwner.Item item3 : (Iterable<ComposeOwner.Item>) iterable4) {
                if (item3 instanceof ComposeOwner.Item.CategoryItem) {
                    ComposeOwner.Item.CategoryItem categoryItem = (ComposeOwner.Item.CategoryItem) item3;
                    String impactLabel = CountryFilterTagsKt.impactLabel(arrayList7, resourceProvider);
                    ListView listView4 = EventListFactory.create(listState.items);
                    categoryItem.getClass();
                    item3 = new ComposeOwner.Item.CategoryItem(impactLabel, listView4);
                }
                arrayList8.add(item3);
            }
            EconomicCalendarFilters copy$default3 = EconomicCalendarFilters.copy$default(economicCalendarFilters, null, arrayList7, null, null, 13);
            ListView listView5 = EventListFactory.create(arrayList8);
            pair = new Pair<>(listView5, copy$default3);
        } else {
            // Any variant other than the four handled ones ends here with an exception.
            if (!(viewStateResult instanceof ViewStateResult.LoadedState)) {
                throw new IllegalState(0);
            }
            ViewStateResult.LoadedState loadedState = (ViewStateResult.LoadedState) viewStateResult;
            Iterable iterable5 = loadedState.state;
            List<EventCategory> list2 = loadedState.items;
            ArrayList arrayList9 = new ArrayList<>(CollectionSizeHelper.capacityOf(iterable5, 10));
            for (ComposeOwner.Item item4 : (Iterable<ComposeOwner.Item>) iterable5) {
                if (item4 instanceof ComposeOwner.Item.StocksItem) {
                    ComposeOwner.Item.StocksItem stocksItem = (ComposeOwner.Item.StocksItem) item4;
                    EnumEntryList allCategories = EventCategory.ALL;
                    String categoryTitle = EventCategoryLabels.categoryTitle(CollectionsKt.S(EventCategory.STOCKS, allCategories), list2, resourceProvider);
                    // The loaded categories feed the title, the chip list and, below, the fourth
                    // filter field.
                    ListView listView6 = EventListFactory.create(list2);
                    stocksItem.getClass();
                    item4 = new ComposeOwner.Item.StocksItem(categoryTitle, listView6);
                }
                arrayList9.add(item4);
            }
            EconomicCalendarFilters copy$default4 = EconomicCalendarFilters.copy$default(economicCalendarFilters, null, null, null, loadedState.items, 7);
            ListView listView7 = EventListFactory.create(arrayList9);
            pair = new Pair<>(listView7, copy$default4);
        }
        ListView events = (ListView) pair.getFirst();
        EconomicCalendarFilters filters = (EconomicCalendarFilters) pair.getSecond();
        // Saving happens before the flag is set, so a save that throws leaves the flag untouched.
        feedRepository.filterStorage.save(filters, "economic_calendar_events_filters");
        PreferenceDelegate preferenceDelegate = feedRepository.filtersSavedFlag;
        // The saved flag is written through its delegate using the property descriptor at index 2
        // of PROPERTIES.
        DelegatedProperty<Object> property = FeedRepository.PROPERTIES[2];
        preferenceDelegate.setValue(Boolean.TRUE, property);
        // The updated filters are not returned; they are kept only in storage.
        return new EventFeedbackResult.Loaded(events);
    }
}
