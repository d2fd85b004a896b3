/*
 * Builds the Compose side of an onboarding walkthrough around an OnboardingManager.
 * OnboardingContent provides the manager through LocalOnboardingManager, and every other function
 * here that reads that local needs to sit inside it. Screens tag elements with onboardingModifier,
 * which registers each id with the manager and reports its layout coordinates. OnboardingShowcase
 * dims the screen and cuts animated rounded holes at the bounds held in a SpotlightStorage.
 * OnboardingDescriptionDialog slides a text card next to the step's first target, and its buttons
 * move the manager forward or back. The pointer helpers at the end swallow a whole gesture in the
 * initial pass.
 */
@file:JvmName("OnboardingKt")

package com

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAny
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.styled
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// region Icon Providers

val FbsIcons.OnboardingNextStep: FbsIcon by FbsIconDelegate(3) {
    FbsIcons.Arrow.painter().styled(tint = FbsTheme.colors.iconAccent)
}

// Same arrow as the next-step icon, turned around.
val FbsIcons.OnboardingPrevStep: FbsIcon by FbsIconDelegate(3) {
    FbsIcons.Arrow.painter().styled(tint = FbsTheme.colors.textPrimary, rotation = 180f)
}

// endregion Icon Providers

// region Main Composable

@Composable
fun OnboardingContent(
    manager: OnboardingManager,
    content: OnboardingHostContent,
) {
    // The manager is provided before content runs, so anything composed inside it can read it
    // through LocalOnboardingManager. The same manager is also passed to content directly.
    CompositionLocalProvider(LocalOnboardingManager provides manager) {
        content.Content(manager)
    }
}

/**
 * Returns true only while the manager's currentStep flow holds a non-null step. When
 * LocalSkipOnboarding is set, it returns false before reading the manager or collecting the flow.
 */
@Composable
fun shouldShowOnboarding(): Boolean {
    if (LocalSkipOnboarding.current) return false

    val manager = LocalOnboardingManager.current
    return manager.currentStep.collectAsState().value != null
}

// endregion Main Composable

// region Showcase Effect

@Composable
fun OnboardingShowcase(
    step: WizardStep,
    storage: SpotlightStorage<String, TargetBounds>?,
) {
    // Each side of the step padding is turned into pixels once with the current density. These
    // values push each spotlight out past its raw target bounds.
    val density = LocalDensity.current
    val padding = step.padding()

    val padStart = with(density) { padding.start.toPx() }
    val padEnd = with(density) { padding.end.toPx() }
    val padTop = with(density) { padding.top.toPx() }
    val padBottom = with(density) { padding.bottom.toPx() }

    Box {
        // A spotlight starts at its previous bounds when there are any, otherwise at the
        // padded raw bounds; the effect below animates it to the padded raw bounds.
        val spotlights = remember(storage) {
            // Entries without raw bounds get no spotlight. Stored bounds are used as they are,
            // because they are taken to already include the padding.
            storage?.entries?.mapNotNull { entry ->
                val raw = entry.value.raw ?: return@mapNotNull null
                val rect = entry.value.bounds ?: raw
                if (entry.value.bounds != null) {
                    Spotlight(
                        rect.size.width,
                        rect.size.height,
                        rect.topLeft.x,
                        rect.topLeft.y,
                        raw,
                    )
                } else {
                    // For example, raw bounds at (100, 200) of size 50x40 with 8 px on every side
                    // give a spotlight of 66x56 whose top-left is at (92, 192).
                    Spotlight(
                        rect.size.width + padStart + padEnd,
                        rect.size.height + padTop + padBottom,
                        rect.topLeft.x - padStart,
                        rect.topLeft.y - padTop,
                        raw,
                    )
                }
            }
        }

        // Keyed on the spotlight list, so a new storage starts the animation again. After a
        // one-second pause, each spotlight's width, height, x and y animate in their own child
        // coroutines, so all of them move at the same time. Their targets are the spotlight's rect
        // grown by the padding, the same figures as the padded case above.
        LaunchedEffect(spotlights) {
            delay(1.seconds)
            spotlights?.forEach { spotlight ->
                launch {
                    spotlight.width.animateTo(spotlight.rect.right - spotlight.rect.left + padStart + padEnd)
                }
                launch {
                    spotlight.height.animateTo(spotlight.rect.bottom - spotlight.rect.top + padTop + padBottom)
                }
                launch {
                    spotlight.x.animateTo(spotlight.rect.topLeft.x - padStart)
                }
                launch {
                    spotlight.y.animateTo(spotlight.rect.topLeft.y - padTop)
                }
            }
        }

        // One corner radius, taken from the step's shape, is used for every hole.
        val cornerRadius = step.spotlightShape().cornerRadius
        // Dimmed overlay with the spotlights cut out of it.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .background(FbsTheme.colors.textPrimary.copy(alpha = 0.3f), RectangleShape),
        ) {
            // BlendMode.Clear wipes those pixels out of the offscreen layer, dimmed background
            // included, so the content below shows through; the black colour has no visible
            // effect. The values are read in the draw phase, so each animation frame redraws the
            // holes.
            spotlights?.forEach { spotlight ->
                drawRoundRect(
                    color = Color.Black,
                    topLeft = Offset(spotlight.x.value, spotlight.y.value),
                    size = Size(spotlight.width.value, spotlight.height.value),
                    cornerRadius = CornerRadius(cornerRadius.toPx()),
                    blendMode = BlendMode.Clear,
                )
            }
        }
    }
}

// endregion Showcase Effect

// region Description Dialog

@Composable
fun OnboardingDescriptionDialog(
    step: WizardStep,
    storage: SpotlightStorage<String, TargetBounds>,
) {
    val manager = LocalOnboardingManager.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The configuration's screen height in dp, turned into pixels. It is used as the starting
    // offset and for placing the card at the bottom.
    val screenHeightPx = remember(density) {
        with(density) { configuration.screenHeightDp.dp.toPx() }.toInt()
    }

    // Stays 0 until the card is first measured, and 0 is read as "not measured yet".
    val dialogHeight = remember { mutableIntStateOf(0) }
    // Starts below the screen and is moved next to the target once the dialog is measured.
    val dialogOffsetY = remember { mutableIntStateOf(screenHeightPx) }

    val header = step.header
    val firstTarget = step.targets.firstOrNull()
    // Only the first target places the dialog. Its entry in storage may be missing, and then the
    // card is not placed next to a target.
    val target = if (firstTarget != null) storage[firstTarget.key] else null
    val padding = step.padding()
    // Stored bounds are preferred, and the raw bounds are used when there are none.
    val targetRect = target?.bounds ?: target?.raw

    // Runs again whenever the target rect or the measured height changes. Below a target: with
    // bottom at 500, a density of 2 and 8dp bottom padding, the gap is 24 + 16 = 40, so the offset
    // is 540. Above a target: with top at 300, a card 200 high and the same gap, the offset is 300
    // - 240 = 60.
    LaunchedEffect(targetRect, dialogHeight.intValue) {
        val showBelow = step.showBelow
        if (targetRect != null && dialogHeight.intValue != 0) {
            val edge = if (showBelow) targetRect.bottom else targetRect.top
            val gap = if (showBelow) {
                with(density) { 12.dp.toPx().toInt() + padding.bottom.toPx().toInt() }
            } else {
                with(density) { 12.dp.toPx().toInt() + padding.top.toPx().toInt() }
            }
            dialogOffsetY.intValue = edge.toInt() + if (!showBelow) -(dialogHeight.intValue + gap) else gap
            return@LaunchedEffect
        }
        // With no targets, the card sits 24dp above the screen bottom. For example, 2000 - 400 -
        // 48 = 1552 at density 2. If a target exists but has no rect yet, the offset stays below
        // the screen.
        if (step.targets.isEmpty()) {
            dialogOffsetY.intValue = screenHeightPx - dialogHeight.intValue - with(density) { 24.dp.roundToPx() }
        }
    }

    // Animates from the starting offset below the screen, so the card slides into place.
    val animatedOffset = animateIntOffsetAsState(
        targetValue = IntOffset(0, dialogOffsetY.intValue),
        label = "OnboardingDescriptionDialog",
    )
    val shape = FbsShapes.dialog
    val horizontalPadding = if (header is WizardStep.StepState) {
        16.dp
    } else {
        if (isBigDeviceOrTablet()) 32.dp else 56.dp
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .offset { animatedOffset.value }
            .shadow(6.dp, shape)
            .background(FbsTheme.colors.backgroundPrimary, shape)
            .onGloballyPositioned { dialogHeight.intValue = it.size.height }
            .padding(20.dp),
    ) {
        if (header is WizardStep.StepState) {
            FbsText(
                text = stringResource(header.label),
                color = FbsTheme.colors.textPrimary,
                style = FbsTheme.typography.title,
            )
            Spacer(Modifier.size(12.dp))
        }

        FbsText(
            text = step.description(),
            color = FbsTheme.colors.textPrimary,
            inlineContent = step.inlineContent,
            style = when (header) {
                is WizardStep.StepState -> FbsTheme.typography.bodyLarge
                is WizardStep.SingleState -> FbsTheme.typography.bodyMedium
            },
        )
        Spacer(Modifier.size(24.dp))

        Row {
            // The counter shows only for steps numbered above 0. The total is the highest number
            // in stepFlow. An empty flow is logged and shown as a total of 0.
            if (step.number > 0) {
                val totalSteps = if (manager.stepFlow.isEmpty()) {
                    AppLogger.log(2, "OnboardingManager", null) { "No onboarding steps in $manager" }
                    0
                } else {
                    manager.stepFlow.maxOf { it.number }
                }
                FbsText(
                    text = stringResource(R.string.app_onboarding_steps, step.number, totalSteps),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = FbsTheme.colors.textSecondary,
                    style = FbsTheme.typography.bodyMedium,
                )
            }
            Spacer(Modifier.weight(1f))
            if (step.showPrevButton) {
                // The back button shows only the rotated arrow icon, with no text.
                FbsButton(
                    text = "",
                    onClick = { manager.previousStep() },
                    size = FbsButtonConfig.Size.Fixed.Small,
                    colors = FbsButtonConfig.Colors(FbsTheme.colors.backgroundSecondary, FbsTheme.colors.textPrimary),
                    icon = FbsIcons.OnboardingPrevStep.painter(),
                    isLoading = false,
                )
                Spacer(Modifier.size(8.dp))
            }
            // A step without button text gets an empty label, and its icon may also be null.
            val buttonText = step.buttonText?.let { stringResource(it) } ?: ""
            val buttonIcon = step.buttonIcon?.painter()
            FbsButton(
                text = buttonText,
                onClick = { manager.nextStep() },
                size = FbsButtonConfig.Size.Fixed.Small,
                icon = buttonIcon,
                isLoading = false,
            )
        }
    }

    // The close button is placed over the card's layout at the top end, kept below the status bar.
    Box(Modifier.fillMaxWidth()) {
        manager.CloseButton(
            Modifier
                .statusBarsPadding()
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp),
        )
    }
}

// endregion Description Dialog

// region Main Onboarding Tracking

@Composable
fun Modifier.onboardingModifier(
    id: String?,
    isDialog: Boolean = false,
): Modifier {
    // A null id or the skip flag returns the modifier unchanged, so nothing is registered or
    // tracked.
    if (id == null || LocalSkipOnboarding.current) {
        return this
    }

    val manager = LocalOnboardingManager.current
    // Keyed on Unit, so the id is registered once when the element enters composition and
    // unregistered when it leaves.
    DisposableEffect(Unit) {
        manager.registerTarget(id, isDialog)
        onDispose { manager.unregisterTarget(id) }
    }
    // Each layout or position change reports fresh coordinates for this id to the manager.
    return this.onGloballyPositioned { coordinates ->
        manager.onTargetPositioned(id, coordinates, isDialog)
    }
}

// endregion Main Onboarding Tracking

// region Pointer Input

// Returns true when the gesture ended without leaving the element's bounds.
suspend fun AwaitPointerEventScope.awaitTap(): Boolean {
    // Once any change falls outside the element's size plus its extended touch padding, the tap
    // stays cancelled, even if the pointer comes back inside.
    var canceled = false
    consumeUntilUp { event ->
        if (event.changes.fastAny { it.isOutOfBounds(size, extendedTouchPadding) }) {
            canceled = true
        }
    }
    return !canceled
}

// Consumes every event in the initial pass until no pointer is pressed any more.
suspend fun AwaitPointerEventScope.consumeUntilUp(onEvent: (PointerEvent) -> Unit) {
    // The do-while reads at least one event. The loop stops at the first event with no pressed
    // pointer, so the release is also consumed and passed to onEvent. Consuming in the initial
    // pass, which runs from parent to child, keeps descendants from acting on the gesture.
    do {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        event.changes.forEach { it.consume() }
        onEvent(event)
    } while (event.changes.fastAny { it.pressed })
}

// endregion Pointer Input
