/*
 * Draws one selectable verification option as a rounded card: a header row with the icon and
 * title, the description, a bulleted feature list and a full-width button. The card and its button
 * take the same onClick, so a tap on either picks the option in the same way.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One kind of verification the user can pick: [icon], [title] and [description], its [features]
 * as a list, and [buttonText] on the button that picks it ([onClick]; the whole card takes it too).
 */
@Composable
fun VerificationTypeCard(
    title: String,
    description: String,
    buttonText: String,
    icon: FbsIcon,
    onClick: () -> Unit,
    features: List<String>,
) {
    // Padding comes after background and clickable, so the 16dp inset is part of the coloured,
    // tappable area rather than a margin around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon(Modifier.size(40.dp))
            Spacer(Modifier.width(12.dp))
            FbsText(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        }
        Spacer(Modifier.height(8.dp))
        FbsText(text = description, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        // Each feature gets its own 6dp gap above it, so an empty list leaves only the description
        // and then the 12dp gap before the button.
        features.forEach { feature ->
            Spacer(Modifier.height(6.dp))
            FbsText(text = "\u2022 $feature", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
        Spacer(Modifier.height(12.dp))
        FbsButton(text = buttonText, onClick = onClick, modifier = Modifier.fillMaxWidth())
    }
}
