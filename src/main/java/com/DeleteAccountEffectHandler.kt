package com

import android.content.Context
import android.widget.Toast
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/** Runs the delete-account sheet's effects: closing the sheet, telling of a failed request. */
class DeleteAccountEffectHandler(
    private val context: Context,
    private val navigationState: NavigationState,
) {
    suspend fun handle(effect: DialogEvent) {
        when (effect) {
            is DialogEvent.Close -> navigationState.bottomSheet.pop()
            is DialogEvent.ShowError ->
                Toast.makeText(context, R.string.app_more_delete_account_error, Toast.LENGTH_SHORT).show()
        }
    }
}
