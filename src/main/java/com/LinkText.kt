package com

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * One link of a [LinkText]: the linked words ([tag], which occur in the text) and what a tap on them does. The
 * composable TextLink(text, onClick, ...) draws a link on its own; this one is a link inside a longer text.
 */
class TextLink(val tag: String, val onClick: () -> Unit)

/**
 * [text] with each link's tag (the linked words, which must occur in the text) underlined in the accent colour;
 * tapping it runs that link's onClick.
 */
@Composable
fun LinkText(
    text: String,
    annotationArguments: List<TextLink>,
    spanStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    val linkStyles = TextLinkStyles(SpanStyle(color = AppTheme.colors.accent, textDecoration = TextDecoration.Underline))
    val annotated = buildAnnotatedString {
        append(text)
        for (link in annotationArguments) {
            val start = text.indexOf(link.tag)
            if (start < 0 || link.tag.isEmpty()) continue
            addLink(LinkAnnotation.Clickable(link.tag, linkStyles) { link.onClick() }, start, start + link.tag.length)
        }
    }
    Text(text = annotated, modifier = modifier, style = spanStyle)
}
