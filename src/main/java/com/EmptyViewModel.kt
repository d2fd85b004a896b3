package com

import androidx.lifecycle.ViewModel

/**
 * Declares no members; everything comes from ViewModel.
 */
class EmptyViewModel : ViewModel()
