package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ChipLayout
import com.ChipPadding
import com.ChipStyle
import com.LabelledChip
import com.appTypography

/**
 * Shows [content] in a box and, when [text] is not empty, a chip with that text placed by [alignment] and moved by the offsets
 */
@Composable
fun TextBlock(
    modifier: Modifier = Modifier,
    text: String?,
    style: ChipStyle,
    chipLayout: ChipLayout = ChipLayout(ChipPadding(8.dp, 2.dp, 8.dp, 2.dp), 16.dp, 4.dp, appTypography().label, 4.dp),
    onClick: () -> Unit = {},
    alignment: Alignment = Alignment.TopEnd,
    offsetY: Dp,
    offsetX: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        // The content is drawn first so the chip sits on top of it.
        content()
        // Both null and "" leave only the content.
        if (!text.isNullOrEmpty()) {
            // The offset applies after alignment, shifting the chip away from the aligned
            // position.
            LabelledChip(
                text,
                Modifier.align(alignment).offset(offsetX, offsetY),
                style,
                chipLayout,
                onClick
            )
        }
    }
}
