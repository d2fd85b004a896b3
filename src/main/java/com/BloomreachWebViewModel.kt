package com

/** The Bloomreach web page screen's name for its view model (the store review one). */
typealias BloomreachWebViewModel = StoreReviewViewModel
