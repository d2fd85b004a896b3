package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import androidx.compose.runtime.MutableState

// Компонент подвала "Closed list"
fun ClosedListFooter(
    isExpanded: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    // Column для центрирования всех элементов по центру
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Отступ 42dp от верхней границы
        Spacer(modifier = Modifier.height(42.dp))

        // Заголовок конца списка
        Text(
            text = ComposeStrings.stringResource(R.string.app_positions_list_closed_list_end_title),
            style = AppTheme.typography.subtitle,
            color = AppTheme.colors.textSecondary)

        // Spacer между текстом и кнопкой
        Spacer(modifier = Modifier.height(14.dp))

        // ChartButton - кнопка "Expand filter"
        ChartButton(
            text = ComposeStrings.stringResource(R.string.app_positions_list_closed_expand_filter_button),
            onClick = { isExpanded.value = true },
            buttonStyle = ButtonStyle.Primary
        )

        // Отступ 42dp от нижней границы
        Spacer(modifier = Modifier.height(42.dp))
    }
}
