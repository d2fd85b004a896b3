/*
 * Two screen states share ProfileData: a main list that defaults to every CategoryOptions entry,
 * and one chosen category.
 */
package com

sealed interface UR0 {
    data class MainState(
        val categories: ListView<CategoryOptions> = CategoryOptions.entries.toListView(),
        val commonState: ProfileData = ProfileData()
    ) : UR0

    data class CategoryState(
        val category: CategoryOptions,
        val commonState: ProfileData
    ) : UR0
}
