/*
 * Base for a form page that holds its page model and its component holders. setFieldValue replaces
 * pageModel with an updated copy before hideDependentViews reads it. showBanner runs the same
 * hiding pass after it toggles the banner.
 */
package com

import android.util.Log
import android.view.View
import com.usabilla.sdk.ubform.sdk.UbScreenshot
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme
import com.usabilla.sdk.ubform.sdk.page.model.PageModel
import com.usabilla.sdk.ubform.sdk.rule.RulePageModel
import org.json.JSONException

abstract class PageFragmentBase(var pageModel: PageModel, val theme: UbInternalTheme) :
    PageHandler {

    val components = arrayListOf<PageHolder>()

    var renderer: ViewHolderRef? = null
    var callback: FormPresenter? = null

    abstract fun getLayoutResId(): Int

    abstract fun resetField()
    abstract fun onFailure()
    abstract fun onPageShown()
    abstract fun onScreenshot(screenshot: UbScreenshot?)

    /**
     * Gathers dependentRules from the components not named fieldName, ignoring case. It then
     * clears, resets and hides every component whose h.a matches the a of one of those rules.
     * Components without a view keep their model unchanged.
     */
    fun hideDependentViews(fieldName: String) {
        // Rules for field component with a different name than fieldName param
        val parentRules = components.filterNot {
            val c = it.model.c
            c != null && c.equals(fieldName, ignoreCase = true)
        }.flatMap {
            it.dependentRules(pageModel.b, pageModel.b())
        }
        parentRules.forEach { parentRule ->
            components.filter {
                val rule = it.model.h
                rule != null && rule.a == parentRule.a
            }.forEach {
                it.view?.let { view ->
                    view.clear()
                    it.model.reset()
                    view.visibility = View.GONE
                }
            }
        }
    }

    fun showBanner() {
        // If setBannerVisible throws a JSONException, the hiding pass is skipped. The exception is
        // logged, and the callback, if set, is told of the failure.
        try {
            renderer?.setBannerVisible(
                pageModel.a,
                pageModel.d == "banner"
            )
            hideDependentViews("")
        } catch (e: JSONException) {
            Log.w("Campaign banner", Log.getStackTraceString(e))
            callback?.onFailure()
        }
    }

    open fun setFieldValue(fieldName: String, value: List<String>) {
        // An empty list removes the field from b rather than storing an empty value. In both cases
        // b is rebuilt, not edited in place.
        if (value.isEmpty()) {
            pageModel = pageModel.copy(b = pageModel.b.filterKeys { it != fieldName })
        } else {
            val docFields = pageModel.b.toMutableMap()
            docFields[fieldName] = value
            pageModel = pageModel.copy(b = docFields.toReadOnlyMap())
        }
        hideDependentViews(fieldName)
        // This name match is case-sensitive, unlike the one in hideDependentViews.
        components.filter { it.model.c == fieldName }.forEach { it.view?.setErrorVisible(false) }
    }

    // Returns the first page rule whose field holds one of the rule's expected values
    fun findMatchingRule(): RulePageModel? {
        // Rules are tried in the order of h. For each rule, only the entry of b keyed rule.a
        // counts. When that entry has one or no values, an empty rule.b moves on to the next
        // entry.
        pageModel.h.forEach { rule ->
            pageModel.b.forEach {
                if (rule.a == it.key) {
                    if (it.value.size > 1) {
                        if (it.value.any { ch -> rule.b.contains(ch) }) return rule
                    } else {
                        if (rule.b.isEmpty()) return@forEach
                        if (rule.b.any { str -> it.value.contains(str) }) return rule
                    }
                }
            }
        }
        return null
    }

}
