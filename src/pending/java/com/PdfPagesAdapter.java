/*
 * RecyclerView adapter that shows one list item per page of a PdfPageSource, so the item count is
 * always the source's page count. Each bind sets the loading bar's visibility and then applies the
 * page size through a PageSizeCallback. A size already held in the source's pageSizes is applied
 * at once. A missing size is fetched by a coroutine on a background scope, which is handed the
 * same callback. onCreateViewHolder binds the views of each item by ID and fails fast if any of
 * them is missing from the layout.
 */
package com;

import android.content.Context;
import android.graphics.Rect;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pellaza.pa.markets.R;

import org.jetbrains.annotations.NotNull;

public final class PdfPagesAdapter extends RecyclerView.Adapter {

    @NotNull
    public final Context context;
    /**
     * When true, every bound item shows its loading bar; when false, the bar is hidden.
     */
    public final boolean showProgress;
    @NotNull
    public final PdfPageSource pageSource;
    @NotNull
    public final Rect pageBounds;

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        @NotNull
        public final PdfPageItemBinding binding;

        public PageViewHolder(@NotNull PdfPageItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public PdfPagesAdapter(@NotNull Context context, @NotNull PdfPageSource pageSource, @NotNull Rect rect, boolean showProgress) {
        super();
        this.context = context;
        this.pageSource = pageSource;
        this.pageBounds = rect;
        this.showProgress = showProgress;
    }

    @Override
    public final int getItemCount() {
        return pageSource.getPageCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder either returns a PageViewHolder or
        // throws.
        PageViewHolder pageViewHolder = (PageViewHolder) holder;
        PdfPageItemBinding binding = pageViewHolder.binding;
        PdfPagesAdapter pdfPagesAdapter = PdfPagesAdapter.this;
        PageLoadingBinding loadingBinding = binding.pageLoadingLayout;
        // 0 and 8 are View.VISIBLE and View.GONE; GONE also removes the bar from layout, rather
        // than leaving an empty gap.
        loadingBinding.progressBar.setVisibility(pdfPagesAdapter.showProgress ? 0 : 8);
        PdfPageSource source = pdfPagesAdapter.pageSource;
        // The callback captures the binding, holder and position, so the cached path and the
        // fetched path apply a size in the same way.
        PageSizeCallback sizeCallback = new PageSizeCallback(binding, pdfPagesAdapter, pageViewHolder, position);
        // A null entry means no size is known yet for this position, which sends the bind to the
        // asynchronous branch.
        Size size = (Size) source.pageSizes.get(position);
        if (size != null) {
            sizeCallback.invoke(size);
        }
        else {
            DefaultScheduler dispatcher = DefaultDispatchers.DEFAULT;
            // The fetcher gets the source, the position and the callback, so it calls back into
            // the same size handling once it has the dimensions.
            BuildersKt.launch(Coroutines.createScope(Dispatchers.background), null, new PageDimensionsFetcher(source, position, sizeCallback, null), 3);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; attaching here
        // would add the view twice.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_pdf_page, viewGroup, false);
        // Starts with the outer ID, so if pageLoadingLayout itself is absent the exception below
        // names that ID.
        int missingId = R.id.pageLoadingLayout;
        View loadingView = DecimalParser.findChildViewById(inflate, R.id.pageLoadingLayout);
        if (loadingView != null) {
            ProgressBar progressBar = (ProgressBar) DecimalParser.findChildViewById(loadingView, R.id.pdf_view_page_loading_progress);
            if (progressBar != null) {
                PageLoadingBinding loadingBinding = new PageLoadingBinding((FrameLayout) loadingView, progressBar);
                ImageView imageView = (ImageView) DecimalParser.findChildViewById(inflate, R.id.pageView);
                if (imageView != null) {
                    return new PageViewHolder(new PdfPageItemBinding((FrameLayout) inflate, loadingBinding, imageView));
                }
                // Reached only when pageView is missing, so the exception below names pageView's
                // resource.
                missingId = R.id.pageView;
            }
            else {
                // Reached only when the progress bar inside the loading layout is missing.
                missingId = R.id.pdf_view_page_loading_progress;
            }
        }
        // Throws in every path that did not return. For example, a layout without pageView
        // produces a message ending in the resource name of R.id.pageView.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
