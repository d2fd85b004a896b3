/*
 * Works out a bounding box for text layout input through a replaceable size provider, and keeps
 * the last answer as a fallback. While attached, it registers itself on a shared holder. A derived
 * state gives it context menu data.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PainterSizeResolver extends BaseSizeResolver implements LifecycleListener, TextContextMenuProvider {

    @NotNull
    public final ReadOnlyState menuState;

    /**
     * Starts as BoundingBox.EMPTY and is updated only by a successful provider call.
     */
    @NotNull
    public BoundingBox cachedSize;

    @NotNull
    public ResolverHolder holder;
    public Function1<? super Continuation<? super Unit>, ? extends Object> updateFunction;
    public Function1<? super Continuation<? super Unit>, ? extends Object> disposeFunction;

    @NotNull
    public Function1<? super TextLayoutInput, BoundingBox> sizeProvider;

    public Job job;

    public PainterSizeResolver(
            @NotNull ResolverHolder holder,
            UpdateFunction updateFunction,
            DisposeFunction disposeFunction,
            @NotNull SizeProviderFunction sizeProvider
    ) {
        this.holder = holder;
        this.updateFunction = updateFunction;
        this.disposeFunction = disposeFunction;
        this.sizeProvider = sizeProvider;
        // The derived state runs CachedSizeLambda with this resolver. Compose recomputes it when
        // the snapshot states it reads change.
        this.menuState = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new CachedSizeLambda(9, this));
        this.cachedSize = BoundingBox.EMPTY;
    }

    @Override
    public final long measureWidth(@NotNull TextLayoutInput layoutInput) {
        // Measures through measureBoundingBox, so the same cache and attach rules apply, and
        // returns the box's packed size.
        return measureBoundingBox(layoutInput).packedSize();
    }

    @Override
    @NotNull
    public final BoundingBox measureBoundingBox(@NotNull TextLayoutInput layoutInput) {
        // While not attached, the provider is never called and the last cached box is returned.
        if (!isAttached) {
            return this.cachedSize;
        }

        BoundingBox size = this.sizeProvider.invoke(layoutInput);
        // A null from the provider keeps the previous box, so this method never returns null.
        if (size == null) {
            return this.cachedSize;
        }

        this.cachedSize = size;
        return size;
    }

    @Override
    public final void onAttach() {
        this.holder.resolver = this;
    }

    @Override
    public final void onDetach() {
        // Clears the holder's slot whether or not this resolver is still the one stored there.
        this.holder.resolver = null;
    }

    @NotNull
    @Override
    public final TextContextMenuData getMenuData() {
        return (TextContextMenuData) this.menuState.getValue();
    }
}
