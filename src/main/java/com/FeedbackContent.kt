/*
 * Renders a feedback prompt with a title, a subtitle and two pill-shaped like and dislike buttons,
 * or, once the caller passes isSubmitted as true, only the message text. Button clicks go through
 * LikeClickAction or DislikeClickAction. Each of these is built with the coroutine scope, the
 * shared enabled flag, that button's own selection state, the caller's callback, the message and
 * feedbackState. The enabled flag and the two selection flags are local remembered states and are
 * not exposed to the caller. The caller only switches between the two branches by changing
 * isSubmitted.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * Shows [message] once feedback is submitted; otherwise shows [title], [subtitle]
 * and the like / dislike buttons.
 */
@Composable
fun FeedbackContent(
        isSubmitted: Boolean,
        message: String,
        title: String,
        subtitle: String,
        onLikeClick: () -> Unit,
        onDislikeClick: () -> Unit,
        feedbackState: MutableState<Boolean>,
) {
    // When submitted with an empty message nothing is drawn, so the component collapses to zero
    // height instead of keeping the 162dp box.
    if (isSubmitted) {
        if (message.isNotEmpty()) {
            Box(
                    modifier = Modifier.fillMaxWidth().heightIn(min = 162.dp),
            ) {
                Text(
                        text = message,
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.onPrimary,
                        style = AppTheme.typography.textMediumRegular,
                )
            }
        }
    } else {
        // These states are created inside the unsubmitted branch, so if isSubmitted becomes true
        // they leave the composition. Going back to false starts again with both buttons enabled
        // and nothing selected.
        val coroutineScope = rememberCoroutineScope()
        // Shared enabled flag of both buttons
        val areButtonsEnabled = remember { mutableStateOf(true) }
        // Each selection flag only drives its own button's colors, and each is handed only to that
        // button's click action.
        val isLikeSelected = remember { mutableStateOf(false) }
        val isDislikeSelected = remember { mutableStateOf(false) }

        Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(4.dp))
            Text(
                    text = title,
                    color = AppTheme.colors.onPrimary,
                    style = AppTheme.typography.textMediumMedium,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                    text = subtitle,
                    color = AppTheme.colors.onModalState,
                    style = AppTheme.typography.textMediumRegular,
            )
            Spacer(Modifier.height(12.dp))
            Row {
                // Each button is a 78 by 58 dp box. The 1000dp corner radius is larger than the
                // box, so Compose scales the corners down and the box becomes a full pill. A
                // selected button gets a tertiary background and a variant icon tint; an
                // unselected one gets secondary and onPrimary. Reading areButtonsEnabled.value in
                // clickable means any change to it recomposes both buttons and enables or disables
                // them together.
                Box(
                        modifier = Modifier
                                .size(width = 78.dp, height = 58.dp)
                                .clip(RoundedCornerShape(1000.dp))
                                .background(
                                        if (isLikeSelected.value) AppTheme.colors.tertiary else AppTheme.colors.secondary
                                )
                                .clickable(
                                        enabled = areButtonsEnabled.value,
                                        onClick = remember(coroutineScope, onLikeClick, message) {
                                            // The action is remembered with scope, callback and
                                            // message as keys, so a new message or callback
                                            // rebuilds it. The MutableState holders need no key
                                            // because they are the same remembered objects across
                                            // recompositions.
                                            LikeClickAction(coroutineScope, areButtonsEnabled, isLikeSelected, onLikeClick, message, feedbackState)
                                        },
                                ),
                ) {
                    Icon(
                            painter = painterResource(R.drawable.ic_feedback_like),
                            contentDescription = "vip_analytics_like",
                            modifier = Modifier.align(Alignment.Center),
                            tint = if (isLikeSelected.value) AppTheme.colors.variant else AppTheme.colors.onPrimary,
                    )
                }
                // Inside the Row only this spacer's 12dp width matters; its 12dp height stays
                // within the 58dp buttons.
                Spacer(Modifier.size(12.dp))
                Box(
                        modifier = Modifier
                                .size(width = 78.dp, height = 58.dp)
                                .clip(RoundedCornerShape(1000.dp))
                                .background(
                                        if (isDislikeSelected.value) AppTheme.colors.tertiary else AppTheme.colors.secondary
                                )
                                .clickable(
                                        enabled = areButtonsEnabled.value,
                                        onClick = remember(coroutineScope, onDislikeClick, message) {
                                            // Mirrors the like action, using the dislike selection
                                            // state and callback while sharing areButtonsEnabled
                                            // and feedbackState.
                                            DislikeClickAction(coroutineScope, areButtonsEnabled, isDislikeSelected, onDislikeClick, message, feedbackState)
                                        },
                                ),
                ) {
                    Icon(
                            painter = painterResource(R.drawable.ic_feedback_dislike),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = if (isDislikeSelected.value) AppTheme.colors.variant else AppTheme.colors.onPrimary,
                    )
                }
            }

            Spacer(Modifier.size(4.dp))
        }
    }
}
