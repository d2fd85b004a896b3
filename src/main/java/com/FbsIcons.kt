package com

import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.tinted
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The app's icon set: each icon is an extension property on it, made with [IconDelegate]. */
object FbsIcons

/** An icon: [painter] gives what it draws (a resource, tinted or sized). */
class FbsIcon(private val painter: @Composable () -> Painter) {
    /** The namespace of the larger pictures (FbsIcon.Image.fullVerification). */
    object Image

    @Composable
    operator fun invoke(modifier: Modifier = Modifier, contentDescription: String? = null) {
        Image(painter = painter(), contentDescription = contentDescription, modifier = modifier)
    }

    /** The icon, under the name the app's icons are drawn by. */
    @Composable
    fun Content(modifier: Modifier = Modifier) = invoke(modifier)

    /** The icon's painter (a button's icon). */
    @Composable
    fun painter(): Painter = painter.invoke()

    /** The icon drawn in [tint]. */
    @Composable
    fun Icon(tint: Color = Color.Unspecified, modifier: Modifier = Modifier, contentDescription: String? = null) {
        androidx.compose.material3.Icon(painter = painter(), contentDescription = contentDescription, modifier = modifier, tint = tint)
    }
}

/**
 * Makes an icon property of [FbsIcons] from its painter; every read of the property gives the same
 * icon. [flags] are kept as given.
 */
class IconDelegate(
    @Suppress("unused") private val flags: Int = 0,
    painter: @Composable () -> Painter,
) : ReadOnlyProperty<Any?, FbsIcon> {
    private val icon = FbsIcon(painter)

    override fun getValue(thisRef: Any?, property: KProperty<*>): FbsIcon = icon
}

/** Draws the drawable [iconRes] at its own size. */
@Composable
fun FbsIcon(iconRes: Int, modifier: Modifier = Modifier) {
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = modifier)
}

/** The painter of the drawable [id]; [flags] are kept as given. */
@Composable
fun iconResource(id: Int, @Suppress("UNUSED_PARAMETER") flags: Int): Painter = painterResource(id)

/** Icons take a fixed size in previews, where a drawable has no size of its own to show. */
@Composable
@ReadOnlyComposable
fun shouldUseFixedIconSize(): Boolean = LocalInspectionMode.current

/** The chevron pointing right (list rows that open another screen). */
val FbsIcons.ChevronRight24: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_fbs_shevron_right_24).tinted(tint = AppTheme.colors.iconPrimary)
}

/** The chevron pointing left (back). */
val FbsIcons.ChevronLeft: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_fbs_shevron_left_24).tinted(tint = AppTheme.colors.iconPrimary)
}

/** The attention sign (a warning notice's icon). */
val FbsIcons.warningAttention: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_fbs_warning_attention).tinted(tint = AppTheme.colors.iconAttention)
}

/** Draws the icon; nothing where there is none (a message without an icon). */
@Composable
fun FbsIcon?.Content() {
    this?.invoke()
}
