package com

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** 아이디어 list 상태를 담당하는 data 클래스입니다.
 * @property [filters] 필터
 * @property [visibleFilterDialog] 필터 대화상자 가시화
 * @property [ideasPaginationLceState] 아이디어 페이징 lce 상태
 * @property [searchState] 조회 상태
 * @property [isRefreshing] 새로고침 여부
 */
data class IdeaListState(
   val filters: ImmutableList<Filter>,
   val visibleFilterDialog: Filter?,
   val ideasPaginationLceState: IdeaListContentState<IdeaFilter>,
   val searchState: SearchState,
   val isRefreshing: Boolean,
) {
   /**
    * 아이디어 목록의 필터를 나타내는 클래스입니다.
    * @property [name] 이름
    */
   sealed class Filter(
      open val name: String,
   ) {
      /**
       * Both fields have defaults, so an instance created without arguments starts with no
       * direction selected.
       */
      data class PriceDirectionFilter(
         override val name: String = "Price Direction",
         val selectedPriceDirections: ImmutableList<PriceDirections> = persistentListOf(),
      ) : Filter(name)

      /**
       * Unlike the other filters, the selected timeframes have no default and must always be
       * passed.
       */
      data class TimeframeFilter(
         override val name: String = "Timeframe",
         val selectedTimeframes: ImmutableList<IdeaFilter.Timeframe>,
      ) : Filter(name)

      data class AuthorFilter(
         override val name: String = "Trading Central",
         val selectedTimeframes: ImmutableList<IdeaFilter.Timeframe> = persistentListOf(),
      ) : Filter(name)

      /**
       * There is no default name, so the caller must supply each category filter's label.
       */
      data class CategoryFilter(
         override val name: String,
         val selectedCategories: ImmutableList<CategoryOptions>,
      ) : Filter(name)
   }
}
