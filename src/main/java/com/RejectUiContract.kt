package com

import androidx.annotation.StringRes

/** What the declined-verification screen asks of its view model: the title for the account's kind of verification. */
interface RejectUiContract {
    @get:StringRes
    val titleRes: Int
}
