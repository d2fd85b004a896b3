package com

import androidx.lifecycle.ViewModel

/** The screens' other name for the lifecycle view model they extend. */
typealias BaseViewModel = ViewModel
