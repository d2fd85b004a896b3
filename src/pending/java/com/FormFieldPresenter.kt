/*
 * Base presenter for a form field. It renders the title, the required marker and the accessibility
 * text into an attached view, and it decides the field's visibility from rule data. updateView
 * runs updateVisibility first, then stops early if no view is attached. detach clears the view, so
 * both paths stop at their null checks.
 */
package com

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.pellaza.pa.markets.R
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.rule.RuleFieldModel
import java.util.Collections

abstract class FormFieldPresenter<M : FieldModel<*>, V>(
    val model: M,
    val fieldContext: FormContext
) : FieldPresenter<M, V> {
    var view: FieldView<*>? = null

    /**
     * Computed lazily from model.d, with " *" appended when model.f is true.
     */
    val titleProvider: Logger2<CharSequence?> = createLazy {
        var d = model.d
        if (model.f) {
            d += REQUIRED_LITERAL
        }
        d
    }

    override fun updateView() {
        // The rules this returns are discarded here, and the call itself returns early when no
        // view is attached.
        updateVisibility(fieldContext.formPage.fieldValues, fieldContext.formPage.fieldRules())

        val view = view ?: return
        view.beforeRender()
        val title = model.d
        val required = if (model.f) REQUIRED_LITERAL else null
        val builder = SpannableStringBuilder()
        if (title != null) {
            builder.append(title)
        }
        if (required != null) {
            val string = SpannableString(required)
            // Only the marker is tinted, at half the alpha of the view's title color.
            string.setSpan(ForegroundColorSpan(applyAlpha(0.5f, view.getColors().getTitle())), 0, string.length, 18)
            builder.append(string)
        }
        view.getTitleLabel().text = builder
        val description = model.d
        if (model.f) {
            // When model.f is true, the required label string follows a period for screen readers.
            view.contentDescription = description + ". " + view.context.getString(R.string.ub_element_required)
        } else {
            view.contentDescription = description
        }
        view.afterRender()
        val tag = model.c
        view.getFieldRootView().tag = tag
    }

    /**
     * Calculates the visibility of the whole pane element based on the provided [rules]
     * @param remainingRules The rule map with the rulePaneId as a key and the rule as value.
     * @return The rules that depend on this element, or an empty list.
     */
    fun updateVisibility(rules: Map<String, List<String>>,
                         remainingRules: Map<String, RuleFieldModel>): List<RuleFieldModel> {
        val h = model.h
        if (view == null || h == null) {
            return emptyList()
        }

        val ruleFieldPaneId = h.a
        val operandValues = h.b
        // A pane with no recorded input counts as empty, and an empty list is always disjoint from
        // the operands.
        val userInput = rules[ruleFieldPaneId] ?: ArrayList()

        // h.c picks the sense of the test. Example: operands [x] and input [x, y] are not
        // disjoint, so the field is visible only if h.c is false.
        val visible = Collections.disjoint(operandValues, userInput) == h.c
        val rulesUntilParentPane: List<RuleFieldModel> =
            if (model.b && visible) {
                emptyList()
            } else {
                val dependentRules = ArrayList<RuleFieldModel>()
                collectDependentRules(model.c, remainingRules, dependentRules)
                dependentRules
            }

        view?.setFieldVisible(visible)
        model.e = visible

        if (!visible) {
            model.d()
        }
        if (!visible && model.c != null) {
            view?.onFieldHidden()
        }
        return rulesUntilParentPane
    }

    companion object {

        private const val REQUIRED_LITERAL = " *"

        @JvmStatic
        fun collectDependentRules(
            parentPaneId: String?,
            rules: Map<String, RuleFieldModel>,
            list: MutableList<RuleFieldModel>
        ) {
            // Walks depth first: each rule whose a equals the parent id is added, followed by the
            // rules found under that rule's own key.
            rules.forEach { (id, rule) ->
                if (rule.a == parentPaneId) {
                    list.add(rule)
                    collectDependentRules(id, rules, list)
                }
            }
        }

    }

    fun detach() {
        view = null
    }
}
