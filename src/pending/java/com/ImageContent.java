/*
 * Renders images loaded through Glide inside Jetpack Compose. renderImage takes a request manager
 * from a composition local, or falls back to Glide for the application context. It remembers a
 * request-options object and a load lambda, and rebuilds each only when its inputs change. It then
 * hands the image source, the lambda and the overlay content to ComposableSurface. renderDrawable
 * narrows this to drawables: it copies the config with a request size and calls renderImage with a
 * renderer that paints the drawable once loading succeeds. Both record their own arguments for
 * restart, so recomposition calls them again with the same values.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageContent {
    public static final void renderImage(StableHolder imageFlow, androidx.compose.ui.Modifier modifier, ImageParams glideRequestConfig, ImageFormat contentScale, StableHolder placeholderFlow, StableHolder errorFlow, androidx.compose.runtime.internal.ComposableLambda overlayContent, androidx.compose.runtime.Composer parentComposer, int changed, int defaults) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(842715256);
        int dirty;
        // Each parameter gets a 3-bit slot in dirty: 2 or 4 in its pair means unchanged or
        // changed. For example, slot 0 uses bits 6, so a changed imageFlow sets 4. Slots the
        // caller has already settled are copied from changed without asking the composer.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(imageFlow) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks modifier as omitted; it is then treated as static (48) and
        // replaced by Modifier.Companion below.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier composedModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(glideRequestConfig) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(contentScale) ? 2048 : 1024;
        }
        // Slot 4 is a fixed false argument; defaults bit 16 marks it as default, so it gets 24576.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(false) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changed(placeholderFlow) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changed(errorFlow) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(overlayContent) ? 8388608 : 4194304;
        }
        // Mask 4793491 takes bit 0 and the lower bit of each of the eight pairs. That lower bit is
        // set for unchanged or static and clear for changed, so the body is skipped only when no
        // argument changed and the composer allows skipping.
        if ((dirty & 4793491) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composedModifier = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : composedModifier;
            composer.startReplaceableGroup(1797906177);
            // A request manager supplied through the composition local takes priority; otherwise
            // one is created for the application context read from the context local.
            ImageRequestManager requestManager = (ImageRequestManager) composer.consume(GlideLocals.localRequestManager);
            if (requestManager == null) {
                requestManager = com.bumptech.glide.Glide.with(((Context) composer.consume(AndroidCompositionLocals_androidKt.b_4)).getApplicationContext());
            }
            composer.endReplaceGroup();
            ImageRequestOptions requester = new ImageRequestOptions(glideRequestConfig);
            // rememberFlags moves glideRequestConfig's slot-2 state into bits 4 to 6 and the fixed
            // false argument's slot-4 state into bits 7 to 9.
            int shiftedDirty = dirty >> 6;
            int rememberFlags = dirty >> 3 & 112 | shiftedDirty & 896;
            composer.startReplaceableGroup(1706865971);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b_4);
            composer.startReplaceableGroup(-1011778940);
            boolean requesterChanged = composer.changed(requester);
            // Worked states for glideRequestConfig: 16 (unchanged) gives 16^48=32, not above 32,
            // so there is no recompute. 0 (unknown) gives 48, so the composer is asked. 32
            // (changed) fails the first test but matches (rememberFlags & 48) == 32. A changed
            // requester also forces a rebuild.
            boolean requestInvalid = ((rememberFlags & 112 ^ 48) > 32 && composer.changed(glideRequestConfig) || (rememberFlags & 48) == 32) | requesterChanged;
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The remembered request is rebuilt on the first composition, when the slot still
            // holds the empty marker, or when its inputs changed.
            if (requestInvalid || remembered == empty) {
                remembered = new ContextImageRequest(context.getApplicationContext(), requester, false);
                composer.updateRememberedValue(remembered);
            }
            ContextImageRequest loadResult = (ContextImageRequest) remembered;
            composer.endReplaceGroup();
            ImageRequestOptions glideRequest = loadResult.requestOptions;
            composer.endReplaceGroup();
            Object this_apply = imageFlow.value;
            composer.startReplaceableGroup(1934026644);
            // The load lambda is rebuilt when any of these changes: contentScale (slot 3 equals
            // 2048), imageFlow (4), placeholderFlow, errorFlow, glideRequestConfig, the derived
            // request or the manager.
            boolean loaderInvalid = (dirty & 7168) == 2048 | (composer.changed(glideRequest) | composer.changedInstance(requestManager)) | (dirty & 14) == 4 | (dirty & 458752) == 131072
                    | (dirty & 3670016) == 1048576 | (dirty & 896) == 256;
            Object requestBuilder = composer.rememberedValue();
            if (loaderInvalid || requestBuilder == empty) {
                ImageLoadLambda loadLambda = new ImageLoadLambda(glideRequest, requestManager, contentScale, imageFlow, placeholderFlow, errorFlow, glideRequestConfig, null);
                composer.updateRememberedValue(loadLambda);
                requestBuilder = loadLambda;
            }
            Function1 showResources = (Function1) requestBuilder;
            composer.endReplaceGroup();
            // Forwards modifier and glideRequestConfig states into the callee's slots 2 and 3 by
            // shifting left 3, and overlayContent's slot 7 into slot 5.
            ComposableSurface.content(this_apply, showResources, composedModifier, glideRequestConfig, glideRequest, overlayContent, composer, dirty << 3 & 8064 | shiftedDirty & 458752);
        }
        // A non-null scope means this group can recompose; the restart object keeps the original
        // changed and defaults values so that the next call sees the same flags.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RenderImageRestart(imageFlow, composedModifier, glideRequestConfig, contentScale, placeholderFlow, errorFlow, overlayContent, changed, defaults));
        }
    }

    /**
     * Loads a drawable at the given request size and paints it once it has loaded; placeholder
     * states come from placeholderFlow, and renderImage gets an empty error holder.
     */
    public static final void renderDrawable(long requestSize, StableHolder<Object> imageFlow, ImageParams glideRequestConfig, StableHolder<ImageComponent<Object>> placeholderFlow, androidx.compose.runtime.Composer parentComposer, int changed) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(2015723796);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(requestSize) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(imageFlow) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(glideRequestConfig) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(placeholderFlow) ? 2048 : 1024;
        }
        // Mask 1171 covers bit 0 and the four argument slots in the same way as renderImage's skip
        // test.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageFormat scaleType = ImageFormat.DRAWABLE;
            ColorBoundsProvider boundsProvider = glideRequestConfig.boundsProvider;
            String contentDescription = glideRequestConfig.contentDescription;
            ContentScaling scaling = glideRequestConfig.contentScale;
            ColorFilterSpec colorFilter = glideRequestConfig.colorFilter;
            float alpha = glideRequestConfig.alpha;
            String tag = glideRequestConfig.tag;
            // A new config built from glideRequestConfig's fields plus requestSize, passed to
            // renderImage in place of the original.
            ImageParams localGlideRequestConfig = new ImageParams(boundsProvider, contentDescription, scaling, colorFilter, alpha, requestSize, tag);
            androidx.compose.runtime.internal.ComposableLambda renderer = ComposeUtils2.rememberHandler(composer, -877462407, new ComposableFunction4() {
                @Override
                public final Object invoke(Object scope, Object result, Object composerArg, Object changedArg) {
                    ImageScope imageScope = (ImageScope) scope;
                    ImageLoadResult loadResult = (ImageLoadResult) result;
                    androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    // Fills in the load result's slot if the caller left it unset; the body is
                    // skipped when the masked flags equal 144 and skipping is allowed.
                    if ((((innerChanged & 48) == 0 ? innerChanged | (innerComposer.changed(loadResult) ? 32 : 16) : innerChanged) & 145) == 144 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // Only a Loaded state with non-null data draws; loading, failed or empty
                        // states draw nothing here.
                        ImageLoadState state = ImageLoadStateMapper.map(loadResult, ImageFormat.DRAWABLE);
                        if (state instanceof ImageLoadState.Loaded) {
                            Object data = ((ImageLoadState.Loaded) state).data;
                            if (data != null) {
                                ImagePainter painter = DrawablePainters.rememberDrawablePainter((Drawable) data, PainterSizes.DEFAULT, innerComposer);
                                ImageRenderer.drawImage(glideRequestConfig, androidx.compose.ui.Modifier.Companion, painter, innerComposer, 48);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
            // Maps imageFlow from slot 1 into slot 0 and placeholderFlow from slot 3 into slot 5.
            // 14158848 marks contentScale, errorFlow and the renderer as static. defaults 18
            // selects the default modifier and the fixed false argument.
            renderImage(imageFlow, null, localGlideRequestConfig, scaleType, placeholderFlow, new StableHolder<>(null), renderer, composer, dirty >> 3 & 14 | 14158848 | dirty << 6 & 458752, 18);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RenderDrawableRestart(requestSize, imageFlow, glideRequestConfig, placeholderFlow, changed));
        }
    }
}
