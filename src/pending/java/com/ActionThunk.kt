/*
 * Runs one of eleven numbered actions, or a message-building fallback for any other kind, against
 * target on each call. Each branch casts target to the type it expects, so a mismatched kind and
 * target throws ClassCastException. Branches either compute a value or perform a side effect and
 * return Unit.
 */
package com

import com.pellaza.serviceData.api.models.DomainResponse
import com.dorledor.markets.mt5required.EffectObserverAdapter
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import java.math.BigDecimal

/** Shared body of several no-argument callbacks, selected by [kind] and acting on [target]. */
class ActionThunk(@JvmField val kind: Int, @JvmField val target: Any) : () -> Any {

    /**
     * Needed because the casts to a function type and to MutableValueHolder<Boolean> cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        // A packed position is specified unless both coordinates are NaN.
        0 -> ((target as PositionSource).packedPosition and 0x7fffffff7fffffffL) != 9205357640488583168L
        1 -> {
            (target as (Any) -> Unit).invoke(CallbackSignal)
            Unit
        }
        2 -> {
            val state = target as ListScrollState
            val items = state.layoutInfo.visibleItems
            // With fewer than two visible items the index is below zero, so getOrNull yields null
            // and the result is false.
            val previous = items.getOrNull(items.size - 2)
            val last = state.layoutInfo.visibleItems.lastOrNull()
            // True only when the last two visible keys are exactly closingDealItem then
            // loadingItem, in that order.
            previous?.key == "closingDealItem" && last?.key == "loadingItem"
        }
        3 -> "Unsupported credential type: " + (target as String)
        4 -> {
            val response: DomainResponse = (target as DomainRepository).domainResponse.value
            response.domain
        }
        5 -> {
            (target as MutableValueHolder<Boolean>).value = false
            Unit
        }
        6 -> {
            val coordinates = (target as PositionTracker).coordinates.value
            // Falls back to the unspecified position when there are no coordinates.
            val position = coordinates?.toRootPosition(0L) ?: 9205357640488583168L
            PackedOffset(position)
        }
        7 -> {
            (target as EffectObserverAdapter).onEffect(EffectSignal)
            Unit
        }
        8 -> {
            (target as PaymentWebviewDestination).isActive.value = false
            Unit
        }
        9 -> {
            (target as EventHost.Receiver).receive(FlagEvent(true))
            Unit
        }
        10 -> {
            val node = target as LocalAwareNode
            val provider = readLocal(node, LocalKeys.provider) as ProviderValue?
            node.cachedProvider = provider
            // A null provider also clears the cached value, so the two fields stay in step.
            node.cachedValue = provider?.resolve()
            Unit
        }
        else -> "validateCloseAtLoss invalid priceForPriceDiff: " + (target as BigDecimal)
    }
}
