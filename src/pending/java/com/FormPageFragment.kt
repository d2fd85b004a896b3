/*
 * Runs one page of a feedback form. bindViewState draws the page: its background, an error when
 * any field is invalid, the banner and the navigation buttons. resetField checks the fields in
 * order. When all are valid, it picks the next page, submits campaign data based on page types,
 * and then either ends the form or moves the pager forward. The state it shares with the rest of
 * the form is the callback presenter's model, whose currentPageIndex this page advances.
 * onScreenshot passes a screenshot to UbScreenshotActivity, and onPageShown opens the footer logo
 * link.
 */
package com

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.pellaza.pa.markets.R
import com.usabilla.sdk.ubform.Logger
import com.usabilla.sdk.ubform.screenshot.UbScreenshotActivity
import com.usabilla.sdk.ubform.sdk.UbScreenshot
import com.usabilla.sdk.ubform.sdk.field.model.ButtonModel
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme
import com.usabilla.sdk.ubform.sdk.page.model.PageModel

/**
 * Handles the display of a single form page and the navigation away from it.
 */
class FormPageFragment(pageModel: PageModel, theme: UbInternalTheme) : PageFragmentBase(pageModel, theme) {

    override val layoutResId: Int
        get() = R.layout.ub_page

    override fun bindViewState() {
        pageRenderer?.setBackgroundColor(themeInternal.colors.background)
        // True when at least one field is flagged invalid; the error text comes from the form
        // model and is shown only when that text is present.
        val model = pageModel.fields.any { it.invalid }
        if (model) {
            callback?.model?.errorMessage?.let { pageRenderer?.showError(it, themeInternal) }
        }
        showBanner()
        val formModel = callback?.model
        // The last page gets only a close button, and other pages get cancel plus next; both cases
        // also need the form model to allow navigation buttons.
        if (pageModel.isLast) {
            if (formModel != null && formModel.areNavigationButtonsVisible) {
                pageRenderer?.showClose(formModel.textButtonClose, themeInternal)
            }
        } else if (formModel != null && formModel.areNavigationButtonsVisible) {
            pageRenderer?.let { renderer ->
                renderer.setAccent(themeInternal.colors.accent)
                renderer.showCancel(formModel.textButtonClose, themeInternal)
                if (pageModel.isSubmit) {
                    renderer.showNext(formModel.textButtonSubmit, themeInternal)
                } else {
                    // The text of the first ButtonModel field replaces the form's default next
                    // label; with no such field, textButtonNext is used.
                    val textButtonNext = pageModel.fields.asSequence().filterIsInstance<ButtonModel>().firstOrNull()?.text ?: formModel.textButtonNext
                    renderer.showNext(textButtonNext, themeInternal)
                }
            }
        }
        pageRenderer?.updateFooter(themeInternal, pageModel.isLast)
    }

    override fun onFailure() {
        callback?.onFailure()
    }

    override fun onPageShown() {
        callback?.model?.let { model ->
            if (model.isFooterLogoClickable) {
                // The footer link gets "active" or "passive" appended, depending on the form type;
                // if no activity can open it, the failure is logged rather than thrown.
                val logoLink = if (model.formType == FormType.ACTIVE) "active" else "passive"
                pageRenderer?.let { renderer ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(renderer.footerLogoUrl + logoLink))
                        renderer.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Logger.logError("Get feedback logo click failed: " + e.localizedMessage)
                    }
                }
            }
        }
    }

    override fun resetField() {
        var isValid: Boolean = true
        var firstInvalidField: FieldView<*>? = null
        // The loop stops at the first invalid component, so fields after it keep their earlier
        // error state and isValid stays false.
        for (formComponent in components) {
            isValid = formComponent.model.isValid
            formComponent.view?.setErrorVisible(!isValid)
            if (!isValid) {
                firstInvalidField = formComponent.view
                break
            }
        }
        // Scrolling to the invalid field is deferred through the renderer's post with a
        // ViewRunnable.
        if (firstInvalidField != null) {
            pageRenderer?.let { renderer ->
                renderer.post(ViewRunnable(4, renderer, firstInvalidField))
            }
        }
        if (isValid) {
            var nextPageId: String? = pageModel.nextPageId
            // A matching rule's target page takes priority over the page's own nextPageId.
            val matchingRule = findMatchingRule()
            if (matchingRule != null) {
                nextPageId = matchingRule.targetPageId
            }
            callback?.let { formPresenter ->
                val fragment = formPresenter.fragment
                val model = formPresenter.model
                val currentPage = model.currentPageIndex
                // An id not found among the pages, including a null one, falls back to the
                // following index; on page index 2 of 4 with an unknown id, nextIndex becomes 3.
                var nextIndex = model.pages.indexOfFirst { it.id == nextPageId }
                if (nextIndex == -1) {
                    nextIndex = currentPage + 1
                }
                val currentPageType = model.pages.get(currentPage).type
                // Past the last page, nextPageType is empty, so only the current page's type
                // decides what is submitted.
                val nextPageType = if (nextIndex < model.pages.size) model.pages[nextIndex].type else ""
                val pageSettings = formPresenter.pages.pageSettings
                // Only one branch runs. If the next page is a toast, the payload is built with
                // true. Otherwise a banner page submits the model directly, and a form page sends
                // the payload built with false. A null payload sends nothing, and launched
                // submissions are not awaited.
                if (nextPageType == "toast") {
                    val campaignData = pageSettings.payloadBuilder.toJson(model, true)
                    if (campaignData != null) {
                        pageSettings.scope.launch { pageSettings.submitCampaignData(campaignData) }
                    }
                } else if (currentPageType == "banner") {
                    pageSettings.submitCampaign(model)
                } else if (currentPageType == "form") {
                    val campaignData = pageSettings.payloadBuilder.toJson(model, false)
                    if (campaignData != null) {
                        pageSettings.scope.launch { pageSettings.submitCampaignData(campaignData) }
                    }
                }
                // A toast page or running past the last page ends the form: the dialog is dismissed
                // and the result is reported; a toast also shows its label. The pager never advances.
                if (nextPageType == "toast" || nextIndex >= model.pages.size) {
                    if (nextPageType == "toast") {
                        val label = model.pages[nextIndex].label()
                        val toastResult = model.generateFeedbackResultFromToast()
                        (fragment as FormDialogFragment).dismissWithExitAnimation()
                        formPresenter.onFeedbackResult(toastResult, model.generateEntriesString())
                        fragment.showMessage(label)
                        return
                    }
                    val doneResult = model.generateFeedbackResultFromPage()
                    (fragment as FormDialogFragment).dismissWithExitAnimation()
                    formPresenter.onFeedbackResult(doneResult, model.generateEntriesString())
                    return
                }
                // The model index is set before the pager moves, so passThrough and setPage act on
                // a model that already points at the new page; refresh runs last.
                model.currentPageIndex = nextIndex
                formPresenter.pager?.let { pagerPresenter ->
                    pagerPresenter.viewPager.currentItem = nextIndex
                }
                formPresenter.pager?.let { pagerPresenter ->
                    formPresenter.pages.passThrough(nextIndex)
                    pagerPresenter.setPage(nextIndex)
                }
                formPresenter.refresh()
            }
        }
    }

    override fun onScreenshot(ubScreenshot: UbScreenshot) {
        callback?.let { formPresenter ->
            formPresenter.fragment.apply {
                val theme = formPresenter.model.theme
                // The form theme and the screenshot travel as extras, and request code 1001 tags
                // the result returned to the form fragment.
                val intent = Intent(this.requireContext(), UbScreenshotActivity::class.java)
                intent.putExtra("extra_theme", theme)
                intent.putExtra("extra_screenshot", ubScreenshot)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.startActivityForResult(intent, 1001)
            }
        }
    }
}
