package com

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.tinted
import com.rajat.pdfviewer.HeaderData
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.compose.PdfRendererViewCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The app's outlined button: the second choice beside an [FbsButton]. */
@Composable
fun FbsSecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier.fillMaxWidth()) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, AppTheme.colors.accent),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = AppTheme.colors.textPrimary),
    ) {
        Text(text, style = AppTheme.typography.body)
    }
}

/** The PDF at [url], drawn by the Pdf-Viewer library; [headers] go with the download (none: the library's empty set). */
@Composable
fun PdfViewer(
    modifier: Modifier,
    url: String,
    headers: HeaderData?,
    lifecycleOwner: LifecycleOwner,
    statusCallBack: PdfRendererView.StatusCallBack,
) = PdfRendererViewCompose(
    modifier = modifier,
    url = url,
    headers = headers ?: HeaderData(),
    lifecycleOwner = lifecycleOwner,
    statusCallBack = statusCallBack,
)

/** The tick in a circle (a confirmation notice's icon). */
val FbsIcons.checkCircle: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_success_20).tinted(tint = AppTheme.colors.iconPositive)
}

/** The attention sign (a warning notice's icon). */
val FbsIcons.attention: FbsIcon get() = warningAttention

/**
 * A feedback button's click (FeedbackContent): both buttons stop taking clicks, this one shows as picked,
 * [onClick] reports the answer; a moment later the feedback counts as given ([feedbackState]), which
 * shows [message] in place of the buttons.
 */
class LikeClickAction(
    private val scope: CoroutineScope,
    private val buttonsEnabled: MutableState<Boolean>,
    private val selected: MutableState<Boolean>,
    private val onClick: () -> Unit,
    @Suppress("unused") private val message: String,
    private val feedbackState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = feedbackClick(scope, buttonsEnabled, selected, onClick, feedbackState)
}

class DislikeClickAction(
    private val scope: CoroutineScope,
    private val buttonsEnabled: MutableState<Boolean>,
    private val selected: MutableState<Boolean>,
    private val onClick: () -> Unit,
    @Suppress("unused") private val message: String,
    private val feedbackState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = feedbackClick(scope, buttonsEnabled, selected, onClick, feedbackState)
}

private fun feedbackClick(
    scope: CoroutineScope,
    buttonsEnabled: MutableState<Boolean>,
    selected: MutableState<Boolean>,
    onClick: () -> Unit,
    feedbackState: MutableState<Boolean>,
) {
    buttonsEnabled.value = false
    selected.value = true
    onClick()
    scope.launch {
        // Long enough to see the picked button before the thanks replaces both.
        delay(500)
        feedbackState.value = true
    }
}
