/*
 * Compose pieces for an intro card. One piece is a row with a check icon and a line of text. The
 * other is a rounded, bordered card that holds a tag, a title, one such row per item and an
 * optional full-width button. InfoWithList calls ShowVerificationSuccess for each list entry and
 * takes all its styling from AppTheme.
 */
package com

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun ShowVerificationSuccess(itemDescription: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so the text beside it carries the meaning for
        // accessibility.
        Image(
            painter = painterResource(R.drawable.ic_intro_verification_check_success),
            contentDescription = null,
        )

        Spacer(
            modifier = Modifier
                .width(12.dp)
        )

        Text(
            text = itemDescription,
            style = AppTheme.typography.body2s,
        )
    }
}

@Composable
fun InfoWithList(
    tag: String,
    title: String,
    buttonTitle: String,
    buttonStyle: ButtonColor,
    onButtonClick: () -> Unit,
    items: List<String>,
) {
    // The border is applied before clip and background, so the 1dp outline uses the same 16dp
    // rounded shape that clips the background. Padding comes last, so it insets the content inside
    // the coloured area.
    Column(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = AppTheme.colors.disabledBoundary,
                shape = RoundedCornerShape(16.dp),
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.bkgS)
            .padding(20.dp),
    ) {
        Text(
            text = tag,
            style = AppTheme.typography.tagS,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = title,
            style = AppTheme.typography.body2s,
        )

        // Each item also adds its own 8dp spacer, so the first row sits 16dp below the title (8
        // here plus 8 in the loop). An empty list leaves only this 8dp gap.
        Spacer(Modifier.height(8.dp))

        items.forEach { item ->
            Spacer(Modifier.height(8.dp))
            ShowVerificationSuccess(item)
        }

        // An empty button title drops both the button and its 26dp spacer, and buttonStyle and
        // onButtonClick then go unused.
        if (buttonTitle.isNotEmpty()) {
            Spacer(Modifier.height(26.dp))

            LoadingButton(
                text = buttonTitle,
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth(),
                color = buttonStyle,
            )
        }
    }
}
