package com

/**
 * 앵커와 목표 값 쌍을 받아 드래그 블록을 실행하는 클래스입니다.
 * @property [dragBlock] 드래그 블록
 * @property [state] 상태
 *
 */
class AnchoredDragCollector<T>(
   val dragBlock: suspend AnchoredDragScope.(DraggableAnchors<T>, T) -> Unit,
   val state: AnchoredDraggableState<T>,
) : suspend (Pair<DraggableAnchors<T>, T>) -> Unit {

   override suspend fun invoke(inputs: Pair<DraggableAnchors<T>, T>) {
      val (anchors, latestTarget) = inputs
      // The anchors and target come from the received pair, not from fresh reads of the state.
      dragBlock(state.anchoredDragScope, anchors, latestTarget)
   }
}
