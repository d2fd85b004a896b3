package com

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList

// The insight list's MVU types (InsightListDestination, view model CategoriesFilterViewModel, reducer
// AiAnalyticsReportReducer, loader LoadInsightListCommandHandler, tracker InsightsAnalyticsTracker). Its files name
// one thing several ways; each file joins them by import alias: InsightState = InsightListState,
// InsightListEvent = InsightsAction, InsightsCommand = InsightListCommand.

/** The insight list's events (the screen's, the loader's and the reducer's). */
sealed class InsightsAction {
    /** The view model is created: load the first page and keep the categories. */
    object Init : InsightsAction()

    /** A page came in (or the list's content changes wholesale). */
    open class ContentChanged(val value: IdeaListContentState<UiState>) : InsightsAction()

    /** Loading failed: a shown list keeps its items and shows the failure at its end. */
    object Refresh : InsightsAction()

    /** An insight is tapped: [value] is its id, [query] the search it was found by ("" outside a search). */
    class Open(val value: String, val query: String = "") : InsightsAction()

    object ShowCategoryFilter : InsightsAction()

    object HideCategoryFilter : InsightsAction()

    class CategoriesSelected(val value: List<CategoryOptions>) : InsightsAction() {
        val categories: List<CategoryOptions>
            get() = value
    }

    /** The end of the shown list is reached: load the next page. */
    object ShowInsights : InsightsAction()

    /** Retry after a failure. */
    object Reload : InsightsAction()

    /** Pull to refresh. */
    object StartRefresh : InsightsAction()

    object SearchOpened : InsightsAction()

    object SearchClosed : InsightsAction()

    class SearchQueryChanged(val value: String) : InsightsAction() {
        val query: String
            get() = value
    }

    class SearchSubmitted(val value: String) : InsightsAction()

    /** The screen is shown (tracked; no change). */
    object InsightsListViewed : InsightsAction()

    /** A search found nothing (tracked; no change). */
    object SearchResultObtained : InsightsAction()

    companion object {
        /** The loader's answer: the loaded page. */
        fun Loaded(value: IdeaListContentState<UiState>): InsightsAction = ContentChanged(value)

        /** The loader's failure. */
        val Error: InsightsAction
            get() = Refresh
    }
}

/** The insight list's view model under the destination's name. */
internal typealias InsightListViewModel = CategoriesFilterViewModel

/** The screen opened (InsightListDestination dispatches it; the tracker counts it as viewed). */
typealias InsightListOpened = InsightsAction.InsightsListViewed

/** Loading state of a paged list (insights, ideas). */
sealed class IdeaListContentState<out T> {
    /** Nothing shown yet: the first page is on its way. */
    object Loading : IdeaListContentState<Nothing>()

    /** A new load (other categories, a search) replaces the list. */
    object Idle : IdeaListContentState<Nothing>()

    /** The items loaded so far; [count] is the next page to ask for, [status] whether more can come. */
    class Data(
        val items: List<InsightItem>,
        val count: Int,
        val status: InsightsHeader.LoadState,
    ) : IdeaListContentState<Nothing>()

    /**
     * The items of another list loaded so far (the idea list's: [Data] is the insights' form, its items typed):
     * [pageState] whether more can come, [nextPage] the page to ask for next.
     */
    class Loaded<out T>(val items: List<T>, val pageState: InsightsHeader.LoadState, val nextPage: Int) : IdeaListContentState<T>()

    /** The first page failed: nothing to show but the failure. */
    object Error : IdeaListContentState<Nothing>()

    /** Holds the list's end state (the loader's name for the loaded list). */
    object InsightsHeader {
        enum class LoadState { NONE, LOADING, ERROR }
    }

    companion object {
        /** The state before the first page (the idea list's name for [Loading]). */
        val Initial: IdeaListContentState<Nothing>
            get() = Loading

        /** The loaded list under the loader's names: the same [Data]. */
        fun InsightsHeader(items: List<InsightItem>, nextPage: Int, loadState: InsightsHeader.LoadState): IdeaListContentState<Nothing> =
            Data(items, nextPage, loadState)
    }
}

/** One row of the insight list. */
data class InsightItem(
    val insightId: String,
    val title: String,
    val date: String,
    val badge: InsightBadge,
    val authorName: String,
    val likes: String,
)

/** A mark shown beside an insight's title. */
sealed interface InsightBadge

object NoInsightBadge : InsightBadge

/** The insight list's commands. */
sealed class InsightListCommand {
    /** Load page [page] of [filters] (or of a search), after the [loadedInsights] already shown. */
    class LoadInsightList(
        val filters: List<CategoryOptions>,
        val page: Int,
        val query: String,
        val loadedInsights: List<InsightItem>,
    ) : InsightListCommand()

    /** Keep the selected categories for the next visit. */
    class SaveCategories(val categories: List<CategoryOptions>) : InsightListCommand()

    companion object {
        /** The reducer's names for the two commands. */
        fun Load(query: String?, count: Int, categories: List<CategoryOptions>, okIdeasIds: List<InsightItem> = emptyList()): InsightListCommand =
            LoadInsightList(categories, count, query.orEmpty(), okIdeasIds)

        fun UpdateCategories(categories: List<CategoryOptions>): InsightListCommand = SaveCategories(categories)
    }
}

/** The insight list's effects. */
sealed class InsightsEffect {
    /** Open the insight with id [pathname]. */
    class Route(val pathname: String) : InsightsEffect()
}

object EventListFactory {
    fun <T> create(list: List<T>): ImmutableList<T> = list.toImmutableList()

    fun <K, V> toFolderMap(map: Map<K, V>): ImmutableMap<K, V> = map.toImmutableMap()

    /** The chart analysis loader's indicator counts (Java). */
    @JvmStatic
    fun <K, V> create(map: Map<K, V>): ImmutableMap<K, V> = map.toImmutableMap()

    /** The Positions tab's page counts, in [pairs]' order. */
    fun <K, V> immutableMapOf(vararg pairs: Pair<K, V>): ImmutableMap<K, V> = persistentMapOf(*pairs)

    fun <T> toImmutableList(list: List<T>): ImmutableList<T> = list.toImmutableList()
}

fun categorySetOf(category: CategoryOptions): ImmutableList<CategoryOptions> = persistentListOf(category)

/** A stored category list (read back untyped) as the list's selection. */
fun List<*>.toCategorySet(): ImmutableList<CategoryOptions> = filterIsInstance<CategoryOptions>().toImmutableList()

/** The insight list's date text. */
object InsightDates {
    @JvmStatic
    fun formatDate(epochMillis: Long): String = com.formatDate(epochMillis)
}

/** A category's name in analytics events (the tracker's mapping number 3). */
class CategoryAnalyticsName(private val kind: Int) : (CategoryOptions) -> CharSequence {
    override fun invoke(category: CategoryOptions): CharSequence = category.name.lowercase()
}
