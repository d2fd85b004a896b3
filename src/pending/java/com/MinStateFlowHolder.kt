package com

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** 버전이 있는 결과 상태를 보관하는 클래스입니다.
 * @property [state] 상태
 */
class MinStateFlowHolder<T> {
   val state: MutableStateFlow<Result<T>> = MutableStateFlow(UNSET)

   val value: Result<T> get() = state.value

   /** 현재 값이 비어 있거나 새 값의 버전이 더 클 때 상태를 갱신하는 메소드입니다.
    */
   fun updateMin(dp: Result<T>) {
      // Pending or unset is always replaced, a failure is never replaced, and a versioned value is
      // replaced only by a strictly larger version.
      state.update { curState ->
         when (curState) {
            is PendingResult,
            UNSET,
            -> dp
            is VersionedValue ->
               if (dp.a <= curState.a) curState else dp
            is FailedResult -> curState
         }
      }
   }
}
