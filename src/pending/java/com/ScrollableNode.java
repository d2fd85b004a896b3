/*
 * When built, creates a cache-draw child from a fresh DrawCacheScope and an ActionFactory tied to
 * this node, delegates to it and keeps it as contentsNode. It adds no semantics: applySemantics is
 * empty, and descendants are neither merged nor cleared.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ScrollableNode extends DelegatingNode implements SemanticsNodeSpec {
    public BorderCache dragNode;
    public float density;
    @NotNull
    public BrushBase flingBehavior;
    @NotNull
    public final DrawCacheNode contentsNode;
    @NotNull
    public Shape layoutDirection;

    public ScrollableNode(float f, BrushSpec brushSpec, Shape shape) {
        this.density = f;
        this.flingBehavior = brushSpec;
        this.layoutDirection = shape;
        ActionFactory actionFactory = new ActionFactory(0, this);
        CacheDrawModifierNode cacheDrawModifierNode = new CacheDrawModifierNode(new DrawCacheScope(), actionFactory);
        delegate(cacheDrawModifierNode);
        this.contentsNode = cacheDrawModifierNode;
    }

    @Override
    public final boolean shouldMergeDescendantSemantics() {
        return false;
    }

    @Override
    public final void applySemantics(@NotNull ScopeHolder scopeHolder) {
    }

    @Override
    public final boolean shouldClearDescendantSemantics() {
        return false;
    }
}
