package com

import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 라이플사이클 상태 관측자를 기술합니다.
 * @property [event] 이벤트
 * @property [holder] 권한요청 상태 홀더 값
 *
 */
class LifecycleStatusObserver(
   val event: Lifecycle.Event,
   val holder: PermissionRequestState,
) : LifecycleEventObserver {

   /**
    * 상태가 변경될 동안 실행되는 메서드입니다.
    *
    * @param[source] 라이플 사이클 소유자
    * @param[event] 라이플 사이클 이벤트
    */
   override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      if (event == this@LifecycleStatusObserver.event) {
         // Once granted, the status is left alone; only a non-granted status is checked again when
         // the chosen event arrives.
         if (holder.status != PermissionResult.Granted) {
            val result = if (checkSelfPermission(holder.context, holder.permission) != PackageManager.PERMISSION_GRANTED) {
               // A denial records whether a rationale should be shown for this permission.
               PermissionResult.Denied(shouldShowRationale(holder.activity, holder.permission))
            } else {
               PermissionResult.Granted
            }
            holder.statusState.value = result
         }
      }
   }
}
