/*
 * Lays out the disclaimer sheet as a centered, full-width column holding an illustration, a title,
 * a description, a continue button and a footnote, with fixed spacers between them. Only the
 * button produces an event: it dispatches ContinueClick through the given dispatcher. Everything
 * else is static text from string resources, with colors and type styles from AppTheme.
 */
package com.dorledor.feature.aiAnalytics.disclaimer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.AiAnalyticsDisclaimerEvent
import com.AiAnalyticsIllustrations
import com.AppButton
import com.AppTheme
import com.EventHandler2
import com.pellaza.pa.markets.R

@Composable
fun DisclaimerContent(
  dispatcher: EventHandler2<AiAnalyticsDisclaimerEvent>,
  illustrations: AiAnalyticsIllustrations
) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Spacer(modifier = Modifier.height(32.dp))
    // The illustration is drawn with Icon, so the drawable is tinted with iconPrimary instead of
    // keeping its own colors. Its contentDescription is a fixed literal string, not a localized
    // resource.
    Icon(
      painter = painterResource(illustrations.disclaimerImage),
      contentDescription = "ai_analytics_disclaimer_image",
      modifier = Modifier.size(158.dp),
      tint = AppTheme.colors.iconPrimary
    )
    Spacer(modifier = Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.app_smart_trading_intro_bottomsheet_title),
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.headline
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Only the description and the footnote set TextAlign.Center. The title relies on the column's
    // horizontal centering, so if it wraps onto several lines, those lines keep the default start
    // alignment.
    Text(
      text = stringResource(R.string.app_smart_trading_intro_bottomsheet_description),
      color = AppTheme.colors.textPrimary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body
    )
    Spacer(modifier = Modifier.height(24.dp))
    // The arguments are positional: label, click lambda, modifier. Each tap dispatches one
    // ContinueClick, and the handler behind dispatcher decides what follows.
    AppButton(
      stringResource(R.string.app_smart_trading_intro_bottomsheet_button),
      { dispatcher.dispatch(AiAnalyticsDisclaimerEvent.ContinueClick) },
      Modifier.fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
      text = stringResource(R.string.app_smart_trading_intro_bottomsheet_disclaimer),
      color = AppTheme.colors.textSecondary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.caption
    )
    Spacer(modifier = Modifier.height(24.dp))
  }
}
