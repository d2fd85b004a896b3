package com

import androidx.annotation.CheckResult
import androidx.compose.ui.graphics.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable
@SerialName("com.dorledor.utils.tradingView.models.TradingViewChartInitialConfiguration")
data class TradingViewChartInitialConfiguration(
	val timezone: String,
	val debug: Boolean,
	@SerialName("supports_time") val supportsTime: Boolean = true,
	@SerialName("auto_save_delay") val autoSaveDelay: Int = 1,
	@SerialName("time_frames") val timeFrames: List<TimeFrame>,
	val symbol: String,
	val locale: String = "en",
	@SerialName("disabled_features") val disabledFeatures: List<String>,
	@SerialName("enabled_features") val enabledFeatures: List<String>,
	val theme: String? = null,
	val timeframe: String? = null,
	val fullscreen: Boolean = true,
	@SerialName("overrides") val colorOverrides: Map<String, String> = emptyMap(),
	val seriesOverrides: Map<String, Boolean> = emptyMap()
) {
	/** The theme's name, its colour overrides and the series overrides, as JsTradingViewBridge applies them. */
	val name: String? get() = theme
	val overrides: Map<String, String> get() = colorOverrides
	val extraOverrides: Map<String, Boolean> get() = seriesOverrides

	/**
	 * When description is missing, it decodes as an empty string.
	 */
	@Serializable
	@SerialName("com.dorledor.utils.tradingView.models.TradingViewChartInitialConfiguration.TimeFrame")
	data class TimeFrame constructor(
		val text: String,
		val resolution: String,
		val description: String = ""
	)

	class ColorSet(
		val upColor: Color,
		val downColor: Color,
		val backgroundColor: Color,
		val orderColor: Color
	) {
		fun toStyleMap(): Map<String, String> {
			// Bull-side keys take upColor, while bear-side, line and area keys take downColor. A
			// translucent color becomes rgba() with channels from 0 to 255 and alpha from 0 to 1.
			// An opaque color becomes #RRGGBB and its alpha is dropped, so DefaultDownColor gives
			// "#E03636".
			return mapOf(
				"mainSeriesProperties.candleStyle.upColor" to upColor, // цвет свечей бычьего типа
				"mainSeriesProperties.candleStyle.downColor" to downColor, // цвет свечей медвежьего типа
				"mainSeriesProperties.candleStyle.borderUpColor" to upColor, // цвет границы свечей бычьего типа
				"mainSeriesProperties.candleStyle.borderDownColor" to downColor, // цвет границы свечей медвежьего типа
				"mainSeriesProperties.candleStyle.wickUpColor" to upColor, // цвет фитиля свечей бычьего типа
				"mainSeriesProperties.candleStyle.wickDownColor" to downColor, // цвет фитиля свечей медвежьего типа
				"mainSeriesProperties.barStyle.upColor" to upColor, //цвет баров бычьго типа
				"mainSeriesProperties.barStyle.downColor" to downColor, //цвет баров медвежьего типа
				"mainSeriesProperties.hollowCandleStyle.upColor" to upColor, // цвет полых свечей бычьего типа
				"mainSeriesProperties.hollowCandleStyle.downColor" to downColor, // цвет полых свечей медвежьего типа
				"mainSeriesProperties.hollowCandleStyle.borderUpColor" to upColor, // цвет границы полых свечей бычьего типа
				"mainSeriesProperties.hollowCandleStyle.borderDownColor" to downColor, // цвет границы полых свечей медвежьего типа
				"mainSeriesProperties.hollowCandleStyle.wickUpColor" to upColor, // цвет фитиля полых свечей бычьего типа
				"mainSeriesProperties.hollowCandleStyle.wickDownColor" to downColor, // цвет фитиля полых свечей медвежьего типа
				"mainSeriesProperties.areaStyle.linecolor" to downColor, // цвет границы области
				"mainSeriesProperties.areaStyle.color1" to downColor.copy(alpha = 0.28f), // начальный цвет градиента области
				"mainSeriesProperties.areaStyle.color2" to downColor, // конечный цвет градиента области
				"mainSeriesProperties.lineStyle.color" to downColor, // цвет линии
				"mainSeriesProperties.lineStyle.gradientStartColor" to downColor, // начальный цвет градиента для линии
				"mainSeriesProperties.lineStyle.gradientEndColor" to downColor, // конечный цвет градиента для линии
				"paneProperties.background" to backgroundColor, // фон графика
				"paneProperties.backgroundGradientStartColor" to backgroundColor, // начальный цвет градиента фона
				"paneProperties.backgroundGradientEndColor" to backgroundColor, // конечный цвет градиента фона
				"fbsProperties.negativeColor" to downColor, // Цвет красной зоны
				"fbsProperties.positiveColor" to upColor, // Цвет Зеленой зоны
				"fbsProperties.orderColor" to orderColor, // Цвет стрелки ордера
			).mapValues { (_, color) ->
				if (color.alpha < 1f) "rgba(${(color.red * 255).roundToInt()}, ${(color.green * 255).roundToInt()}, ${(color.blue * 255).roundToInt()}, ${color.alpha})" else "#${color.red.toHex()}${color.green.toHex()}${color.blue.toHex()}"
			}
		}

		companion object {
			/**
			 * All defaults are fully opaque, so toStyleMap writes them as hex rather than rgba.
			 */
			val DefaultUpColor = Color(0xFF26914A)
			val DefaultDownColor = Color(0xFFE03636)
			val DefaultBackgroundColor = Color(0xFFFFFFFF)
			val DefaultOrderColor = Color(0xFF62697A)

			@CheckResult
			private fun Float.toHex(): String {
				// Scales a channel from 0–1 to 0–255 and prints two uppercase hex digits, so
				// 224/255 gives "E0".
				return "%02X".format((this * 255).roundToInt())
			}

		}
	}

	companion object {
		val defaultBooleanProperties = mapOf(
			"mainSeriesProperties.showPriceLine" to false,
			"scalesProperties.showSeriesLastValue" to false
		)

		/** The same properties under ChartViewFactory's name. */
		val defaultFavoriteItems get() = defaultBooleanProperties
	}
}
