/*
 * Pairs a list of page models with a CampaignSubmissionManager held as pageSettings.
 */
package com;

import com.usabilla.sdk.ubform.sdk.page.model.PageModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FormPages {
    @NotNull
    public final CampaignSubmissionManager pageSettings;

    @NotNull
    public final List<PageModel> pages;

    public FormPages(@NotNull List<PageModel> pages, @NotNull CampaignSubmissionManager pageSettings) {
        this.pages = pages;
        this.pageSettings = pageSettings;
    }

    /**
     * Identity mapping: pageIndex(2) returns 2, and nothing checks it against the size of pages.
     */
    public final int pageIndex(int index) {
        return index;
    }
}
