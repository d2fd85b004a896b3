/*
 * Builds an order store from the initial order state, a reducer over the order and settings
 * gateways, and a single middleware. It then starts the store in this view model's scope as soon
 * as the view model is constructed.
 */
package com

import java.util.Collections

class MviFragment(
    orderGateway: OrderGateway,
    settingsGateway: SettingsGateway,
    middleware: ActionMiddleware,
    appSettings: AppSettings,
    overlays: OverlayContainer,
) : CloseableViewModel() {

  val settings: AppSettings = appSettings
  val navigator: OverlayContainer = overlays

  val store: Store<OrderState, Sentinel, Sentinel, Any, OrderEffect> =
      Store(
          OrderState.initial,
          TrackingReducer(orderGateway, settingsGateway),
          Collections.singletonList(middleware),
      )

  /**
   * The store property is initialized above this block, so it already exists when start is called.
   */
  init {
    store.start(
        Binding.scopeOf(this),
    )
  }
}
