package com

import androidx.compose.runtime.Composable

/** A screen that is loading: the loader over the whole screen. */
@Composable
fun LoadingScreen() = BasicLoader()
