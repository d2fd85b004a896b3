package com

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** The ViewModelStoreOwner the current content is composed in, or null outside any. */
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? = LocalViewModelStoreOwner.current
