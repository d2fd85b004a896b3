package com

/** Opens the deep link the activity's router holds; [retryCount]: the attempts made before (DeeplinkNavigation). */
suspend fun navigateDeepLink(activity: BaseMainActivity, retryCount: Int) =
    DeeplinkNavigation(activity, retryCount, activity).navigate()
