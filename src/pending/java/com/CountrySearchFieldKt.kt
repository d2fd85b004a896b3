/*
 * Draws a rounded search field with a search icon, a placeholder, a fading clear button and,
 * optionally, a link to its right. The caller owns the text: the field shows whatever query is
 * passed in, and every edit or clear goes back through onQueryChange. The only local state is
 * focus, which sets both the border colour and whether the clear button shows.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun CountrySearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    testTag: String = "",
    supportingText: String = "",
    onSupportingTextClick: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholder: String = stringResource(R.string.app_country_list_screen_search_field),
    placeholderStyle: TextStyle = AppTheme.typography.body,
    placeholderColor: Color = AppTheme.colors.accent,
) {
    // Starts false, so the border first draws in the stroke colour and the clear button stays
    // hidden until the input gains focus.
    var isFocused by remember { mutableStateOf(false) }
    // The border is highlighted while the field has focus.
    val borderColor = if (isFocused) AppTheme.colors.accent else AppTheme.colors.stroke

    // Only the input box has weight 1, so it fills whatever width the supporting link leaves after
    // taking its natural width.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Clip and border use the same 12 dp shape, so the background and the outline share their
        // rounded corners.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.fieldBackground)
                .border(1.dp, borderColor, RoundedCornerShape(12.dp))
        ) {
            // The row is at least 32 dp tall even if the text is shorter, and grows if the content
            // needs more height.
            Row(
                modifier = Modifier.fillMaxWidth().heightIn(min = 32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no end padding; the 2 dp spacer below alone sets the gap before the
                // text.
                AppIcons.search.Draw(Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp))
                Spacer(Modifier.width(2.dp))
                // The focus listener sits on the input itself, so the box's border follows the
                // editable text gaining or losing focus, and the test tag reaches that same node.
                BasicInputField(
                    query,
                    onQueryChange,
                    Modifier
                        .weight(1f)
                        .testTag(testTag)
                        .onFocusChanged { isFocused = it.isFocused },
                    enabled,
                    AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                    keyboardOptions,
                    keyboardActions,
                    true,
                    0,
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The placeholder is drawn under the inner text field in the same box
                            // and only while the query is empty: with "" it shows, and after
                            // typing "a" it disappears.
                            if (query.isEmpty()) {
                                BasicText(text = placeholder, style = placeholderStyle.copy(color = placeholderColor))
                            }
                            innerTextField()
                        }
                    }
                )
                // The clear button is also shown in previews whenever there is text.
                val showClear = isFocused && query.isNotEmpty() || LocalInspectionMode.current && query.isNotEmpty()
                // When the button appears, the weighted input narrows to make room for it, and it
                // widens again when the button fades out.
                AnimatedVisibility(visible = showClear, enter = fadeIn(), exit = fadeOut()) {
                    // Clearing sends an empty string, which brings the placeholder back and, since
                    // the query is then empty, hides this button.
                    ClearButton(onClick = { onQueryChange("") })
                }
            }
        }
        // With the default empty text no link is drawn, and the input box takes the whole row.
        if (supportingText.isNotEmpty()) {
            LinkButton(
                supportingText,
                onSupportingTextClick,
                Modifier.padding(start = 16.dp),
                LinkButtonStyle.Small,
                LinkButtonColors(Color.Transparent, AppTheme.colors.link, AppTheme.colors.linkPressed)
            )
        }
    }
}
