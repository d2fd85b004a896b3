/*
 * Builds a state machine owned by the view model. It starts from ToolbarState(0), is reduced by
 * TrackingReducer over the repository and storage, runs through three middlewares, and is exposed
 * next to navigator.
 */
package com

import androidx.lifecycle.viewModelScope

/**
 * 工具栏状态容器，持有 [navigator] 与内部状态机 [stateMachine]。
 */
class ToolbarStore(
    repository: OrderSettingsRepository,
    stateMiddleware: ToolbarStateMiddleware,
    eventMiddleware: ToolbarEventMiddleware,
    leverageAlertMapper: LeverageAlertMapper,
    storage: OrderSettingsStorage,
    val navigator: ToolbarNavigator,
) : CloseableViewModel() {
    /**
     * 内部状态机实例，初始状态为 [ToolbarState]，由三个中间件共同处理。
     * 创建后绑定到 [viewModelScope]，并立即派发 [PickerEvent.ConfirmEvent]。
     */
    val stateMachine: Store<ToolbarState, PickerEvent, PickerEvent, Any, ToolbarEffect> = Store(
        ToolbarState(0),
        TrackingReducer(
            repository,
            storage,
        ),
        listOf(stateMiddleware, eventMiddleware, leverageAlertMapper),
    ).also {
        // Bound before its first dispatch; viewModelScope is cancelled when the view model is
        // cleared.
        it.bind(viewModelScope)
        // Sent exactly once, while the store is being built.
        it.dispatch(PickerEvent.ConfirmEvent)
    }
}
