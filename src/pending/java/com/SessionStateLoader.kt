package com

class SessionStateLoader(
    private val repository: BaseMainActivity,
    private val stateHolder: yU1<BaseMainActivity.AppComponents?>
) {

    /**
     * Publishes the components only once; a call made after they are already set returns without
     * waiting.
     */
    suspend fun load() {
        // Если стейт уже определен, ничего не делаем
        if (stateHolder.value != null) return

        // Ждем компоненты
        val appComponents = repository.awaitComponents()

        // Публикуем их
        stateHolder.value = appComponents
    }
}
