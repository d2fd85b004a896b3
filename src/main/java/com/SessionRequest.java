package com;

import kotlinx.coroutines.CoroutineScope;

/**
 * What NativeSessionBridge.handle takes: the scope the feed's requests are collected in
 * (TradingViewRepository.collectRequests launches them there).
 */
public interface SessionRequest extends CoroutineScope {
}
