package com

/** The analytics of the main activity. */
interface AnalyticsManager
