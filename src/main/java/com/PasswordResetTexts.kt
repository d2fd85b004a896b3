package com

/** The strings of the reset-password texts (the success screen's description and button). */
class PasswordResetTexts(@JvmField val resources: ResourceProvider)
