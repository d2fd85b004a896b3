package com

/** The price alerts' account source: the signed-in session (its cache key is the user's update stamp). */
typealias PriceAlertAccountRepository = AccountStore
