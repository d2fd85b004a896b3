/*
 * Converts an untyped value with a cast chosen by important: 0 to 3 each pick a fixed conversion,
 * and any other value decodes a two-item list into ListResultItem. A value of the wrong shape
 * throws ClassCastException.
 */
package com

import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.countries.data.api.models.Country
import com.dorledor.more.ui.personal.PersonalDestination

class ResultMapper(private val important: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (important) {
        0 -> (value as Pair<*, *>).second as Country
        1 -> (value as RegularDestination) is PersonalDestination
        2 -> (value as Named).name()
        3 -> {
            val update = value as OrderUpdates.OrderUpdate
            update.copy(status = OrderUpdates.Status.PENDING)
        }
        else -> {
            val serial = value as List<*>
            ListResultItem(
                id = serial[0] as String?,
                listData = (if (serial[1] != false) serial[1] else null).let {
                    it?.let {
                        ValueCodecs.listCodec.composer.invoke(it) as ListData
                    }
                }
            )
        }
    }
}
