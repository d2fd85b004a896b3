package com

import com.pellaza.pa.markets.R

/** The AI analytics screens' pictures (drawable ids). */
class AiAnalyticsIllustrations(val disclaimerImage: Int = R.drawable.ic_ai_analytics)
