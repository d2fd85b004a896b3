package com

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred

/**
 * A view-less fragment that asks the system for the permissions of its "permission_list" argument and
 * completes [resultDeferred] with each one's status, then removes itself (PermissionManager's request).
 */
class PermissionRequestFragment : Fragment() {
    var resultDeferred: CompletableDeferred<Map<String, PermissionStatus>>? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        val statuses = granted.mapValues { (permission, isGranted) ->
            when {
                isGranted -> PermissionStatus.GRANTED
                shouldShowRequestPermissionRationale(permission) -> PermissionStatus.NEEDS_RATIONALE
                else -> PermissionStatus.DENIED
            }
        }
        resultDeferred?.complete(statuses)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = arguments?.getStringArray("permission_list") ?: emptyArray()
        // A fragment re-created after the process died has no one waiting: it only removes itself.
        if (resultDeferred == null || savedInstanceState != null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            launcher.launch(permissions)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resultDeferred?.cancel()
    }
}
