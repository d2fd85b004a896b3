/*
 * Draws a settings row with a label, an optional info button and an optional description on the
 * left, and a toggle on the right that shares its slot with a small loader. The caller owns the
 * state through checked and onCheckedChange, so the row keeps no toggle state of its own and
 * passes taps straight through. The enabled flag only decides whether the switch or the loader is
 * drawn on top.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

@Composable
fun FbsSwitch(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String = "",
    enabled: Boolean = false,
    textStyle: TextStyle = FbsTheme.textStyles.paragraphBodyM,
    onClick: (() -> Unit)? = null
) {
    // The clip to 12dp rounded corners comes before the background, so the rectangular fill
    // appears rounded. The padding comes after the background, so the 20dp inset sits inside the
    // coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(FbsTheme.colors.backgroundSecondaryTwo, RectangleShape)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width left after the 12dp spacer and the switch
        // box, which pushes the switch to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = label,
                    color = FbsTheme.colors.primary,
                    style = textStyle
                )

                // The info button and its 8dp gap appear only when onClick is supplied.
                if (onClick != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    InfoButton(null, onClick)
                }
            }

            // An empty description adds neither the text nor its 4dp gap, so the label sits
            // centred on its own.
            if (description.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    color = FbsTheme.colors.textSecondary,
                    style = FbsTheme.textStyles.paragraphOverlineGrey
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Switch and loader share the same spot; the z-index decides which one is on top
        Box {
            // When enabled is false, which is the default, the switch sits at z 100 above the
            // loader. When enabled is true the order flips, and both are still composed in either
            // case.
            FbsSwitchComponent(
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(if (enabled) 0f else 100f),
                checked = checked,
                onCheckedChange = onCheckedChange
            )
            // This z-index mirrors the switch's, so exactly one of the two is at 100 at any time.
            FbsLoader(
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(if (!enabled) 0f else 100f),
                shape = LoaderSize.Small
            )
        }
    }
}
