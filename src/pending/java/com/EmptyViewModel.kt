package com

/**
 * Declares no members; everything comes from CloseableViewModel.
 */
class EmptyViewModel : CloseableViewModel()
