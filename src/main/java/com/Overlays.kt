/*
 * Covers its parent with a tinted full-size box and a centered loading indicator, and fades them
 * in and out with a stiff spring whenever visible changes. The tint defaults to the theme scrim at
 * 20% alpha, and the box carries a disabled clickable with an empty handler.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/**
 * Fades a full-size tinted overlay with a centered loading indicator in and out.
 */
@Composable
fun animatedOverlay(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    background: Color = themeColors().scrim.copy(alpha = 0.2f),
) = AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = fadeIn(animationSpec = spring(stiffness = 1500f)),
    exit = fadeOut(animationSpec = spring(stiffness = 1500f)),
    content = {
        Box(
            Modifier
                .fillMaxSize()
                .background(background, RectangleShape)
                .clickable(
                    enabled = false,
                    onClick = {}
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Composed only while AnimatedVisibility shows content, which means while visible is
            // true and during the exit fade.
            LoadingIndicator()
        }
    },
)
