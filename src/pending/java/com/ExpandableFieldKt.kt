/*
 * Builds a single-line-or-multiline text input with a rounded frame, trailing icons and caption
 * text underneath, using Compose. ExpandableField holds the DataStore state and forwards only real
 * text changes to the caller. ExpandableFieldContent picks frame colours from isError, focus and
 * supportingText, computes a minimum height, and hands the state to ExpandableFieldInput.
 * ExpandIndicator draws the trailing password toggle, clear button, errorText label or lock icon.
 * TitleAndSubtitle draws supportingText and placeholder below the frame.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Shows two captions stacked under the field. The subtitle needs both flags true; the title needs
 * only a non-empty title. Each caption carries a test tag: the subtitle takes tag and the title
 * takes hint. From ExpandableFieldContent, the subtitle shows only when supportingText is
 * non-empty and isError is true.
 */
@Composable
fun TitleAndSubtitle(isVisible: Boolean, isEnabled: Boolean, title: String, subtitle: String, hint: String, tag: String) {
    AnimatedVisibility(visible = isVisible && isEnabled) {
        TextComponents(
            text = subtitle,
            modifier = Modifier.padding(top = 8.dp).testTag(tag),
            color = AppTheme.colors.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.caption
        )
    }

    AnimatedVisibility(visible = title.isNotEmpty()) {
        TextComponents(
            text = title,
            modifier = Modifier.padding(top = 8.dp).testTag(hint),
            color = AppTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Keeps a remembered DataStore so that non-text fields survive recomposition, while the caller
 * stays the source of truth for text.
 */
@Composable
fun ExpandableField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String = "",
    supportingText: String = "",
    errorText: String = "",
    isError: Boolean = true,
    transformation: TextTransformation = TextTransformation.NONE,
    maxLines: Int = 0,
    minLines: Int = 1,
    shape: ShapeModel = ShapeModel.ROUNDED_M,
    tag: String = "",
    contentDescription: String = "",
    expandVisibility: String = "",
    textColor: Long = TextSelection.Zero,
) {
    // textColor is read only on the first composition, because remember has no key, so later
    // changes to it are ignored.
    val inputState = remember {
        mutableStateOf(DataStore(text, textColor))
    }
    // Each composition takes the stored DataStore and overwrites its text with the caller's text.
    // The caller's value wins over any edit the caller did not accept.
    val data = inputState.value.copy(text = text)
    // The write-back runs in SideEffect, so the remembered state changes only after a successful
    // composition and not during it.
    SideEffect {
        inputState.value = data
    }
    // Last text reported to the caller, so unchanged text is not reported again
    val lastText = remember(text) { mutableStateOf(text) }
    // An edit first replaces the whole stored DataStore, then calls onValueChange only if the text
    // differs from the last text reported. For example, typing "ab" after "a" reports "ab", but a
    // change that keeps "ab" reports nothing. Because lastText is keyed on text, it resets
    // whenever the caller passes new text.
    ExpandableFieldContent(
        value = data,
        onValueChange = { newValue ->
            inputState.value = newValue
            val textChanged = lastText.value != newValue.text
            lastText.value = newValue.text
            if (textChanged) {
                onValueChange(newValue.text)
            }
        },
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        supportingText = supportingText,
        errorText = errorText,
        isError = isError,
        transformation = transformation,
        maxLines = maxLines,
        minLines = minLines,
        shape = shape,
        tag = tag,
        contentDescription = contentDescription,
        expandVisibility = expandVisibility
    )
}

/**
 * Draws the framed input from a DataStore. When isError is false, the frame has a clear border on
 * the disabled background and shows the lock or label instead of the clear or password icons.
 */
@Composable
fun ExpandableFieldContent(
    value: DataStore,
    onValueChange: (DataStore) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String = "",
    supportingText: String,
    errorText: String = "",
    isError: Boolean,
    transformation: TextTransformation,
    maxLines: Int = 0,
    minLines: Int,
    shape: ShapeModel = ShapeModel.ROUNDED_M,
    tag: String = "",
    contentDescription: String = "",
    expandVisibility: String = ""
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusState = interactionSource.collectIsFocusedAsState()
    val isNotEmpty = supportingText.isNotEmpty()
    // Border priority, first match wins: isError false gives clear, then non-empty supportingText
    // gives secondary, then focus gives accent, otherwise outline.
    val borderColor = when {
        !isError -> BaseColors.Clear
        isNotEmpty -> AppTheme.colors.secondary
        focusState.value -> AppTheme.colors.accent
        else -> AppTheme.colors.outline
    }
    // The background is disabledBackground only when isError is false and clear in every other
    // case.
    val backgroundColor = when {
        !isError -> AppTheme.colors.disabledBackground
        isNotEmpty -> BaseColors.Clear
        focusState.value -> BaseColors.Clear
        else -> BaseColors.Clear
    }

    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .border(1.dp, borderColor, RoundedCornerShape(12.dp))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val isPassword = transformation is PasswordTransformation
                // Starts as true for password fields. It has no remember key, so a later change of
                // transformation does not reset it.
                val passwordVisible = remember { mutableStateOf(isPassword) }
                val isEmpty = value.text.isEmpty()
                val typography = AppTheme.typography
                val textMeasurer = rememberTextMeasurer()
                val density = LocalDensity.current
                // Minimum field height: one body line, one caption line and vertical padding
                val minHeight = remember(textMeasurer, density, typography) {
                    // Measuring an empty string gives the height of one line in each style.
                    val bodyHeight = textMeasurer.measure("", typography.body).multiParagraph.height.roundToInt()
                    val captionHeight = textMeasurer.measure("", typography.caption).multiParagraph.height.roundToInt()
                    // Adds 8.dp of padding above and below. At density 2 this is 16px each, so
                    // 32px in total.
                    val padding = with(density) { 8.dp.roundToPx() } * 2
                    with(density) {
                        // Worked example at density 2: a 20px body line plus a 16px caption line
                        // plus 32px padding gives 68px, or 34dp. If FieldDefaults.MinHeight
                        // converts to more pixels than that, it is used instead.
                        maxOf(FieldDefaults.MinHeight.roundToPx(), padding + captionHeight + bodyHeight).toDp()
                    }
                }

                // Maps Material's bodyLarge and bodySmall to the app typography, so Material text
                // inside the input uses the app's body and caption styles.
                MaterialTheme(
                    typography = MaterialTheme.typography.copy(
                        bodyLarge = typography.body,
                        bodySmall = typography.caption
                    )
                ) {
                    ExpandableFieldInput(
                        tag, minHeight, typography, isPassword, passwordVisible, transformation, minLines,
                        maxLines, value, onValueChange, isError, isNotEmpty, shape, interactionSource, label, false
                    )
                }

                // The clear button sends an empty DataStore. That goes through ExpandableField's
                // callback, which reports "" only if the text was not already empty.
                ExpandIndicator(
                    isExpanded = isError,
                    isEnabled = isPassword,
                    isVisible = isEmpty,
                    icon = passwordVisible,
                    isSelected = focusState.value,
                    onClick = { onValueChange(DataStore("")) },
                    tag = errorText
                )
            }
        }

        TitleAndSubtitle(
            isVisible = isNotEmpty,
            isEnabled = isError,
            title = placeholder,
            subtitle = supportingText,
            hint = expandVisibility,
            tag = contentDescription
        )
    }
}

/**
 * Decides which trailing content appears. In practice, isExpanded is isError, isEnabled means a
 * password field, isVisible means the text is empty, and tag is errorText.
 */
@Composable
fun ExpandIndicator(isExpanded: Boolean, isEnabled: Boolean, isVisible: Boolean, icon: MutableState<Boolean>, isSelected: Boolean, onClick: () -> Unit, tag: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isExpanded) {
            if (isEnabled) {
                // Toggle between showing and hiding the password
                AnimatedVisibility(
                    visible = !isVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Tapping flips the shared MutableState. ExpandableFieldInput receives the
                    // same state, so the icon and the input stay in step.
                    val toggleIcon = if (icon.value) MarketIcons.Visible else MarketIcons.Hidden
                    toggleIcon.Icon(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clip(CircleShape)
                            .clickable { icon.value = !icon.value }
                            .padding(8.dp)
                    )
                }
            } else {
                // The clear icon appears only while the field is focused and holds text.
                AnimatedVisibility(
                    visible = isSelected && !isVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    MarketIcons.Clear.Icon(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onClick)
                            .padding(8.dp),
                        color = AppTheme.colors.primary
                    )
                }
            }
        }
        // Non-password fields with a non-empty tag show a divider and the tag text. This happens
        // even when isExpanded is false, and it then takes the place of the lock icon.
        if (tag.isNotEmpty() && !isEnabled) {
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .width(1.dp)
                    .background(AppTheme.colors.outline)
            )
            TextComponents(
                text = tag,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.accent,
                style = AppTheme.typography.label
            )
        } else if (!isExpanded) {
            // Shown only when isExpanded is false and no tag label was drawn.
            MarketIcons.Locked.Icon(
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }
}
