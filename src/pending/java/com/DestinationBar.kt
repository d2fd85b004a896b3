/*
 * Draws a full-width row of navigation entries, one clickable column per DestinationEntry, each
 * showing an icon, a 4dp gap and a title. Clicking an entry passes it to
 * navController.switchAction. The entry whose destinationClass equals the runtime class of
 * currentDestination is tinted acidGreen, and every other entry uses textSecondary.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.NavController

/**
 * Matching compares classes only, so two entries built for the same destination class would both
 * show as active whatever their arguments.
 */
@Composable
fun renderDestinations(
    modifier: Modifier,
    navController: NavController<RegularDestination>,
    destinations: List<DestinationEntry>,
    currentDestination: RegularDestination,
) {
    // fillMaxWidth comes first, so the caller's modifier is chained after it and can only narrow
    // or decorate the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier)
    ) {
        // Every column gets weight 1f, so four entries split the row into four equal quarters.
        destinations.forEach { destination ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        navController.switchAction(destination)
                    }
                    .tagged(destination.tag)
                    .padding(top = 16.dp, bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The entry is highlighted when it points to the destination currently shown
                val isActive = currentDestination::class == destination.destinationClass

                // A null contentDescription marks the icon as decorative, so accessibility
                // services describe this entry through its Text title.
                Icon(
                    painter = painterResource(id = destination.iconRes),
                    contentDescription = null,
                    tint = if (isActive) {
                        FBS.theme.colorsPalette.acidGreen
                    } else {
                        FBS.theme.colorsPalette.textSecondary
                    }
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(destination.titleRes),
                    color = if (isActive) {
                        FBS.theme.colorsPalette.acidGreen
                    } else {
                        FBS.theme.colorsPalette.textSecondary
                    },
                    style = FBS.theme.typography.robotoFont
                )
            }
        }
    }
}
