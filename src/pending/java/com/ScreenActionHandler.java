/*
 * Handles screen render actions by type. EmptyState and ImageState return an ActionFlow for
 * further work, while the token, resolution, index and items states update the presenter or its
 * stored values at once and return UnitResult. Any other RenderState subtype raises
 * ClosingDealException.
 */
package com;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public final class ScreenActionHandler extends AbstractFlowUseCase<RenderState, RenderState, ScreenActionResult> {

    @NotNull
    public final ScreenPresenter presenter;

    @NotNull
    public final AiAnalyticsReportRepo repository;

    public ScreenActionHandler(@NotNull ScreenPresenter presenter, @NotNull AiAnalyticsReportRepo repository) {
        super(KotlinClasses.of(RenderState.class), false);
        this.presenter = presenter;
        this.repository = repository;
    }

    @Override // com.AbstractFlowUseCase
    public final Object handleAction(ContinuationHandle continuation, Object action) {
        RenderState renderState = (RenderState) action;
        if (renderState instanceof RenderState.EmptyState) {
            return new ActionFlow<>(new ScreenLoadAction(this, null));
        }
        if (renderState instanceof RenderState.TokenState) {
            this.presenter.applyChartType(ChartTypeMapper.toChartType(((RenderState.TokenState) renderState).token));
            return UnitResult.INSTANCE;
        }
        if (renderState instanceof RenderState.RefState) {
            ChartOptions.Resolution ref = ((RenderState.RefState) renderState).ref;
            ScreenPresenter screenPresenter = this.presenter;
            // The resolution is written in two places, the saved state handle under "resolution"
            // and the presenter's resolution value, and these two must be kept in step.
            screenPresenter.stateHandle.set(ref, "resolution");
            screenPresenter.resolution.setValue(ref);
            return UnitResult.INSTANCE;
        }
        if (renderState instanceof RenderState.IndexState) {
            int index = ((RenderState.IndexState) renderState).index;
            PreferenceDelegate preferenceDelegate = this.presenter.indexDelegate;
            PropertyRef<Object> property = ScreenPresenter.properties[0];
            // The index is stored through the presenter's preference delegate, which is passed the
            // first entry of ScreenPresenter.properties as the property reference.
            preferenceDelegate.setValue(index, property);
            return UnitResult.INSTANCE;
        }
        if (renderState instanceof RenderState.ItemsState) {
            this.presenter.applyItems(((RenderState.ItemsState) renderState).items);
            return UnitResult.INSTANCE;
        }
        // ImageState is the last subtype tested, so every unmatched state reaches this throw; a
        // new subtype needs its own branch above it.
        if (!(renderState instanceof RenderState.ImageState)) {
            throw new ClosingDealException(0);
        }
        RenderState.ImageState imageState = (RenderState.ImageState) renderState;
        String label = imageState.label;
        AiAnalyticsReportRepo aiAnalyticsReportRepo = this.repository;
        // The instrument label is stored first, and the bitmap is saved under
        // previous_ai_analytics_chart only when one is present. Both steps run synchronously
        // before the flow is returned.
        aiAnalyticsReportRepo.chartAnalysisInstrumentSymbol.setValue(label, AiAnalyticsReportRepo.propertyDelegates[4]);
        Bitmap bitmap = imageState.bitmap;
        if (bitmap != null) {
            FileStore.saveBitmap(aiAnalyticsReportRepo.analytics, "previous_ai_analytics_chart", bitmap);
        }
        return new ActionFlow<>(new StoreChartBitmapContinuation(2, null));
    }
}
