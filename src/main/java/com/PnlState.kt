package com

import com.dorledor.data.trading.model.position.PositionResponse
import java.math.BigDecimal

/**
 * The accounts' open-position P&L as PnlCalculator recomputes it on each quote (written: no file
 * had it; the funds tab reads it as PositionCache): one summary per account, the selected account's
 * with its positions; how old the latest quote is; when it was computed.
 */
data class PnlState(
    val positions: Set<OpenPositionsInfo> = emptySet(),
    val staleTimespanMillis: Long? = null,
    val currentTime: Long = 0L,
) {
    /** The account the state is about (the one that carries its positions, else the only one), as FundsInfoFlow picks it. */
    private val account: OpenPositionsInfo? get() = positions.firstOrNull { it.openPositions.isNotEmpty() } ?: positions.singleOrNull()

    /** The bonus center's reading (BonusInfoCommandFunction): that account's credit (the deposit bonus) and its currency. */
    @JvmField val amount: BigDecimal = account?.credit ?: BigDecimal.ZERO
    @JvmField val currencyCode: String = account?.currency.orEmpty()

    /** One position's P&L: the instrument's digits, the position, its P&L (null: not computable), its closing price, bid and ask. */
    data class Position(
        val precision: Long,
        val position: PositionResponse,
        val pnl: BigDecimal?,
        val price: BigDecimal?,
        val bid: BigDecimal?,
        val ask: BigDecimal?,
    )
}

/** The symbols PnlCalculator loaded for one account (null until loaded). */
class AccountSnapshot(val accountId: Long) {
    @Volatile
    var symbols: Map<com.dorledor.data.instruments.model.InstrumentSymbol, InstrumentResponse>? = null
}
