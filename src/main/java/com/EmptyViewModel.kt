package com

import androidx.lifecycle.ViewModel as CloseableViewModel

/**
 * Declares no members; everything comes from CloseableViewModel.
 */
class EmptyViewModel : CloseableViewModel()
