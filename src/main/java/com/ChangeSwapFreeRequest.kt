/*
 * Serializable request body with one integer isEnabled field, encoded under an explicit serial
 * name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.accounts.models.ChangeSwapFreeRequest")
class ChangeSwapFreeRequest(
    @JvmField val isEnabled: Int,
)
