/*
 * Presents a mood field. A changed value is stored on the model and reported to the page
 * controller for model.c as a one-element string list. updateView picks the number of moods and
 * the accessibility labels from the size of model.j, then runs the base update.
 */
package com

import com.pellaza.pa.markets.R
import com.usabilla.sdk.ubform.sdk.field.model.MoodModel
import com.usabilla.sdk.ubform.sdk.form.model.MoodAmount

class MoodFieldPresenter(
    model: MoodModel,
    pageController: PageController
) : PageHolder<MoodModel, Int>(model, pageController) {

    val sizeTwo = 2
    val sizeThree = 3

    override fun onValueChanged(value: Int) {
        val asInt = value.toInt()
        val linkedModel = super.model
        linkedModel.e(asInt)

        pageController.updateFieldModelValue(linkedModel.c, listOf(asInt.toString()))
    }

    override fun updateView() {
        val mode = model
        // Any size other than 2 or 3, including 0 or 4, shows five moods.
        val moodAmount = when (mode.j.size) {
            sizeTwo -> MoodAmount.TWO
            sizeThree -> MoodAmount.THREE
            else -> MoodAmount.FIVE
        }
        (this.view as MoodContractView).showMoods(mode.i.images, moodAmount)

        (this.view as MoodContractView).setAccessibilityLabels(
            when (mode.j.size) {
                sizeTwo -> R.array.ub_element_mood_two
                sizeThree -> R.array.ub_element_mood_three
                // Labels exist only for sizes 2, 3 and 5; other sizes pass -1 while five moods are
                // still shown.
                5 -> R.array.ub_element_mood_five
                else -> -1
            }
        )
        super.updateView()
    }
}
