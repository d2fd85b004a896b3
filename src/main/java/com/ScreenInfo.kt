package com

/** A screen's name and the flow it belongs to (e.g. "SelectCountry" in "firstExperience"). */
data class ScreenInfo(val name: String, val flow: String)
