package com

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.moveToTop
import dev.olshevski.navigation.reimagined.navigate

/**
 * The bar of tabs under the main screen. The tab of the selected destination is highlighted; a tap
 * on another tab brings its destination back to the top when it is in the back stack, else opens a
 * new one.
 */
@Composable
fun BottomNavigationBar(
    modifier: Modifier,
    navController: NavController<RegularDestination>,
    tabs: List<BottomNavTab>,
    selected: RegularDestination,
) {
    NavigationBar(modifier) {
        tabs.forEach { tab ->
            val isSelected = tab.destinationClass == selected::class
            NavigationBarItem(
                selected = isSelected,
                onClick = {
                    if (!isSelected && !navController.moveToTop { tab.destinationClass.isInstance(it) }) {
                        navController.navigate(tab.createDestination())
                    }
                },
                icon = { Icon(painterResource(tab.icon), contentDescription = null) },
                label = { Text(stringResource(tab.title)) },
                modifier = if (tab.tag != null) Modifier.testTag(tab.tag) else Modifier,
            )
        }
    }
}
