/*
 * Holds one position-stream message: an optional single position with its optional state, a result
 * code, a uuid, a list of positions and an optional publish time. PositionState is serialized by
 * its SerialName strings and is converted from the proto enum by ordinal position.
 */
package com.dorledor.data.trading.model.position

import androidx.annotation.Keep
import com.DateValue
import com.PositionProto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class PositionStreamResponse(
    val position: PositionResponse?,
    val positionState: PositionState?,
    val resultCode: Long,
    val uuid: String,
    val positions: List<PositionResponse>,
    val publishTime: DateValue?,
) {
    @Serializable
    @Keep
    enum class PositionState {
        @SerialName("POSITION_STATE_OPENED")
        STATE_OPENED,

        @SerialName("POSITION_STATE_MODIFIED")
        STATE_MODIFIED,

        @SerialName("POSITION_STATE_CLOSED")
        STATE_CLOSED,

        @SerialName("POSITION_STATE_NOT_CHANGED")
        STATE_NOT_CHANGED,

        @SerialName("")
        UNRECOGNIZED;

        companion object {
            // The proto states are declared in the same order as this enum
            fun fromProto(proto: PositionProto.PositionState): PositionState {
                // For example, proto ordinal 2 gives STATE_CLOSED; any ordinal above 4 throws.
                return when (proto.ordinal) {
                    0 -> STATE_OPENED
                    1 -> STATE_MODIFIED
                    2 -> STATE_CLOSED
                    3 -> STATE_NOT_CHANGED
                    4 -> UNRECOGNIZED
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
