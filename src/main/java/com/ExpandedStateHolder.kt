/*
 * Keeps the "more" screen's store for the life of this view model. The store starts from a new
 * ListItemBinder and reduces events through a TrackingReducer built from moreHandler and the
 * screen-view tracker. It hands effects to the profile, navigation, content and analytics handlers
 * in that list order. Each of the two dispatchers is exposed under two names.
 */
package com

import androidx.lifecycle.ViewModel
import com.Binding as ViewModelScopes
import com.dorledor.more.ui.main.mvu.MoreEffect
import java.util.Arrays

class ExpandedStateHolder(
    profileEffectHandler: ProfileEffectHandler,
    navigationEffectHandler: NavigationEffectHandler,
    contentEffectHandler: ContentEffectHandler,
    analyticsEffectHandler: AnalyticsEffectHandler,
    moreHandler: MoreHandler,
    authenticationInfoProvider: ScreenViewTracker,
    rootNavigationDispatcher: RootNavigationDispatcher,
    modalSheetDispatcher: ModalSheetDispatcher,
) : ViewModel() {

    val layoutSpec: RootNavigationDispatcher = rootNavigationDispatcher
    val dispatcher: ModalSheetDispatcher = modalSheetDispatcher

    /** The names MoreDestination reads them by. */
    val store get() = combinedState
    val effectHandler get() = layoutSpec
    val screenSettings get() = dispatcher
    val combinedState: Store<ListItemBinder, MoreEvent, MoreEvent, MoreAction, MoreEffect> = Store(
        ListItemBinder(),
        TrackingReducer(moreHandler, authenticationInfoProvider),
        Arrays.asList<MoreEffectHandler>(profileEffectHandler, navigationEffectHandler, contentEffectHandler, analyticsEffectHandler)
    )

    /**
     * The store is bound to this view model's scope before Started is dispatched, so the first
     * event reaches a store that is already running.
     */
    init {
        combinedState.start(ViewModelScopes.scopeOf(this))
        combinedState.dispatch(MoreEvent.Started)
    }

}
