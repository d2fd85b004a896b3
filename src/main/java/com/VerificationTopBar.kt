package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pellaza.pa.markets.R

/** The top bar of the verification screens, with their common title. */
@Composable
fun VerificationTopBar() = TopBar(title = stringResource(R.string.app_verification_title))
