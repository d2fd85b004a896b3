package com

import androidx.compose.foundation.gestures.restartable

/**
 * 목표 값으로 앵커가 있는 드래그를 수행하는 클래스입니다.
 * @property [state] 상태
 * @property [targetValue] 변경 값
 * @property [dragBlock] 드래그 블록
 *
 */
class AnchoredDragContinuation3<T>(
   val state: AnchoredDraggableState<T>,
   val targetValue: T,
   val dragBlock: suspend AnchoredDragScope.(DraggableAnchors<T>, T) -> Unit,
) : suspend () -> Unit {

   override suspend fun invoke() {
      state.dragTarget = targetValue
      // 앵커나 목표 값이 바뀌면 드래그 블록을 다시 시작합니다.
      restartable(
         { state.anchors to state.targetValue },
         AnchoredDragCollector(dragBlock, state),
      )
      // After the drag block returns, the state moves to the target only if the change is
      // confirmed; otherwise nothing is updated.
      if (state.confirmValueChange(targetValue)) {
         val offset = state.anchors.positionOf(targetValue)
         state.anchoredDragScope.dragTo(offset, state.lastVelocity)
         // Both values change only after dragTo has reached the target's offset.
         state.settledValue = targetValue
         state.currentValue = targetValue
      }
   }
}
