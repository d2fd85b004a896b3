package com

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The negative warning sign (a warning notice's icon): the first-commit WarningNegativeIcon. */
val FbsIcons.warningNegative: FbsIcon by IconDelegate { WarningNegativeIcon.INSTANCE.invoke(currentComposer, 0) }

/** A button of a choice group (the leverage picker's leverages): [enabled] marks the chosen one. */
@Composable
fun ToggleButton(text: String, enabled: Boolean, onClick: () -> Unit) =
    FilterChip(selected = enabled, onClick = onClick, label = { Text(text) })

/** A notice as the leverage picker names it: the text [token] on the shade of [tokenBorderStyle]. */
@Composable
internal fun MessageText(token: String, tokenBorderStyle: TextColorStyle) = MessageText(text = token, style = tokenBorderStyle)
