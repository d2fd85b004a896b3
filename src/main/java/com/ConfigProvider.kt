package com

/**
 * The app's remote config as the trading side reads it: TradingRepository (`config.orderXTimeIntervalSeconds`,
 * the wait for an order's result) and ChartController take one. The app graph's implementation is ConfigReader
 * (AppComponent.configReader(), a new one per caller).
 */
interface ConfigProvider {
    val config: RemoteConfig
}
