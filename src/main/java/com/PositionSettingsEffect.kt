/*
 * Declares the closed set of position settings effects: a toast with a nullable message, a
 * dismissal, and four objects that carry no data.
 */
package com

sealed interface PositionSettingsEffect {
     data class ShowToast(val message: String?): PositionSettingsEffect

     object DismissEvent: PositionSettingsEffect

     object ObjectEventB : PositionSettingsEffect

     object ObjectEventC : PositionSettingsEffect

     object ObjectEventD : PositionSettingsEffect

     object ObjectEventE : PositionSettingsEffect
}
