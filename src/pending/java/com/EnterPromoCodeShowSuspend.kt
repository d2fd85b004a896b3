/*
 * After the next frame, shows the keyboard, then the sheet if one exists.
 */
package com

class EnterPromoCodeShowSuspend(private val viewModel: PromoCodeFieldFocus, private val dialog: BottomSheetController?) {
    suspend operator fun invoke() {
        awaitNextFrame()
        viewModel.showKeyboard()
        dialog?.show()
    }
}
