package com

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as scopeOf

/** [viewModel]'s coroutine scope (cancelled when it is cleared), as the view models call it. */
fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.scopeOf
