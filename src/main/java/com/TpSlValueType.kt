/*
 * Lists the three TpSl value kinds, price, pips and percent. Each kind carries the string resource
 * used as its label.
 */
package com

import androidx.annotation.StringRes
import com.pellaza.pa.markets.R
import kotlinx.serialization.Serializable

@Serializable
enum class TpSlValueType(@StringRes val labelResId: Int) {
    PRICE(R.string.app_position_settings_tp_sl_value_price),
    PIPS(R.string.app_position_settings_tp_sl_value_pips),
    PERCENT(R.string.app_position_settings_tp_sl_value_price_change_percentage);
}
