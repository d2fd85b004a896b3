package com.dorledor.utils.leveragePicker

/** What the leverage picker (LeveragePicker) shows: loading, a failed load (with its retry), or the leverages to choose from. */
sealed interface LeveragePickerState {
    data object Loading : LeveragePickerState

    data object Error : LeveragePickerState

    /**
     * The leverages in [groups], [selectedValue] chosen; a non-empty [message] shows above them in [borderStyle]
     * (LeverageAlertMapper's alert: accent = information, risk = a warning).
     */
    data class Content(
        val groups: List<LeverageGroup>,
        val selectedValue: Long?,
        val message: String = "",
        val borderStyle: FbsToken.Base.BorderStyle = FbsToken.Base.BorderStyle.TOKEN_BASE_BORDER_STYLE_ACCENT,
    ) : LeveragePickerState {
        /** The leverages between [minValue] and [maxValue] ([values]: value -> label) as one group; [currentValue] is chosen. */
        constructor(
            minValue: Long,
            maxValue: Long,
            values: Map<Long, String>,
            currentValue: Long?,
            message: String = "",
            borderStyle: FbsToken.Base.BorderStyle = FbsToken.Base.BorderStyle.TOKEN_BASE_BORDER_STYLE_ACCENT,
        ) : this(
            listOf(LeverageGroup("", values.filterKeys { it in minValue..maxValue }.toSortedMap().map { (value, text) -> Leverage(value, text) })),
            currentValue,
            message,
            borderStyle,
        )

        /** A message's style, as the alert's event (PickerEvent.ContentEvent) holds it. */
        interface Option

        /** The alert mapper's names for the two styles. */
        object AlertStyle {
            @JvmField
            val Neutral = FbsToken.Base.BorderStyle.TOKEN_BASE_BORDER_STYLE_ACCENT

            @JvmField
            val Negative = FbsToken.Base.BorderStyle.TOKEN_BASE_BORDER_STYLE_RISK
        }
    }
}

/** The design tokens the picker's message takes its border style from. */
object FbsToken {
    object Base {
        enum class BorderStyle : LeveragePickerState.Content.Option {
            TOKEN_BASE_BORDER_STYLE_ACCENT,
            TOKEN_BASE_BORDER_STYLE_RISK,
        }
    }
}
