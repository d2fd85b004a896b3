/*
 * Shows a content placeholder as an Android view inside Compose, and loads a list of placeholders
 * one at a time in a hidden container. A single block waits for the SDK to initialize and skips
 * dismissed placeholders. Otherwise it creates the view through the view model's content block
 * store and starts three coroutines that pass the view's visibility, shown and hidden flows on to
 * the callbacks and the DismissCallback. Measured heights are stored per placeholder id and reused
 * as a minimum height. The list counts shown, hidden and empty placeholders and stops composing
 * once every id is counted.
 */
package com

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

@Composable
fun BloomreachInAppContentBlock(
    placeholderId: String,
    placeholderConfig: PaddingValues = PaddingValues(),
    onHide: () -> Unit = {},
    onShown: () -> Unit = {},
    onEventTracked: (String) -> Unit,
    isResourceForEnvironment: DismissCallback = remember { DismissCallback() },
    enabled: Boolean = false,
    onRegister: () -> Unit = {},
) {
    // Nothing is rendered in previews
    if (LocalInspectionMode.current) {
        return
    }
    val viewModel: BloomreachInAppContentViewModel = hiltViewModel()
    val isInitialized by viewModel.sdkState.isInitialized.collectAsState()
    // No view is created until initialization; when the flag flips, recomposition continues past
    // here.
    if (!isInitialized) {
        return
    }
    val contentBlocks = viewModel.contentBlocks
    val scope = rememberCoroutineScope()
    if (contentBlocks.dismissedIds.contains(placeholderId)) {
        // For a dismissed id no view exists, so refresh becomes a lambda that starts the delayed
        // show job; it is remembered on scope and callback so recompositions keep the same
        // instance.
        isResourceForEnvironment.refresh = remember<() -> Unit>(scope, isResourceForEnvironment) {
            {
                scope.launch(block = InAppContentDelayedShowJob(isResourceForEnvironment))
            }
        }
        return
    }
    val visibility = remember { mutableStateOf(false) }
    val layoutDirection = LocalLayoutDirection.current
    // Height remembered for a placeholder that is still alive, so the block keeps its size
    val placeholderHeight =
        if (contentBlocks.placeholders[placeholderId]?.get() != null) {
            contentBlocks.heights[placeholderId] ?: 0
        } else {
            0
        }
    // Hidden with no stored height, top and bottom padding are dropped so the block takes no
    // height; for example, PaddingValues(16.dp) becomes start 16 and end 16 only.
    val contentPadding by remember(visibility.value, placeholderHeight) {
        derivedStateOf {
            if (visibility.value || placeholderHeight > 0) {
                placeholderConfig
            } else {
                PaddingValues(
                    start = placeholderConfig.calculateStartPadding(layoutDirection),
                    end = placeholderConfig.calculateEndPadding(layoutDirection),
                )
            }
        }
    }
    val density = LocalDensity.current
    // onSizeChanged comes after padding, so it stores the inner height, which is the same measure
    // defaultMinSize reuses inside the padding.
    val modifier = Modifier
        .animateContentSize()
        .padding(contentPadding)
        .defaultMinSize(minHeight = with(density) { placeholderHeight.toDp() })
        .onSizeChanged { size ->
            contentBlocks.heights[placeholderId] = size.height
        }
    // The factory runs only when a view is created; a non-null onReset lets Compose reuse the view
    // without running the factory again. The launched collectors share the composition scope and
    // are cancelled with it.
    AndroidView(
        factory = { context ->
            val state = contentBlocks.create(context, placeholderId, enabled, onEventTracked, onHide)
            isResourceForEnvironment.refresh = RefreshInAppContentAction(state)
            scope.launch(block = InAppContentVisibilityJob(state, onShown, visibility))
            scope.launch(block = InAppContentShownJob(state, onRegister))
            scope.launch(block = InAppContentHideJob(state, isResourceForEnvironment))
            state.view
        },
        modifier = modifier,
        onReset = { },
    )
}

@Composable
fun BloomreachInAppContentBlockList(
    toShowListId: List<String>
) {
    val viewModel: BloomreachInAppContentViewModel = hiltViewModel()
    val isInitialized by viewModel.sdkState.isInitialized.collectAsState()
    if (!isInitialized) {
        return
    }
    // All three states are keyed on the list, so a new list starts counting from zero again.
    val processedCount = remember(toShowListId) {
        mutableIntStateOf(0)
    }
    val firstInAppPlaceholderIndex = remember(toShowListId) {
        mutableIntStateOf(0)
    }
    // Becomes true once every id has been counted, either as shown, hidden or without content. The
    // hidden box is then removed.
    val showMore by remember(toShowListId) {
        derivedStateOf {
            processedCount.intValue >= toShowListId.size
        }
    }
    if (!showMore) {
        // Blocks are loaded one after another in an invisible container
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.dp)
                .width(0.dp)
                .clipToBounds()
        ) {
            // Only the first index + 1 ids are composed. For [a, b, c], a has no content, so index
            // 1 lets b in. If b registers, index 2 lets c in.
            toShowListId.take(firstInAppPlaceholderIndex.intValue + 1).forEach { placeholder ->
                var fixed by remember {
                    mutableStateOf(false)
                }
                // onShown here is driven by the visibility flow and onRegister by the shown flow.
                if (fixed) {
                    BloomreachInAppContentBlock(
                        placeholderId = placeholder,
                        onHide = {
                            processedCount.intValue++
                        },
                        onShown = {
                            processedCount.intValue++
                        },
                        onEventTracked = { },
                        enabled = true,
                        onRegister = {
                            firstInAppPlaceholderIndex.intValue++
                        },
                    )
                } else {
                    // Runs once for each position still waiting; an id with no content is counted
                    // at once and lets the next id in.
                    LaunchedEffect(Unit) {
                        if (viewModel.hasContent(placeholder)) {
                            fixed = true
                        } else {
                            firstInAppPlaceholderIndex.intValue++
                            processedCount.intValue++
                        }
                    }
                }
            }
        }
    }
}
