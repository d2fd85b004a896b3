/*
 * Looks up a country's flag by formatting its code, lowercasing it and asking the shared icon
 * handler for the "Flag/<code>" icon, which may return null.
 */
package com.ixrevan.sns.internal.features.presentation.country

import android.content.Context
import android.graphics.drawable.Drawable
import com.ixrevan.sns.internal.core.common.CountryCodeFormatter
import com.ixrevan.sns.internal.core.common.SNSCoreServices

internal fun CountryItem.resolveFlag(context: Context): Drawable? {
    val flagCode = CountryCodeFormatter.format(code)
    return SNSCoreServices.iconHandler.onResolveIcon(context, "Flag/${flagCode.lowercase()}")
}
