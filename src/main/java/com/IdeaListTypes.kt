package com

import androidx.annotation.StringRes
import com.IdeaListContentState.InsightsHeader.LoadState
import com.IdeaListState.Filter
import com.pellaza.pa.markets.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The idea list's MVU types (IdeaListDestination, view model DestinationFragmentViewModel (ServiceFactory case 55),
// state IdeaListState (IdeaListModel.kt; the view model names it IdeaListModel), reducer IdeaListReducer (the graph's
// Se1), loader LoadIdeaListCommandHandler (the graph's OD1), effect handler IdeaListPresenter (Ke1)).

/** One trading idea: an instrument, the timeframe of its chart and the direction it expects. */
data class IdeaFilter(
    val id: String,
    val title: String,
    val symbol: String,
    val period: Timeframe,
    val direction: Direction,
    val date: String,
    val likes: String,
    val authorName: String,
) {
    /** The chart timeframe of an idea (and of the list's timeframe filters). */
    @Serializable
    enum class Timeframe(@StringRes val titleRes: Int) {
        @SerialName("30m")
        MINUTES_30(R.string.app_chart_bottomsheet_timeframe_option_30_minutes),

        @SerialName("4h")
        HOUR_4(R.string.app_chart_bottomsheet_timeframe_option_4_hours),

        @SerialName("1d")
        DAILY(R.string.app_chart_bottomsheet_timeframe_option_1_day),
    }

    /** Which way the idea expects the price to go. */
    @Serializable
    enum class Direction {
        @SerialName("buy")
        BUY,

        @SerialName("sell")
        SEND,
    }
}

/** The price directions a price direction filter can select: an idea's directions. */
typealias PriceDirections = IdeaFilter.Direction

/** The idea list's defaults. */
object IdeaFeed {
    object Defaults {
        /** The timeframe the list's timeframe filters start with (no file names one: the longest). */
        val timeframe: IdeaFilter.Timeframe = IdeaFilter.Timeframe.DAILY
    }
}

/** The category filter's chip text: the names of the picked categories ([default]'s when none is picked). */
fun categoryFilterTitle(default: CategoryOptions, selected: List<CategoryOptions>, resources: ResourceProvider): String =
    selected.ifEmpty { listOf(default) }.joinToString(", ") { resources.getString(it.titleRes) }

/** The idea list's events: the screen's, the loader's answers and the view model's start. */
sealed class IdeaListAction {
    /** The view model is created: load the first page. */
    object Init : IdeaListAction()

    /** The screen is shown (no change). */
    object Shown : IdeaListAction()

    /** A page came in: the ideas shown so far, the page to ask for next and whether more can come. */
    class Loaded(val ideas: List<IdeaFilter>, val nextPage: Int, val hasMore: Boolean) : IdeaListAction()

    /** Loading failed. */
    object Failed : IdeaListAction()

    /** The end of the shown list is reached: load the next page. */
    object LoadMore : IdeaListAction()

    /** Try the failed load again. */
    object Retry : IdeaListAction()

    /** Pull to refresh: load the first page again. */
    object Refresh : IdeaListAction()

    object SearchOpened : IdeaListAction()

    object SearchClosed : IdeaListAction()

    class SearchQueryChanged(val query: String) : IdeaListAction()

    class SearchSubmitted(val query: String) : IdeaListAction()
}

/** The screen shown: IdeaListDestination dispatches it once it is composed. */
typealias IdeaListInitEvent = IdeaListAction.Shown

/** The idea list's commands. */
sealed class IdeaListCommand {
    /** Load page [page] of the ideas of [categories] matching [query], after the [loaded] ones already shown. */
    class Load(val categories: List<CategoryOptions>, val page: Int, val query: String, val loaded: List<IdeaFilter>) : IdeaListCommand()
}

/** The idea list's effects: none of its events leads to one (a card tap opens its instrument from the list itself). */
sealed interface IdeaListEffect

/** Runs the idea list's effects (the graph's Ke1 gets no dependency). */
class IdeaListPresenter {
    fun handleEffect(effect: IdeaListEffect) = Unit
}

/** What follows each idea list transition (the graph's Kk(12): nothing to follow). */
typealias LifecycleScopeTrait = TransitionListener<IdeaListState, IdeaListAction>

/** The idea list's view model under the destination's name. */
typealias IdeaListViewModel = DestinationFragmentViewModel

/** The idea list's store and effect handler under the destination's names. */
val DestinationFragmentViewModel.store
    get() = flow

val DestinationFragmentViewModel.effectHandler: IdeaListPresenter
    get() = presenter

/** The idea list's rules: loading, paging, refresh and search. */
class IdeaListReducer : Reducer<IdeaListState, IdeaListAction, Any, IdeaListEffect> {
    override fun reduce(state: IdeaListState, event: IdeaListAction): ReducerResult<IdeaListState, Any, IdeaListEffect> {
        val content = state.ideasPaginationLceState
        val query = (state.searchState as? SearchState.Visible)?.query.orEmpty()
        return when (event) {
            IdeaListAction.Init -> ReducerResult(state, listOf(state.load(0, query, emptyList())))
            is IdeaListAction.Loaded -> ReducerResult(
                state.copy(
                    ideasPaginationLceState = IdeaListContentState.Loaded(
                        event.ideas, if (event.hasMore) LoadState.LOADING else LoadState.NONE, event.nextPage,
                    ),
                    isRefreshing = false,
                ),
                emptyList(),
            )
            // A list already shown keeps its ideas and shows the failure at its end.
            IdeaListAction.Failed -> ReducerResult(
                state.copy(
                    ideasPaginationLceState = if (content is IdeaListContentState.Loaded) {
                        IdeaListContentState.Loaded(content.items, LoadState.ERROR, content.nextPage)
                    } else {
                        IdeaListContentState.Error
                    },
                    isRefreshing = false,
                ),
                emptyList(),
            )
            IdeaListAction.LoadMore ->
                if (content is IdeaListContentState.Loaded && content.pageState == LoadState.LOADING) {
                    ReducerResult(state, listOf(state.load(content.nextPage, query, content.items)))
                } else {
                    ReducerResult(state, emptyList())
                }
            IdeaListAction.Retry ->
                if (content is IdeaListContentState.Loaded) {
                    ReducerResult(
                        state.copy(ideasPaginationLceState = IdeaListContentState.Loaded(content.items, LoadState.LOADING, content.nextPage)),
                        listOf(state.load(content.nextPage, query, content.items)),
                    )
                } else {
                    ReducerResult(state.copy(ideasPaginationLceState = IdeaListContentState.Loading), listOf(state.load(0, query, emptyList())))
                }
            IdeaListAction.Refresh -> ReducerResult(state.copy(isRefreshing = true), listOf(state.load(0, query, emptyList())))
            IdeaListAction.SearchOpened -> ReducerResult(state.copy(searchState = SearchState.Visible()), emptyList())
            IdeaListAction.SearchClosed -> ReducerResult(
                state.copy(searchState = SearchState.Hidden, ideasPaginationLceState = IdeaListContentState.Loading),
                listOf(state.load(0, "", emptyList())),
            )
            is IdeaListAction.SearchQueryChanged -> ReducerResult(state.copy(searchState = SearchState.Visible(event.query)), emptyList())
            is IdeaListAction.SearchSubmitted -> ReducerResult(
                state.copy(searchState = SearchState.Visible(event.query), ideasPaginationLceState = IdeaListContentState.Loading),
                listOf(state.load(0, event.query, emptyList())),
            )
            IdeaListAction.Shown -> ReducerResult(state, emptyList())
        }
    }

    /** A load of the picked categories (all of them while searching). */
    private fun IdeaListState.load(page: Int, query: String, loaded: List<IdeaFilter>): IdeaListCommand {
        val categories = if (query.isEmpty()) {
            filters.filterIsInstance<Filter.CategoryFilter>().flatMap { it.selectedCategories }
        } else {
            emptyList()
        }
        return IdeaListCommand.Load(categories, page, query, loaded)
    }
}

/** Loads a page of ideas from the ideas service. */
class LoadIdeaListCommandHandler(val repository: IdeasRepository) :
    CommandHandler<IdeaListCommand.Load, Any, IdeaListAction>(IdeaListCommand.Load::class, false) {
    override suspend fun handleCommand(command: IdeaListCommand.Load): IdeaListAction =
        when (val result = repository.fetchIdeas(command.categories, command.page, command.query)) {
            is FetchResult.FetchSuccess -> IdeaListAction.Loaded(
                command.loaded + result.value.items.map { it.toIdea() },
                command.page + 1,
                result.value.hasMore,
            )
            is FetchResult.Failure -> IdeaListAction.Failed
        }
}

/** One page of ideas of the [categories] that match [query] (every category, or none, sends no category filter). */
suspend fun IdeasRepository.fetchIdeas(categories: List<CategoryOptions>, page: Int, query: String): FetchResult<IdeasPage> {
    val ids = if (categories.isEmpty() || categories.containsAll(CategoryOptions.all)) "" else categories.joinToString(",") { it.id.toString() }
    return (apiFactory.getService(InsightsApi::class) as InsightsApi).getIdeas(ids, query, page)
}

@Serializable
data class IdeasPage(
    val items: List<Idea> = emptyList(),
    val hasMore: Boolean = false,
)

/** An idea as the ideas service sends it. */
@Serializable
data class Idea(
    val ideaId: String,
    val title: String,
    val symbol: String,
    val timeframe: IdeaFilter.Timeframe,
    val direction: IdeaFilter.Direction,
    val createdAt: DateValue,
    val authorName: String = "",
    val likesCount: Int = 0,
) {
    fun toIdea(): IdeaFilter =
        IdeaFilter(ideaId, title, symbol, timeframe, direction, InsightDates.formatDate(createdAt.millis), likesCount.toString(), authorName)
}
