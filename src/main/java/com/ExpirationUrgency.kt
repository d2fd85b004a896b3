package com

/** How close a received deposit bonus is to expiring: no expiry, over a week, days, under three days. */
enum class ExpirationUrgency {
    None,
    Far,
    Soon,
    VerySoon,
}
