package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * A failed load: the message (the general one when none is given) and a try-again button. The
 * screens name the retry callback tryAgain, onClick or onTryAgainClick.
 */
@Composable
fun ErrorPanel(
    modifier: Modifier = Modifier,
    message: String? = null,
    tryAgain: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onTryAgainClick: (() -> Unit)? = null,
) {
    val retry = tryAgain ?: onClick ?: onTryAgainClick
    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = message ?: stringResource(R.string.app_toast_general_something_went_wrong),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        if (retry != null) {
            FbsButton(
                text = stringResource(R.string.pa_new_auth_try_again_button),
                onClick = retry,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            )
        }
    }
}

/** The screens' other name for the error panel (retry callback onRetry or onRetryClick). */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    message: String? = null,
    onRetry: (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
) = ErrorPanel(modifier, message, tryAgain = onRetry ?: onRetryClick)
