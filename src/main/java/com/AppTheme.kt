/*
 * Holds the app's colours and text styles in two static composition locals and lets screens read
 * them in several ways: as composable properties and functions, or through a Composer for code
 * that passes one itself. Provide picks the light or the dark AppThemePalette and wraps it in
 * AppThemeColors, which exposes each palette role under the many names the screens use.
 * AppThemeTypography builds its named styles from the base styles given to its constructor. Where
 * nothing provides them, the locals fall back to the light colours and the default styles.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's theme: the colours and text styles that the screens read, for the light and the dark
 * mode. The screens name the same few roles under many names; each name below reads one role.
 * Code that holds the Composer itself reads them with AppTheme.colors(composer).
 */
object AppTheme {
    /**
     * Falls back to the light palette where no provider sits above the reader. Because the local
     * is static, reads are not tracked one by one; a newly provided value recomposes the whole
     * provided content.
     */
    @JvmField
    val LocalColors = staticCompositionLocalOf { AppThemeColors(AppThemePalette.Light) }

    /**
     * Provide does not set this local, so readers get this default instance unless some caller
     * provides other styles.
     */
    @JvmField
    val LocalTypography = staticCompositionLocalOf { AppThemeTypography() }

    /**
     * The getter only reads the local, which ReadOnlyComposable allows without adding a group;
     * current, color and the function forms below return the same object.
     */
    val colors: AppThemeColors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    /** The same colours under the other names the screens use. */
    val current: AppThemeColors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    /**
     * A third property name for the same colours; all of them resolve to one instance per
     * provider.
     */
    val color: AppThemeColors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    /**
     * fonts, typography and textStyles all read LocalTypography, so each returns the same
     * AppThemeTypography.
     */
    val fonts: AppThemeTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    val typography: AppThemeTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    val textStyles: AppThemeTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    /** A button's colours (LoadingButton's `colors`): AppTheme.colorsProvider.colors(container, content). */
    val colorsProvider: ButtonColorPair.Companion get() = ButtonColorPair

    /** Function forms of the above, as some Kotlin screens call them: AppTheme.current().primary. */
    @Composable
    @ReadOnlyComposable
    fun current(): AppThemeColors = LocalColors.current

    /**
     * The same lookup as the colors property, for callers that write a function call instead of a
     * property read.
     */
    @Composable
    @ReadOnlyComposable
    fun colors(): AppThemeColors = LocalColors.current

    /**
     * The function form of the typography property; it reads LocalTypography just as the
     * properties above do.
     */
    @Composable
    @ReadOnlyComposable
    fun typography(): AppThemeTypography = LocalTypography.current

    /**
     * For callers that hold the Composer themselves: consume reads the local straight from it,
     * which needs the InternalComposeApi opt-in, and JvmStatic gives Java callers a static method.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): AppThemeColors = composer.consume(LocalColors)

    /**
     * The typography counterpart of colors(composer); it reads the same local as the typography
     * property.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): AppThemeTypography = composer.consume(LocalTypography)

    /**
     * getCurrent, palette, currentColors and theme all consume LocalColors, so each returns the
     * same AppThemeColors as colors(composer), not the raw AppThemePalette.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun getCurrent(composer: Composer): AppThemeColors = composer.consume(LocalColors)

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun palette(composer: Composer): AppThemeColors = composer.consume(LocalColors)

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun currentColors(composer: Composer): AppThemeColors = composer.consume(LocalColors)

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun theme(composer: Composer): AppThemeColors = composer.consume(LocalColors)

    /** Provides the light or the dark colours to [content]. */
    @Composable
    fun Provide(darkTheme: Boolean, content: @Composable () -> Unit) {
        // darkTheme only chooses the palette; a fresh AppThemeColors is built on each run of
        // Provide, and LocalTypography is left as the caller had it.
        CompositionLocalProvider(
            LocalColors provides AppThemeColors(if (darkTheme) AppThemePalette.Dark else AppThemePalette.Light),
            content = content,
        )
    }
}

/** The screens' other name for the app theme. */
typealias FbsTheme = AppTheme

/** The colour roles of one mode. */
@Immutable
class AppThemePalette(
    val contentPrimary: Color,
    val contentSecondary: Color,
    val contentTertiary: Color,
    val disabled: Color,
    val background: Color,
    val surface: Color,
    val surfaceSecondary: Color,
    val divider: Color,
    val accent: Color,
    val accentContainer: Color,
    val onAccent: Color,
    val positive: Color,
    val positiveContainer: Color,
    val negative: Color,
    val negativeContainer: Color,
    val attention: Color,
    val bonus: Color,
    val skeleton: Color,
    val overlay: Color,
    @JvmField val isDark: Boolean,
) {
    /**
     * Two fixed palettes: Provide picks one by darkTheme, and the LocalColors default uses Light.
     */
    companion object {
        /**
         * isDark false makes AppThemeColors report isDarkMode false and showBorder true. Here
         * background and surface hold the same value, so every name mapped to either role looks
         * alike in light mode.
         */
        @JvmField
        val Light = AppThemePalette(
            contentPrimary = Color(0xFF1B1C1F),
            contentSecondary = Color(0xFF666B75),
            contentTertiary = Color(0xFF9A9EA8),
            disabled = Color(0xFFC4C7CE),
            background = Color(0xFFFFFFFF),
            surface = Color(0xFFFFFFFF),
            surfaceSecondary = Color(0xFFF2F3F6),
            divider = Color(0xFFE2E4E9),
            accent = Color(0xFF1E6FE8),
            accentContainer = Color(0xFFE5EFFD),
            onAccent = Color(0xFFFFFFFF),
            positive = Color(0xFF1B9A57),
            positiveContainer = Color(0xFFE3F5EA),
            negative = Color(0xFFDD3B35),
            negativeContainer = Color(0xFFFCE6E5),
            attention = Color(0xFFE89A17),
            bonus = Color(0xFF7A4BD9),
            skeleton = Color(0xFFE7E9ED),
            overlay = Color(0x99000000),
            isDark = false,
        )

        /**
         * isDark true turns showBorder off; unlike Light, background, surface and surfaceSecondary
         * all differ here. onAccent holds the same value in both palettes.
         */
        @JvmField
        val Dark = AppThemePalette(
            contentPrimary = Color(0xFFF2F3F5),
            contentSecondary = Color(0xFFA3A7B0),
            contentTertiary = Color(0xFF6F737D),
            disabled = Color(0xFF4A4D55),
            background = Color(0xFF111214),
            surface = Color(0xFF1B1C20),
            surfaceSecondary = Color(0xFF24262B),
            divider = Color(0xFF31343A),
            accent = Color(0xFF4B8DF5),
            accentContainer = Color(0xFF1B2B45),
            onAccent = Color(0xFFFFFFFF),
            positive = Color(0xFF35C477),
            positiveContainer = Color(0xFF163523),
            negative = Color(0xFFF2645E),
            negativeContainer = Color(0xFF3D1D1C),
            attention = Color(0xFFF2B43F),
            bonus = Color(0xFF9E7BEA),
            skeleton = Color(0xFF2A2C31),
            overlay = Color(0xB3000000),
            isDark = true,
        )

    }
}

/** The colours by the names the screens read them under. */
@Immutable
class AppThemeColors(@JvmField val palette: AppThemePalette) {
    @JvmField val isDarkMode: Boolean = palette.isDark
    /**
     * Fixed at false for both palettes; nothing in this class sets it.
     */
    @JvmField val isPrivacy: Boolean = false
    /**
     * Borders show in light mode only: true for Light, false for Dark.
     */
    @JvmField val showBorder: Boolean = !palette.isDark

    /**
     * Each name below is read once from the palette when the object is built, so one
     * AppThemeColors never changes; a mode switch needs a new instance, which Provide builds.
     */
    val accent: Color = palette.accent
    val accentColor: Color = palette.accent
    val accentOnNeutralsLink: Color = palette.accent
    val accentPrimary: Color = palette.accent
    val alert: Color = palette.negative
    val alertBackground: Color = palette.negativeContainer
    val alternateText: Color = palette.contentSecondary
    val attention: Color = palette.attention
    val background: Color = palette.background
    val background01: Color = palette.background
    /**
     * The numbered background names do not follow their digits: background01 is the background
     * role, background04 is surfaceSecondary and background2 is surface.
     */
    val background04: Color = palette.surfaceSecondary
    val background2: Color = palette.surface
    val backgroundColor: Color = palette.background
    val backgroundElevated: Color = palette.surface
    val backgroundOnColor: Color = palette.onAccent
    val backgroundPrimary: Color = palette.background
    val backgroundRestricted: Color = palette.surfaceSecondary
    val backgroundSecondary: Color = palette.surfaceSecondary
    val backgroundSecondaryTwo: Color = palette.surfaceSecondary
    /**
     * Selected rows take the accent container, the same tint the banner, notice, info container
     * and pending names use.
     */
    val backgroundSelected: Color = palette.accentContainer
    val badgeBackground: Color = palette.surfaceSecondary
    val badgeText: Color = palette.contentPrimary
    val bannerBackground: Color = palette.accentContainer
    val bannerTitleColor: Color = palette.contentPrimary
    val bgSecondary: Color = palette.surfaceSecondary
    val bkgS: Color = palette.surfaceSecondary
    val bonusBackground: Color = palette.bonus
    val bonusText: Color = palette.bonus
    val border: Color = palette.divider
    /**
     * buttonBackground is the neutral surfaceSecondary, while buttonContainer and buttonPrimary
     * further down are the accent, with onAccent as their content colour.
     */
    val buttonBackground: Color = palette.surfaceSecondary
    val borderColor: Color = palette.divider
    val borderPrimary: Color = palette.divider
    val buttonContainer: Color = palette.accent
    val buttonContent: Color = palette.onAccent
    val buttonPrimary: Color = palette.accent
    val buttonSecondary: Color = palette.surfaceSecondary
    /**
     * Trade directions: buy is the positive role and sell, further down, the negative one, in both
     * modes.
     */
    val buy: Color = palette.positive
    val buyColor: Color = palette.positive
    val cardBackground: Color = palette.surface
    val chipBackground: Color = palette.surfaceSecondary
    val chipContent: Color = palette.contentPrimary
    val closeButtonBackground: Color = palette.surfaceSecondary
    val closeIconTint: Color = palette.contentSecondary
    val colorPrimary: Color = palette.accent
    val containerColor: Color = palette.surface
    val content: Color = palette.contentPrimary
    val contentAlert: Color = palette.negative
    val contentColor: Color = palette.contentPrimary
    val contentOnPrimary: Color = palette.onAccent
    val contentPrimary: Color = palette.contentPrimary
    val contentSecondary: Color = palette.contentSecondary
    /**
     * creditText reads the positive role, the same colour as buy and success.
     */
    val creditText: Color = palette.positive
    val cursor: Color = palette.accent
    val defaultInverseElevation3: Color = palette.surfaceSecondary
    /**
     * Disabled backgrounds, disabled boundaries and textDisabled all use the single disabled role.
     */
    val disabledBackground: Color = palette.disabled
    val disabledBoundary: Color = palette.disabled
    val divider: Color = palette.divider
    val dividerColor: Color = palette.divider
    val elementsPrimaryWhite: Color = palette.onAccent
    val error: Color = palette.negative
    val field: Color = palette.surfaceSecondary
    val fieldBackground: Color = palette.surfaceSecondary
    val grey30: Color = palette.contentSecondary
    val handle: Color = palette.divider
    val headlineText: Color = palette.contentPrimary
    val highlightColor: Color = palette.accent
    /**
     * Color is an inline value class, so Kotlin would mangle this getter's JVM name; the explicit
     * JvmName gives Java callers a plain getIconAccent. Only the icon names that carry this
     * annotation get such a getter.
     */
    @get:JvmName("getIconAccent")
    val iconAccent: Color = palette.accent
    @get:JvmName("getIconAttention")
    val iconAttention: Color = palette.attention
    val iconBackground: Color = palette.surfaceSecondary
    val iconColor: Color = palette.contentPrimary
    @get:JvmName("getIconContrast")
    val iconContrast: Color = palette.onAccent
    @get:JvmName("getIconDefault")
    val iconDefault: Color = palette.contentPrimary
    /**
     * Without JvmName, unlike its icon neighbours, this getter keeps its mangled JVM name.
     */
    val iconFavorite: Color = palette.attention
    @get:JvmName("getIconInfo")
    val iconInfo: Color = palette.accent
    /**
     * Muted and tertiary icons share contentTertiary, while default, primary and tint icons share
     * contentPrimary.
     */
    @get:JvmName("getIconMuted")
    val iconMuted: Color = palette.contentTertiary
    @get:JvmName("getIconNegative")
    val iconNegative: Color = palette.negative
    @get:JvmName("getIconPositive")
    val iconPositive: Color = palette.positive
    @get:JvmName("getIconPrimary")
    val iconPrimary: Color = palette.contentPrimary
    @get:JvmName("getIconSecondary")
    val iconSecondary: Color = palette.contentSecondary
    @get:JvmName("getIconTertiary")
    val iconTertiary: Color = palette.contentTertiary
    @get:JvmName("getIconTint")
    val iconTint: Color = palette.contentPrimary
    val infoContainer: Color = palette.accentContainer
    val inputBackground: Color = palette.surfaceSecondary
    val itemBackground: Color = palette.surfaceSecondary
    val labelBackground: Color = palette.surfaceSecondary
    val labelColor: Color = palette.contentSecondary
    /**
     * Dark labels pair the accent with onAccent text; the light pair below uses surfaceSecondary
     * with contentPrimary text.
     */
    val labelDarkBackground: Color = palette.accent
    val labelDarkText: Color = palette.onAccent
    val labelLightBackground: Color = palette.surfaceSecondary
    val labelLightText: Color = palette.contentPrimary
    val labelText: Color = palette.contentSecondary
    val line: Color = palette.divider
    val link: Color = palette.accent
    val linkPressed: Color = palette.accent
    val loading: Color = palette.skeleton
    val message: Color = palette.contentPrimary
    val negative: Color = palette.negative
    val negativeContainer: Color = palette.negativeContainer
    val neutral: Color = palette.contentSecondary
    val neutralColor: Color = palette.contentSecondary
    val noticeBackground: Color = palette.accentContainer
    val onAccent: Color = palette.onAccent
    val onBackgroundPrimary: Color = palette.contentPrimary
    val onBackgroundSecondary: Color = palette.contentSecondary
    val onButtonPrimary: Color = palette.onAccent
    /**
     * onModalState reads the surface role, the same as cardBackground, containerColor and
     * backgroundElevated.
     */
    val onModalState: Color = palette.surface
    val onPrimary: Color = palette.onAccent
    val opaquePrimary: Color = palette.accent
    val outline: Color = palette.divider
    val outlineColor: Color = palette.divider
    val outlined: Color = palette.divider
    /**
     * overlay and overlaySheetColor take the palette's overlay, which holds a different value per
     * mode, while scrim below is black in both modes.
     */
    val overlay: Color = palette.overlay
    val overlaySheetColor: Color = palette.overlay

    /** The dim behind a loading overlay (animatedOverlay), as an opaque colour it lightens itself. */
    val scrim: Color = Color.Black
    val positive: Color = palette.positive
    val positiveContainer: Color = palette.positiveContainer
    val primary: Color = palette.accent
    val primaryColor: Color = palette.accent
    val primaryMain: Color = palette.accent
    val primaryOnNeutralsNegative: Color = palette.negative
    /**
     * The plain accent; no alpha is applied to it here.
     */
    val primaryOpacity15: Color = palette.accent
    val primaryText: Color = palette.contentPrimary
    val tertiaryText: Color = palette.contentTertiary
    /**
     * screenBackground matches background, backgroundPrimary and backgroundColor.
     */
    val screenBackground: Color = palette.background
    val pendingBackground: Color = palette.accentContainer
    /**
     * The pending state pairs the accent container as its background with the accent as its
     * content.
     */
    val onPendingBackground: Color = palette.accent
    val attentionBackground: Color = palette.accent
    val secondary: Color = palette.contentSecondary
    val secondaryBackground: Color = palette.surfaceSecondary
    val secondaryColor: Color = palette.contentSecondary
    val secondaryText: Color = palette.contentSecondary
    val sell: Color = palette.negative
    val sellColor: Color = palette.negative
    val separatorLight: Color = palette.divider
    val skeleton: Color = palette.skeleton
    val standardBackgrounds1Color: Color = palette.surfaceSecondary
    val stroke: Color = palette.divider
    /**
     * strokeHighlighted has the same divider colour as stroke.
     */
    val strokeHighlighted: Color = palette.divider
    val success: Color = palette.positive
    val supportingTextColor: Color = palette.contentSecondary
    val surface: Color = palette.surface
    /**
     * surfaceColor reads surfaceSecondary, not the surface role that the surface name just above
     * reads.
     */
    val surfaceColor: Color = palette.surfaceSecondary
    val surfaceContainerSuper: Color = palette.surfaceSecondary
    val surfaceSecondary: Color = palette.surfaceSecondary
    val surfaceVariant: Color = palette.surfaceSecondary
    val tagBackground: Color = palette.surfaceSecondary
    /**
     * tertiary, tertiaryText, textTertiary and textNeutralWeak all read contentTertiary.
     */
    val tertiary: Color = palette.contentTertiary
    val text: Color = palette.contentPrimary
    val text1: Color = palette.contentPrimary
    val text2: Color = palette.contentSecondary
    val textAccent: Color = palette.accent
    val textColor: Color = palette.contentPrimary
    val textDisabled: Color = palette.disabled
    /**
     * The textField name gives the tertiary content colour.
     */
    val textField: Color = palette.contentTertiary
    val textNegative: Color = palette.negative
    val textLink: Color = palette.accent
    val textNeutralMedium: Color = palette.contentSecondary
    val textNeutralWeak: Color = palette.contentTertiary
    val textOnAccent: Color = palette.onAccent
    val textPrimary: Color = palette.contentPrimary
    val textPrimaryColor: Color = palette.contentPrimary
    val textSecondary: Color = palette.contentSecondary
    val textTertiary: Color = palette.contentTertiary
    val textTitle: Color = palette.contentPrimary
    /**
     * Theme_Hairline is the divider role and Theme_PrimaryText the primary content role.
     */
    val Theme_Hairline: Color = palette.divider
    val Theme_PrimaryText: Color = palette.contentPrimary
    val tint: Color = palette.contentPrimary
    val tradeSeparator: Color = palette.divider
    val valueColor: Color = palette.contentPrimary
    val variant: Color = palette.surfaceSecondary
    /**
     * warning, iconFavorite and iconAttention all read the attention role.
     */
    val warning: Color = palette.attention

    /** The AI chart analysis sheet's names: its tag's text, the chart's frame, the footer and the secondary button. */
    val action: Color = palette.onAccent
    val dispute: Color = palette.divider
    /**
     * info is the background role, so in light mode it also equals surface.
     */
    val info: Color = palette.background
    /**
     * alternative is surfaceSecondary, the same as bgSecondary and field.
     */
    val alternative: Color = palette.surfaceSecondary
}

/** The text styles by the names the screens read them under. */
@Immutable
class AppThemeTypography(
    @JvmField val baseHeadlineLarge: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 39.sp, fontWeight = FontWeight.Bold),
    @JvmField val baseHeadline: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold),
    @JvmField val baseTitle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 25.sp, fontWeight = FontWeight.SemiBold),
    @JvmField val baseSubtitle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
    @JvmField val baseBodyLarge: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal),
    @JvmField val baseBody: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 19.sp, fontWeight = FontWeight.Normal),
    @JvmField val baseBodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 19.sp, fontWeight = FontWeight.Medium),
    @JvmField val baseButton: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    @JvmField val baseCaption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal),
    @JvmField val baseCaptionMedium: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
) {
    /**
     * These fields are set from the constructor's base styles when the object is built, so passing
     * another base style changes every name that reads it; the default instance uses the defaults
     * above.
     */
    @JvmField val badgeLabel: TextStyle = baseCaptionMedium
    /**
     * headlineSmall is the 18 sp title, smaller than headline at 22 sp.
     */
    @JvmField val headlineSmall: TextStyle = baseTitle
    @JvmField val bannerBody: TextStyle = baseBody
    @JvmField val bannerTitle: TextStyle = baseTitle
    @JvmField val body: TextStyle = baseBody
    @JvmField val b2Regular: TextStyle = baseBody
    @JvmField val paragraphBodyM: TextStyle = baseBody
    @JvmField val paragraphOverlineGrey: TextStyle = baseCaption
    /**
     * bold20 is its own 20 sp bold style with 28 sp lines; no constructor argument affects it.
     */
    @JvmField val bold20: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    @JvmField val regular16: TextStyle = baseBodyLarge
    @JvmField val body1: TextStyle = baseBody
    @JvmField val Body1: TextStyle = baseBody
    @JvmField val body1Regular: TextStyle = baseBody
    @JvmField val body2: TextStyle = baseBody
    /**
     * The s, M and Medium suffixes all map to baseBodyMedium: 14 sp at medium weight.
     */
    @JvmField val body2s: TextStyle = baseBodyMedium
    @JvmField val bodyLarge: TextStyle = baseBodyLarge
    @JvmField val bodyM: TextStyle = baseBodyMedium
    @JvmField val bodyMedium: TextStyle = baseBodyMedium
    @JvmField val bodyRegular: TextStyle = baseBody
    /**
     * bodyRegular12 is the 12 sp caption, as are bodyS, bodySmall and bodySRegular.
     */
    @JvmField val bodyRegular12: TextStyle = baseCaption
    @JvmField val bodyS: TextStyle = baseCaption
    @JvmField val bodySmall: TextStyle = baseCaption
    @JvmField val bodySRegular: TextStyle = baseCaption
    @JvmField val bodyStyle: TextStyle = baseBody
    @JvmField val bodyText: TextStyle = baseBody
    /**
     * button and buttonLabel are 16 sp semibold, the same size as bodyLarge but heavier.
     */
    @JvmField val button: TextStyle = baseButton
    @JvmField val buttonLabel: TextStyle = baseButton
    @JvmField val caption: TextStyle = baseCaption
    @JvmField val caption2Bold: TextStyle = baseCaptionMedium
    @JvmField val captionM: TextStyle = baseCaptionMedium
    @JvmField val chipTitle: TextStyle = baseBodyMedium
    @JvmField val descriptionStyle: TextStyle = baseCaption
    @JvmField val footnote: TextStyle = baseCaption
    /**
     * h2 is the largest style, 28 sp bold with 39 sp lines, shared with headlineLarge.
     */
    @JvmField val h2: TextStyle = baseHeadlineLarge
    @JvmField val headingStyle: TextStyle = baseHeadline
    @JvmField val headline: TextStyle = baseHeadline
    @JvmField val headline2: TextStyle = baseHeadline
    @JvmField val headline3: TextStyle = baseHeadline
    @JvmField val headlineLarge: TextStyle = baseHeadlineLarge
    /**
     * input and the label names read baseBodyMedium, 14 sp at medium weight.
     */
    @JvmField val input: TextStyle = baseBodyMedium
    @JvmField val itemLabel: TextStyle = baseBodyMedium
    @JvmField val label: TextStyle = baseBodyMedium
    @JvmField val labelLarge: TextStyle = baseBodyMedium
    @JvmField val labelLMedium: TextStyle = baseBodyMedium
    @JvmField val labelStyle: TextStyle = baseBodyMedium
    @JvmField val labelXSmall: TextStyle = baseCaptionMedium
    @JvmField val message: TextStyle = baseBody
    @JvmField val primary1Strong: TextStyle = baseTitle
    @JvmField val primaryStyle: TextStyle = baseBody
    @JvmField val RegularText3Medium: TextStyle = baseBodyMedium
    @JvmField val secondary1: TextStyle = baseCaption
    /**
     * secondary3Strong is the normal-weight caption, the same as secondary1.
     */
    @JvmField val secondary3Strong: TextStyle = baseCaption
    @JvmField val secondaryStyle: TextStyle = baseCaption
    @JvmField val sectionStyle: TextStyle = baseTitle
    @JvmField val sectionTitle: TextStyle = baseTitle
    @JvmField val smallDefault: TextStyle = baseCaption
    @JvmField val smallLabel: TextStyle = baseCaptionMedium
    /**
     * Subheading1 reads baseHeadline, so it matches headline at 22 sp bold.
     */
    @JvmField val Subheading1: TextStyle = baseHeadline
    /**
     * The subtitle names are 16 sp medium weight, between bodyLarge and button in weight.
     */
    @JvmField val subtitle: TextStyle = baseSubtitle
    @JvmField val subtitle1: TextStyle = baseSubtitle
    @JvmField val subtitleStyle: TextStyle = baseSubtitle
    @JvmField val tabLabel: TextStyle = baseBodyMedium
    @JvmField val tagS: TextStyle = baseCaptionMedium
    @JvmField val tertiary1: TextStyle = baseCaption
    @JvmField val text1: TextStyle = baseBodyLarge
    @JvmField val textMedium: TextStyle = baseBodyMedium
    @JvmField val textMediumMedium: TextStyle = baseBodyMedium
    /**
     * textMedium, textMediumMedium and textMediumRegular are all 14 sp at medium weight.
     */
    @JvmField val textMediumRegular: TextStyle = baseBodyMedium
    @JvmField val textSmall: TextStyle = baseCaption
    /**
     * timeLabel and timestamp are the 12 sp caption at medium weight, like badgeLabel and tagS.
     */
    @JvmField val timeLabel: TextStyle = baseCaptionMedium
    @JvmField val timestamp: TextStyle = baseCaptionMedium
    @JvmField val title: TextStyle = baseTitle
    /**
     * t1Bold copies baseTitle and only raises its weight: 18 sp with 25 sp lines, bold instead of
     * semibold.
     */
    @JvmField val t1Bold: TextStyle = baseTitle.copy(fontWeight = FontWeight.Bold)
    @JvmField val titleMedium: TextStyle = baseTitle
    @JvmField val titleSemibold: TextStyle = baseTitle
    @JvmField val titleSmall: TextStyle = baseTitle
    /**
     * titleLarge steps up to baseHeadline at 22 sp, while titleMedium, titleSmall and
     * titleSemibold stay at the 18 sp title.
     */
    @JvmField val titleLarge: TextStyle = baseHeadline
    /**
     * bodyMediumRegular is baseBody at normal weight, unlike bodyMedium's medium weight.
     */
    @JvmField val bodyMediumRegular: TextStyle = baseBody
    @JvmField val titleStyle: TextStyle = baseTitle
    @JvmField val titleText: TextStyle = baseTitle
}
