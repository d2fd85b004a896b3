/*
 * Draws through a cache that is rebuilt lazily. The first draw after an invalidation runs the
 * build callback through DrawCacheScope, which must leave a result, and later draws reuse that
 * result's draw block. Configuration, density, layout and layout-direction changes, as well as X1,
 * all go through invalidateCache, which resets any DrawCache, clears the drawn flag and the stored
 * result, and calls SetupKt.configure. The inner DrawCacheProvider creates the DrawCache on demand
 * and attaches the owner's graphics context when it is missing.
 */
package com;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheDrawModifierNode extends androidx.compose.ui.Modifier.Node implements DrawingNode, ObserverNode, DensityNode {
    @Nullable
    public DrawCache cache;
    public boolean drawn;
    @NotNull
    public final DrawCacheScope scope;
    @NotNull
    public Function1<? super DrawCacheScope, DrawResult> onBuildDrawCache;

    public CacheDrawModifierNode(
            @NotNull DrawCacheScope scope,
            @NotNull Function1<? super DrawCacheScope, DrawResult> onBuildDrawCache
    ) {
        super();
        this.scope = scope;
        this.onBuildDrawCache = onBuildDrawCache;
        // Gives the scope a reference back to this node.
        this.scope.node = this;
        new DrawCacheProvider();
    }

    @Override
    public final void invalidateCache() {
        DrawCache drawCache = this.cache;
        if (drawCache != null) {
            drawCache.reset();
        }
        // Clearing drawn forces the next draw to rebuild, and clearing the result keeps a stale
        // DrawResult from being reused.
        this.drawn = false;
        this.scope.result = null;
        SetupKt.configure(this);
    }

    @Override
    public void W1() {
        DrawCache drawCache = this.cache;
        if (drawCache != null) {
            drawCache.reset();
        }
    }

    @Override
    public void onConfigurationChanged() {
        this.invalidateCache();
    }

    @Override
    public void onDensityChanged() {
        this.invalidateCache();
    }

    @Override
    public void onLayoutChanged() {
        this.invalidateCache();
    }

    @Override
    public void onLayoutDirectionChanged() {
        this.invalidateCache();
    }

    final class DrawCacheProvider extends kotlin.jvm.internal.Lambda implements Function0 {
        DrawCacheProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            DrawCache drawCache = cache;
            if (drawCache == null) {
                drawCache = new DrawCache();
                cache = drawCache;
            }
            // A cache without a graphics context is reset before the owner's context is attached,
            // so the new context starts from an emptied cache.
            if (drawCache.graphicsContext == null) {
                SinkHolder graphicsContext = ViewModelStateHelper.getOwner(CacheDrawModifierNode.this).getGraphicsContext();
                drawCache.reset();
                drawCache.graphicsContext = graphicsContext;
            }
            return drawCache;
        }
    }

    @Override
    public void draw(@NotNull DrawScope scope) {
        boolean alreadyDrawn = this.drawn;
        final DrawCacheScope scope2 = this.scope;
        // Rebuilds only when nothing has been drawn since the last invalidation. The result is
        // nulled first so that a callback which never calls onDraw is caught by the null check
        // instead of reusing an earlier result.
        if (!alreadyDrawn) {
            scope2.result = null;
            DrawingHelper.runInDraw(this, new CacheDrawCallback(this, scope2));
            if (scope2.result != null) {
                this.drawn = true;
            } else {
                throw StringConcatUtils.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
        }
        // Runs on every draw, whether or not the cache was just rebuilt.
        scope2.result.drawBlock.invoke(scope);
    }

    @Override
    public long getPackedSize() {
        return SizeUtils.toSize(ViewModelStateHelper.findNode(this, 0x80).size);
    }

    @Override
    public void X1() {
        this.invalidateCache();
    }

    @Override
    @NotNull
    public DensityScope getDensity() {
        return ViewModelStateHelper.getDensityState(this).density;
    }

    @Override
    @NotNull
    public LayoutDirection getLayoutDirection() {
        return ViewModelStateHelper.getDensityState(this).layoutDirection;
    }
}
