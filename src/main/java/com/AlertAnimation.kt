package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation

/**
 * The instrument top bar's price alert bell while the instrument has no alert (PriceAlertLottieContent): the bell's
 * Lottie animation, played while price alert notifications are on ([isEnabled]: the flag of the load's alerts job).
 */
@Composable
fun AlertAnimation(isEnabled: Boolean, composition: LottieComposition?, modifier: Modifier) =
    LottieAnimation(composition, modifier, isPlaying = isEnabled)

/** The filled bell (the instrument has price alerts): the first-commit AlertFilledIcon. */
val FbsIcons.AlertFilled: FbsIcon by IconDelegate { AlertFilledIcon.INSTANCE.invoke(currentComposer, 0) }
