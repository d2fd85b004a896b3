/*
 * Composable row that toggles whether something is a favorite. The icon and label are picked from
 * the shared isFavorite state, and a tap first calls onClose and then onToggleFavorite. The row
 * has no press indication.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * isFavorite is a MutableState that is read during composition, so when the owner changes its
 * value the row recomposes and switches icon and label.
 */
class FavoriteToggleSheet(
    private val onClose: () -> Unit,
    private val onToggleFavorite: () -> Unit,
    private val isFavorite: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The interaction source is remembered so the same instance survives recompositions. With
        // indication set to null, a press shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClose()
                        onToggleFavorite()
                    }
                )
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When isFavorite is true the row shows the remove-from-favorites icon, and when it is
            // false it shows the add-to-favorites icon; the label below follows the same choice.
            Icon(
                painter = painterResource(
                    if (isFavorite.value) R.drawable.ic_chart_draw_instrument_remove_from_fav
                    else R.drawable.ic_chart_draw_instrument_add_to_fav
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(
                    if (isFavorite.value) R.string.app_chart_drawings_list_button_remove_from_favorites
                    else R.string.app_chart_drawings_list_button_add_to_favorites
                ),
                style = AppTheme.typography.buttonLabel
            )
        }
    }
}
