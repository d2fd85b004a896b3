/*
 * Sends restriction screen analytics. Each call builds a fresh ScreenEventLogger for the
 * restrictions screen and attaches the restriction code as the only parameter, either as a plain
 * event or together with the control the user touched.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.ScreenEventLogger

import java.util.Collections

internal class RestrictionsAnalytics(private val idDocSetType: String) {

    fun newEvent() = ScreenEventLogger(
        screen = Screen.RestrictionsScreen,
        idDocSetType = idDocSetType
    )

    fun logRestriction(restrictionCode: String) {
        newEvent().logEvent(
            screen = Screen.RestrictionsScreen,
            idDocSetType = idDocSetType,
            params = restrictionParams(restrictionCode)
        )
    }

    fun logRestrictionControl(restrictionCode: String, control: Control) {
        newEvent().logControlEvent(
            screen = Screen.RestrictionsScreen,
            idDocSetType = idDocSetType,
            control = control,
            params = restrictionParams(restrictionCode)
        )
    }

    /**
     * An immutable one-entry map, so each event carries exactly the key restrictionCode and
     * nothing else.
     */
    private fun restrictionParams(restrictionCode: String) = Collections.singletonMap("restrictionCode", restrictionCode)

}
